/*
 * Fetches the FTU version through the ConciergeFTUViewModel held in the home activity's
 * ViewModelStore. That ViewModel is resolved through Koin with no qualifier, no custom extras and
 * no parameters.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.feature.concierge.ftu.ConciergeFTUViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves the activity-scoped [ConciergeFTUViewModel] and asks it for the FTU version.
 */
fun HomeActivity.requestConciergeFtuVersion() {
    val activity: ComponentActivity = this
    val qualifier: Qualifier? = null
    val extrasProducer: (() -> CreationExtras)? = null
    val parameters: (() -> ParametersHolder)? = null
    // This is a local lazy with no locking, built and read during the same call. So each call of
    // this function resolves again, but the store still returns the instance it already holds.
    val conciergeFTUViewModel: ConciergeFTUViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val stableStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        resolveViewModel(
            vmClass = ConciergeFTUViewModel::class,
            viewModelStore = stableStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
    conciergeFTUViewModel.getFtuVersion()
}
