/*
 * Pairs a non-nullable list of HomePageGift with an optional HomePageCampaign, so only the
 * campaign may be absent.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class HomePageCampaignBean(
  val giftList: List<HomePageGift>,
  val activity: HomePageCampaign?
)
