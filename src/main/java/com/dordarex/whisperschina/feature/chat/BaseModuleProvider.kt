/*
 * Lazily resolves a BaseModuleInterface from the Koin scope tied to the given ComponentCallbacks,
 * exposed as a Function0 for any spot that expects a no-argument producer.
 */
package com.dordarex.whisperschina.feature.chat

import android.content.ComponentCallbacks
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BaseModuleProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BaseModuleInterface> {

    override fun invoke(): BaseModuleInterface {
        // Every invoke asks the scope again, forwarding the nullable qualifier and parameters
        // unchanged.
        return callbacks.getKoinScope().get(BaseModuleInterface::class, qualifier, parameters)
    }
}
