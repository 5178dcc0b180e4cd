/*
 * Resolves HomePageModuleInterface from the Koin scope of the given component, using the stored
 * qualifier and parameters.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.content.ComponentCallbacks
import com.dordarex.whisperschina.feature.homepage.HomePageModuleInterface
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [HomePageModuleInterface] from the Koin scope.
 */
internal class HomePageModuleProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {

    /**
     * Each call repeats the lookup. The narrowed return type still fits Function0<Any>, and Koin's
     * get throws when nothing matches.
     */
    override fun invoke(): HomePageModuleInterface {
        return callbacks.getKoinScope().get<HomePageModuleInterface>(
            qualifier,
            parameters
        )
    }
}
