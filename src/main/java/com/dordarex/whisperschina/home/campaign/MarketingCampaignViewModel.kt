/*
 * Loads a campaign's display rules and its red envelope reward from the composite service, each in
 * viewModelScope so the request is cancelled with the ViewModel. Results reach the screen only as
 * MarketingCampaignAction values passed to sendUiAction. The companion names the preference keys
 * for the display count and campaign id, and can clear both without an instance.
 */
package com.dordarex.whisperschina.home.campaign

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.homepage.bean.RedEnvelopBean
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.network.service.ICommonCompositeService
import kotlinx.coroutines.launch

class MarketingCampaignViewModel(private val service: ICommonCompositeService) : BaseViewModel() {

    companion object {
        // 用户已看次数
        private const val campaign_display_times = "campaign_display_times"

        //campaignId
        private const val campaign_display_campaignId = "campaign_display_material_id"

        /**
         * Removes both keys together through the application context, so a display count is not
         * left paired with an old campaign id.
         */
        fun clearCampaignCache() {
            SharedPreferenceUtil.remove(BaseApplication.get(), campaign_display_times)
            SharedPreferenceUtil.remove(BaseApplication.get(), campaign_display_campaignId)
        }
    }

    fun queryCampaignById(campaignId: Int) {
        viewModelScope.launch {
            // 查询到当前素材需要展示的规则
            val queryCampaignById = service.queryCampaignById(campaignId)

            val campaignRules = queryCampaignById.data?.data
            // A null payload sends nothing, so the UI gets neither rules nor an error for this id.
            if (campaignRules != null) {
                sendUiAction(MarketingCampaignAction.QueryMarketCampaignById(campaignRules))
            }
        }
    }

    /**
     * 获取营销活动红包
     */
    fun getRedEnvelop(campaignId: Int) {
        viewModelScope.launch {
            val redEnvelop = service.getRedEnvelop(campaignId)
            val firstReward = redEnvelop.data?.data

            // A successful response with a null payload is still reported as an error, with the
            // same errorMsg a failed call uses.
            if (redEnvelop.isSuccess()) {
                val reward = firstReward
                if (reward != null) sendUiAction(MarketingCampaignAction.QueryRedEnvelop(reward)) else sendUiAction(
                    MarketingCampaignAction.QueryRedEnvelopError(
                        redEnvelop.errorMsg
                    )
                )
            } else {
                sendUiAction(MarketingCampaignAction.QueryRedEnvelopError(redEnvelop.errorMsg))
            }
        }
    }


    /**
     * Sealed, so a when over these actions can be exhaustive without an else branch.
     */
    sealed class MarketingCampaignAction : UiAction {
        // 根据campaignId获取可展示广告
        data class QueryMarketCampaignById(val bean: CampaignBean) : MarketingCampaignAction()
        data class QueryRedEnvelop(val bean: RedEnvelopBean) : MarketingCampaignAction()
        data class QueryRedEnvelopError(val message: String) : MarketingCampaignAction()
    }
}
