/*
 * Pairs a nullable update-tip flag with a nullable CampaignUpdateType, so either may be missing.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class HomePageCampaignTipBean(
  val campaignUpdateTip: Boolean?,
  val updateTipType: CampaignUpdateType?
)
