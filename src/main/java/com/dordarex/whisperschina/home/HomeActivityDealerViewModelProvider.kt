/*
 * Wraps Koin's resolveViewModel as a no-argument function that yields the DealerViewModel tied to
 * one activity. Each call reads the activity's ViewModelStore, extras and Koin scope. The activity
 * must already be attached to its Application, as ComponentActivity requires before its store is
 * read.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.home.garage.dealer.DealerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class HomeActivityDealerViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val stableStore = activity.viewModelStore
        // A null producer means the activity's default creation extras are passed instead.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = DealerViewModel::class,
            viewModelStore = stableStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
