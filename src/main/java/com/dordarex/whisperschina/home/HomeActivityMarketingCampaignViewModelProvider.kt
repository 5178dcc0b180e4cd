package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.home.campaign.MarketingCampaignViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

public class MarketingCampaignViewModelProvider(private val `$this_viewModel$inlined`: ComponentActivity, private val `$qualifier$inlined`: Qualifier?, private val `$extrasProducer$inlined`: (() -> CreationExtras)?, private val `$parameters$inlined`: (() -> ParametersHolder)?) : Function0<MarketingCampaignViewModel> {
    /**
     * Held in the activity's ViewModelStore, so the same instance returns across configuration
     * changes. A null extras producer falls back to defaultViewModelCreationExtras, and the Koin
     * scope comes from the activity.
     */
    public override operator fun invoke(): MarketingCampaignViewModel = resolveViewModel(MarketingCampaignViewModel::class,
            this.`$this_viewModel$inlined`.viewModelStore, null, this.`$extrasProducer$inlined`?.invoke() ?: this.`$this_viewModel$inlined`.defaultViewModelCreationExtras, this.`$qualifier$inlined`, this.`$this_viewModel$inlined`.getKoinScope(), this.`$parameters$inlined`)
}
