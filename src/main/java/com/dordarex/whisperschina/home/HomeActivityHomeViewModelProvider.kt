/*
 * Obtains the HomeViewModel through Koin, held in the activity's ViewModelStore, so repeated calls
 * against the same store reuse one instance.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

public class HomeViewModelProvider(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<HomeViewModel> {
    /**
     * Extras from the caller's producer take precedence; without a producer, the activity's
     * default creation extras are passed instead.
     */
    public override operator fun invoke(): HomeViewModel = resolveViewModel(HomeViewModel::class,
            this.activity.viewModelStore, null, this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras, this.qualifier, this.activity.getKoinScope(), this.parameters)
}
