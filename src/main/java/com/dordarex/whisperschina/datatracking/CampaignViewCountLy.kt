/*
 * Holds two view-name strings for campaign screens used in tracking.
 */
package com.dordarex.whisperschina.datatracking

class CampaignViewCountLy {
    companion object {
        const val CONTENT_CAMPAIGN = "content:campaign"
        const val REGISTRATION_STATUS = "campaign:regstrationStatusPage"
    }
}
