/*
 * Fetches or creates a HomePageViewModel through Koin, storing it in the store of the owner the
 * producer returns. The fragment's Koin scope, the chosen creation extras, and the stored
 * qualifier and parameters all go to resolveViewModel.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * ViewModel provider.
 */
internal class HomePageViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val store = ownerProducer().viewModelStore
        // Unlike the campaign and popup providers, activity extras are never consulted. A missing
        // producer, or one returning null, falls straight back to the fragment's extras, even when
        // the owner is an activity.
        val defaultArguments = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            HomePageViewModel::class,
            store,
            null,
            defaultArguments,
            qualifier,
            scope,
            parameters
        )
    }
}
