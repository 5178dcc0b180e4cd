package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

public class HomeViewModelProvider(private val `$this_viewModel$inlined`: ComponentActivity, private val `$qualifier$inlined`: Qualifier?, private val `$extrasProducer$inlined`: (() -> CreationExtras)?, private val `$parameters$inlined`: (() -> ParametersHolder)?) : Function0<HomeViewModel> {
    /**
     * Resolving through the activity's ViewModelStore keeps one HomeViewModel across configuration
     * changes. Without an extras producer, the activity's default creation extras are used.
     */
    public override operator fun invoke(): HomeViewModel = resolveViewModel(HomeViewModel::class,
            this.`$this_viewModel$inlined`.viewModelStore, null, this.`$extrasProducer$inlined`?.invoke() ?: this.`$this_viewModel$inlined`.defaultViewModelCreationExtras, this.`$qualifier$inlined`, this.`$this_viewModel$inlined`.getKoinScope(), this.`$parameters$inlined`)
}
