/*
 * Invoking this object resolves the HomepagePopupToastViewModel through Koin against one
 * activity's ViewModelStore, so every invoke in that activity shares a single stored instance.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepagePopupToastViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Activity-scoped [HomepagePopupToastViewModel], resolved through Koin.
 */
class HomeActivityHomepagePopupToastViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val stableStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The activity's Koin scope is passed so that the ViewModel's dependencies are looked up
        // from it.
        val scope = activity.getKoinScope()
        // Qualifier and parameters are forwarded unchanged, and the parameters lambda is handed
        // over as a function rather than called here.
        return resolveViewModel(
            vmClass = HomepagePopupToastViewModel::class,
            viewModelStore = stableStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
