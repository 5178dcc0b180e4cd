/*
 * When invoked, resolves the content search view model through Koin. It uses the store from the
 * owner producer, the creation extras and the fragment's own Koin scope. Both producers are called
 * again on every invocation.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ContentSearchViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner decides which store keeps the view model, so an activity or parent owner
        // shares it beyond this fragment.
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields none
        val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        // Dependencies come from the fragment's scope even when the store belongs to another
        // owner.
        val koinScope = thisViewModel.getKoinScope()
        // A view model already held in that store is returned instead of a new one.
        return resolveViewModel(
            ContentSearchViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }
}
