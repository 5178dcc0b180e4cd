/*
 * Lazily resolves a BaseModuleInterface from the Koin scope tied to the given component. Each
 * invocation performs a fresh lookup with the stored qualifier and parameters.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.content.ComponentCallbacks
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BaseModuleProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    /**
     * The narrower return type still satisfies the Function0<Any> contract. Koin's get throws if
     * no matching definition exists.
     */
    override fun invoke(): BaseModuleInterface {
        return callbacks.getKoinScope().get<BaseModuleInterface>(
            qualifier,
            parameters
        )
    }
}
