/*
 * Supplies the NotificationViewModel owned by a given activity. On invoke, it combines the
 * activity's ViewModelStore, the caller's creation extras or the activity's own, and the
 * activity's Koin scope, then lets resolveViewModel create or return the stored instance.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.feature.notification.viewmodel.NotificationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class HomeActivityNotificationViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val stableStore = activity.viewModelStore
        // Extras are produced per invoke, so a producer reflecting current state affects only a
        // ViewModel created on that call.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = NotificationViewModel::class,
            viewModelStore = stableStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
