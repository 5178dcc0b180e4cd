/*
 * Loads the home page campaign and its gifts from the content service and publishes them as one
 * state flow, with the selected gift position in a second flow. queryHomePageCampaign sets the
 * status, then stores the result or the failure. After a successful load it calls
 * scrollToUpdateIndex, which consumes a tip type set earlier through updateCampaignUpdateType.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.CampaignUpdateType
import com.dordarex.whisperschina.service.wcontentcs.model.HomePageGift

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomePageCampaignViewModel(
    private val contentService: IWContentCSRemoteDataSource
) : BaseViewModel() {

    // ui状态
    private var _uiState = MutableStateFlow(HomePageCampaignUIState())
    val uiState = _uiState.asStateFlow()

    // 选择提示类型
    var campaignUpdateTipType: CampaignUpdateType? = null

    // 当前礼物位置
    private val _currentGiftIndex = MutableStateFlow(0)
    val currentGiftIndex = _currentGiftIndex.asStateFlow()

    /**
     *  查询首页活动及礼物
     */
    fun queryHomePageCampaign(retry: Boolean = false) {
        viewModelScope.launch {

            // Only a first load shows LOADING; a retry after ERROR or a reload after SUCCESS keeps
            // the old status until the response arrives.
            if (_uiState.value.viewState == ViewStatusWithLoading.IDLE) {
                _uiState.update {
                    it.copy(
                        viewState = ViewStatusWithLoading.LOADING
                    )
                }
            }

            val response = contentService.queryHomepageCampaign()

            if (response.isSuccess) {
                // A missing payload yields a null campaign and an empty gift list, yet still
                // counts as SUCCESS.
                val homePageCampaign  = response.data?.data
                val gfList = homePageCampaign?.giftList ?: emptyList()

                _uiState.update {
                    it.copy(
                        campaign = homePageCampaign?.activity,
                        giftList = gfList,
                        viewState = ViewStatusWithLoading.SUCCESS
                    )
                }

                // Called after the new list is published, so the jump lands on a gift the UI
                // already shows.
                scrollToUpdateIndex(gfList)
            } else {
                val exception = response.exception
                _uiState.update {
                    it.copy(
                        viewState = ViewStatusWithLoading.ERROR,
                        exception = exception
                    )
                }

                // The first failure surfaces only as ERROR state; a toast is added only for calls
                // marked as retry.
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(
                        response.errorMsg
                    ))
                }
            }

        }

    }

    fun scrollToUpdateIndex(gfList:List<HomePageGift>) {
        // With no pending tip type, the current position stays unchanged.
        val type = campaignUpdateTipType ?:return


        // Matched by enum name, e.g. a pending type whose name equals that of the gift at position
        // 2 gives index 2.
        val index = gfList.indexOfFirst {
            it.giftType?.name == type.name
        }

        // No match leaves the position as is, but the type is still cleared below.
        if (index != -1)
            _currentGiftIndex.value = index

        // 滚动后就清空type
        campaignUpdateTipType = null
    }

    /**
     * The type waits until the next scrollToUpdateIndex call, which each successful query makes.
     */
    fun updateCampaignUpdateType(type: CampaignUpdateType?) {
        campaignUpdateTipType = type
    }

    fun updateCurrentGiftIndex(index: Int) {
        _currentGiftIndex.value = index
    }

}
