/*
 * Wraps a single campaign id as the only value in a request body.
 */
package com.dordarex.whisperschina.network.request

data class CampaignRequest (
    val campaignId : Int
)
