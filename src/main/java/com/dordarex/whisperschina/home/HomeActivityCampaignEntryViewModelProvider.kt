/*
 * Builds the CampaignEntryViewModel for a given activity on demand. Each invoke gathers the
 * activity's ViewModelStore, creation extras and Koin scope and hands them to Koin's
 * resolveViewModel. Because the store belongs to the activity, repeated invokes within that
 * activity return the instance already stored there.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.feature.homepage.viewModel.CampaignEntryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Activity-scoped [CampaignEntryViewModel], resolved through Koin.
 */
class HomeActivityCampaignEntryViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val stableStore = activity.viewModelStore
        // A supplied extras producer runs on every invoke. When none was given, the activity's
        // default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = CampaignEntryViewModel::class,
            viewModelStore = stableStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
