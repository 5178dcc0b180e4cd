/*
 * Test tool contract: show it on an Activity, expose its Koin Module, and optionally supply an
 * IModuleRoute.
 */
package com.dordarex.whisperschina.core.base

import android.app.Activity
import com.dordarex.whisperschina.navigationroute.IModuleRoute
import org.koin.core.module.Module

interface ITestTool {

    fun showTestTool(activity: Activity)

    val testToolModule: Module

    fun moduleRoute(): IModuleRoute?
}
