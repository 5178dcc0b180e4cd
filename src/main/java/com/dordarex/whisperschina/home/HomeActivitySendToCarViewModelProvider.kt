/*
 * Produces the SendToCarViewModel kept in one activity's ViewModelStore, resolving it through Koin
 * with the activity's scope. The same instance is returned across invokes and configuration
 * changes until the activity finishes.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class HomeActivitySendToCarViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Nothing is cached in this object; the store, not this provider, decides whether a new
     * instance is built.
     */
    override operator fun invoke(): ViewModel {
        val stableStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = SendToCarViewModel::class,
            viewModelStore = stableStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
