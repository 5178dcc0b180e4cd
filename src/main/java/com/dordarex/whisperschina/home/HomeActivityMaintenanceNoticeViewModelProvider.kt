/*
 * Resolves the MaintenanceNoticeViewModel for one activity through Koin each time it is invoked.
 * The store, extras and scope are read fresh on every call instead of being cached in fields.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.home.maintenance.MaintenanceNoticeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Holds the activity itself, so this object keeps that activity reachable for as long as it is
 * referenced.
 */
class HomeActivityMaintenanceNoticeViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val stableStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = MaintenanceNoticeViewModel::class,
            viewModelStore = stableStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
