/*
 * Obtains the MarketingCampaignViewModel through Koin, held in the activity's ViewModelStore, so
 * calls against the same store share one instance.
 */
package com.dordarex.whisperschina.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.home.campaign.MarketingCampaignViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

public class MarketingCampaignViewModelProvider(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<MarketingCampaignViewModel> {
    /**
     * Extras from the caller's producer take precedence over the activity's default creation
     * extras; the qualifier and parameters go through unchanged.
     */
    public override operator fun invoke(): MarketingCampaignViewModel = resolveViewModel(MarketingCampaignViewModel::class,
            this.activity.viewModelStore, null, this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras, this.qualifier, this.activity.getKoinScope(), this.parameters)
}
