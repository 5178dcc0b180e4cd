/*
 * Decides whether the home page shows a market campaign entry and tells the UI through actions.
 * queryMarketCampaign fetches the enabled campaign from the service and hands a non-null bean to
 * campaignFrequencyLimit. That check reads the stored campaign id and display timestamps from
 * local storage and applies the campaign's display limit. showCampaign then posts the bean to
 * entranceCampaign, stores the id and timestamps, and sends HasMarketCampaign(true); every other
 * query outcome sends HasMarketCampaign with false.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import com.dordarex.whisperschina.localstorage.ILocalStorage
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer

class CampaignEntryViewModel constructor(
    val service: IRRHomePageService,
    val storage: ILocalStorage
) : BaseViewModel() {

    sealed class EntryCampaignAction : UiAction {
        data class HasMarketCampaign(val hasMarket: Boolean = false) : EntryCampaignAction()
        object MarketCampaignDismiss : EntryCampaignAction()
        data class ShowMarketCampaignDetail(val bean: CampaignBean) : EntryCampaignAction()
    }

    companion object {
        const val campaign_display_campaignId = "campaign_display_material_id"
        const val campaign_display_times = "campaign_display_times"
    }

    /**
     * Set and cleared inside the query coroutine so a second call made while one is still running
     * is dropped.
     */
    private var requesting = false

    /**
     * After one successful display, later queries on this instance report no campaign without
     * calling the service.
     */
    private var showOnce = false

    var entranceCampaign = MutableLiveData<CampaignBean?>()

    private suspend fun campaignFrequencyLimit(model: CampaignBean) {

        val currentTimes = System.currentTimeMillis()
        (storage.getParam(campaign_display_campaignId, 0) as? Int).let { storedId ->

            if (storedId == null || model.campaignId == null || storedId != model.campaignId) {
                // A first-seen or different campaign restarts the stored history with just the
                // current time.
                showCampaign(model, arrayListOf(currentTimes))
            } else {
                // campaignFrequency has the form "<max displays>/<days>"
                val frequencyLimit = model.campaignFrequency?.split("/") ?: listOf()

                if (frequencyLimit.size == 2) {
                    val displayTimes =
                        storage.getDataList(campaign_display_times, Long.serializer())?.toMutableList() ?: mutableListOf()
                    val limitDays = frequencyLimit[1].toIntOrNull() ?: 0
                    val limitDisplays = frequencyLimit[0].toIntOrNull() ?: 0
                    // With "3/7" the window starts seven days before now; the Int days times a
                    // Long factor gives a Long, so the product does not overflow Int.
                    val limitStartTime = currentTimes - limitDays * (60L * 60 * 24 * 1000)
                    val validDisplays = displayTimes.filter {
                        // until excludes currentTimes itself, so only earlier displays in the
                        // window count.
                        it in (limitStartTime until currentTimes)
                    }

                    // With "3/7" and two displays in the window, 2 < 3 shows it again; an
                    // unparsable count gives 0, and the entry is never shown.
                    if (validDisplays.size < limitDisplays) {
                        // The whole list is saved, including timestamps older than the window.
                        displayTimes.add(currentTimes)
                        showCampaign(model, displayTimes)
                    } else {
                        sendUiAction(EntryCampaignAction.HasMarketCampaign())
                    }
                } else {
                    sendUiAction(EntryCampaignAction.HasMarketCampaign())
                }
            }
        }
    }

    private suspend fun showCampaign(model: CampaignBean, displayTimes: List<Long>) {
        // A campaign without an id is neither shown nor stored.
        model.campaignId?.let {
            entranceCampaign.postValue(model)
            saveDisplayData(it, displayTimes)
            showOnce = true
            sendUiAction(EntryCampaignAction.HasMarketCampaign(true))
        } ?: sendUiAction(EntryCampaignAction.HasMarketCampaign())

    }

    fun dismissCampaignEntrance(hide: Boolean = false) {
        // LiveData.value must be set on the main thread, unlike postValue at 72.
        entranceCampaign.value = null
        if (hide) {
            viewModelScope.launch {
                sendUiAction(EntryCampaignAction.MarketCampaignDismiss)
            }
        }
    }

    fun marketCampaignTapped(campaign: CampaignBean) {
        viewModelScope.launch {
            sendUiAction(EntryCampaignAction.ShowMarketCampaignDetail(campaign))
        }
    }

    fun queryMarketCampaign() {
        viewModelScope.launch {
            if (requesting) return@launch
            requesting = true

            if (showOnce) {
                sendUiAction(EntryCampaignAction.HasMarketCampaign())
                requesting = false
                return@launch
            }

            val response = service.queryEnableCampaign()
            if (response.isSuccess) {
                val bean = response.data?.data
                if (bean != null) {
                    campaignFrequencyLimit(bean)
                } else {
                    sendUiAction(EntryCampaignAction.HasMarketCampaign())
                }
            } else {
                sendUiAction(EntryCampaignAction.HasMarketCampaign())
            }

            requesting = false
        }


    }

    fun saveDisplayData(campaignId: Int, displayTimes: List<Long>) {
        // Both keys are overwritten, so storage only ever tracks the last shown campaign.
        storage.setDataList(campaign_display_times, displayTimes, Long.serializer())
        storage.setParam(campaign_display_campaignId, campaignId)
    }
}
