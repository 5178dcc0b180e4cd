/*
 * Tags the red-packet view with featureGroup "campaign" and tabName "homepage", and passes through
 * a caller-supplied navigationSource that may be null.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

/**
 * home 的view
 */
sealed class CampaignView : CountlyView() {
    override val featureGroup = "campaign"
    override val tabName = "homepage"

    /**
     * 红包
     */
    class RedPackageView(override val navigationSource: String?) : CampaignView() {
        override val viewName: String
            get() = "campaign:marketingCampaign"
    }

}
