/*
 * Lists three fixed update kinds as an enum, carrying no extra data or behavior.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class CampaignUpdateType {
    LUCKY_DRAW, CD_GIFT, CAMPAIGN
}
