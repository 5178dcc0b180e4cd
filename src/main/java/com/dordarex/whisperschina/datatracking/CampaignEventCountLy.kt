/*
 * Holds one campaign label string shared by tracking calls.
 */
package com.dordarex.whisperschina.datatracking

class CampaignEventCountLy {
    companion object {
        const val EXCLUSIVE_CAMPAIGN = "exclusive campaign"
    }
}
