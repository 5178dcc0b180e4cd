/*
 * Returns the ThirdServiceViewModel held by one activity. It is created through Koin on the first
 * invoke and reused from the activity's ViewModelStore afterwards.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class HomeActivityThirdServiceViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val stableStore = activity.viewModelStore
        // Caller extras take precedence over the activity defaults, and the producer is called
        // anew each time.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The ViewModel's dependencies come from the activity's Koin scope.
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = ThirdServiceViewModel::class,
            viewModelStore = stableStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
