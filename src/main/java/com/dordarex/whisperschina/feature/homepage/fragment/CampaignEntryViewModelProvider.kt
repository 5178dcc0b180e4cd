/*
 * Fetches or creates a CampaignEntryViewModel through Koin, held in the store of whatever owner
 * the producer returns. Each call picks the owner, then chooses creation extras, then passes the
 * fragment's Koin scope with the stored qualifier and parameters to resolveViewModel.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.feature.homepage.viewModel.CampaignEntryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * ViewModel provider.
 */
internal class CampaignEntryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The producer is called once, and its result supplies both the store and the activity
        // check below.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // The producer's extras win when it exists and returns non-null. Otherwise the owner's
        // extras are used if it is a ComponentActivity, as with CampaignEntryOwnerProvider.
        // Failing both, the fragment's own extras apply.
        val defaultArguments = extrasProducer?.invoke()
            ?: ((owner as? ComponentActivity)?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras)
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            CampaignEntryViewModel::class,
            store,
            null,
            defaultArguments,
            qualifier,
            scope,
            parameters
        )
    }
}
