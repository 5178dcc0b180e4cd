/*
 * Defines a tracked event for the homepage marketing campaign and, nested beside it, an
 * app-upgrade event. The base fixes the event name, tab and feature group, and its private
 * constructor limits subclasses to the nested ones. UpgradeEvent extends CountlyEvent directly
 * instead, so none of those base values apply to it.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent

abstract class MarketingCampaignEvent private constructor() : CountlyEvent() {
    override val eventName: String
        get() = "marketing campaign"

    override val tabName: String
        get() = "homepage"

    override val featureGroup: String
        get() = "campaign"

    /**
     * Stays "intention" for completed events too, because the outcome is carried by the
     * "eventType" segment key rather than by this property.
     */
    override var eventType: String = "intention"

    class MarketingCampaignCompletedEvent(val success: Boolean) : MarketingCampaignEvent() {
        override val viewName: String
            get() = "campaign:marketingCampaign"

        override val eventEffect: String
            get() = "marketing campaign completed"

        override val segments get() = super.segments.toMutableMap().apply {
            this["campaignName"] = "2023CNY_WeChat red packet cover"
            this["eventType"] = if (success) "success" else "error"
        }
    }

    open class UpgradeEvent constructor(
        var targetVersion: String = "",
        var currentVersion: String = ""
    ) :
        CountlyEvent() {
        var isForceUpgradeType:Boolean = true
        override var eventName: String = "app upgrade"

        override val tabName: String
            get() = "profile"

        override val featureGroup: String
            get() = "appUpgrade"

        override val viewName: String
            get() = "appUpgrade:app upgrade popup"

        override var eventEffect: String = "app upgrade started"

        /**
         * upgradeType follows isForceUpgradeType, which starts true, so the event reports "forced
         * upgrade" unless the flag is set to false before segments is read. Both version strings
         * default to empty.
         */
        override val segments get() = super.segments.toMutableMap().apply {
            this["upgradeType"] = if (isForceUpgradeType) "forced upgrade" else "recommended upgrade"
            this["targetVersion"] = targetVersion
            this["currentVersion"] = currentVersion
        }


    }
}
