/*
 * Holds one immutable snapshot of the home page campaign screen: campaign, gift list, load status
 * and last failure, each change made by copying.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import com.dordarex.whisperschina.service.wcontentcs.model.HomePageCampaign
import com.dordarex.whisperschina.service.wcontentcs.model.HomePageGift

data class HomePageCampaignUIState(
    // 活动内容
    val campaign: HomePageCampaign? = null,
    // 礼物列表
    val giftList:List<HomePageGift> = emptyList(),
    val viewState: ViewStatusWithLoading = ViewStatusWithLoading.IDLE,
    val exception: Exception? = null
)
