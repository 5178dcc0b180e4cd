/*
 * Resolves a ChatModuleInterface from the Koin scope of the given ComponentCallbacks on each
 * invoke, passing the optional qualifier and parameters through, in the same shape as
 * BaseModuleProvider.
 */
package com.dordarex.whisperschina.feature.chat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatModuleProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ChatModuleInterface> {

    override fun invoke(): ChatModuleInterface {
        return callbacks.getKoinScope().get(ChatModuleInterface::class, qualifier, parameters)
    }
}
