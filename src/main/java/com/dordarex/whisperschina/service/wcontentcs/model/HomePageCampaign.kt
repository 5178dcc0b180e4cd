/*
 * Groups a nullable content id, headline and background image into one campaign value.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class HomePageCampaign(
    val contentId: Long?,
    val headLine: String?,
    val backgroundImage: String?
)
