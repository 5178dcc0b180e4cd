/*
 * Resolves a ChatViewModel through Koin into the ViewModelStore of whatever owner ownerProducer
 * returns, taking dependencies from the Fragment's Koin scope.
 */
package com.dordarex.whisperschina.feature.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ChatViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ChatViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ChatViewModel {
        // Owner and extras are produced only when invoked, not when the provider is built.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Supplied extras win; without a producer the fragment's default creation extras are used.
        val resolvedExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // No explicit key is passed; qualifier, scope and parameters are forwarded as given.
        return resolveViewModel(
            ChatViewModel::class,
            viewModelStore,
            null,
            resolvedExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
