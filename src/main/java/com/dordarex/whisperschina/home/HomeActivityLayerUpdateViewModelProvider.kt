/*
 * Builds LayerUpdateViewModel on demand as a plain () -> ViewModel function. Each call reads the
 * activity's store, picks the creation extras, takes the activity's Koin scope and hands all of
 * them to Koin's resolveViewModel along with the stored qualifier and parameter function.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves [LayerUpdateViewModel] through Koin; one instance lives in the activity's store across
 * configuration changes.
 */
class HomeActivityLayerUpdateViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Only valid once the activity is attached; before that, viewModelStore throws.
     */
    override operator fun invoke(): ViewModel {
        val stableStore = activity.viewModelStore
        // Extras from the producer replace the activity defaults entirely; the defaults apply only
        // when no producer was passed.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The parameter function is passed on uncalled.
        return resolveViewModel(
            vmClass = LayerUpdateViewModel::class,
            viewModelStore = stableStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
