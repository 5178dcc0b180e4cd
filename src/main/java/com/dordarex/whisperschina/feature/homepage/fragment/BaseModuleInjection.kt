/*
 * Each call to invoke looks up the component's Koin scope and asks it for the base module
 * interface, passing the stored qualifier and parameters through unchanged.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.content.ComponentCallbacks

import com.dordarex.whisperschina.core.base.BaseModuleInterface

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazily resolves the BaseModuleInterface from the Koin scope of the given component.
class BaseModuleInjection(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
    /**
     * The lookup runs on every call, not at construction, and callers must cast the returned Any
     * themselves.
     */
    override fun invoke(): Any =
        thisInject.getKoinScope().get<BaseModuleInterface>(BaseModuleInterface::class, qualifier, parameters)
}
