/*
 * Resolves the lucky-draw main ViewModel through Koin on each call. The store, the creation extras
 * and the Koin scope are read at that moment, so they reflect the fragment's current state rather
 * than its state at construction.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * ViewModel resolver that resolves [LuckyDrawMainViewModel] through Koin in the
 * store of the owner supplied by [ownerProducer].
 */
class LuckyDrawExecuteFragmentViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parametersProducer: (() -> ParametersHolder)?
) : () -> ViewModel {
        /**
         * The opt-in is needed to call Koin APIs marked as internal, such as resolveViewModel
         * below.
         */
        @OptIn(KoinInternalApi::class)
        override fun invoke(): ViewModel {
                // ownerProducer runs on every invoke, so the store owner can be a different
                // fragment or activity than the one passed in as fragment.
                val store: ViewModelStore = ownerProducer().viewModelStore
                // Extras from extrasProducer take precedence; the fragment's default creation
                // extras are used only when no producer was given.
                val extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                val clazz = LuckyDrawMainViewModel::class
                // The store keeps one instance per class and qualifier, so a repeated invoke with
                // the same owner returns the existing ViewModel. parametersProducer is passed on
                // unevaluated.
                return resolveViewModel(
                        clazz,
                        store,
                        extras = extras,
                        qualifier = qualifier,
                        scope = scope,
                        parameters = parametersProducer
                )
        }
}
