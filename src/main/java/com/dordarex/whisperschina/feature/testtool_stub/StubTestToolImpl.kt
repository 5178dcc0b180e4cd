/*
 * Satisfies ITestTool with no behaviour: an empty Koin module, a no-op show call and no route.
 */
package com.dordarex.whisperschina.feature.testtool_stub

import android.app.Activity

import com.dordarex.whisperschina.core.base.ITestTool
import com.dordarex.whisperschina.navigationroute.IModuleRoute

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Stub implementation that provides no test tools.
 */
class StubTestToolImpl : ITestTool {

    // do nothing here
    override val testToolModule: Module = module {}

    override fun showTestTool(activity: Activity) { }

    /**
     * Null means this stub contributes no module route.
     */
    override fun moduleRoute(): IModuleRoute? { return null }
}
