/*
 * Models profile-area tracking events whose view, name and effect are supplied by the caller, with
 * shared strings kept in companion constants. The base turns an optional success flag into the
 * event type and an optional tab into the tab name. PrivacyEvent and ProfileEditEvent only preset
 * defaults for view, name and tab, and PrivacyEvent also adds operation and type segments.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent

/**
 * The subclasses pass their arguments positionally in this order, so reordering viewName,
 * eventName, tab, eventEffect or success would break them. triggerAction is not forwarded, so
 * subclass events always use "tap".
 */
open class ProfileEvent(
    override val viewName: String,
    override val eventName: String,
    val tab: String? = "profile",
    override val eventEffect: String,
    success: Boolean? = null,
    override var triggerAction: String = "tap",
) : CountlyEvent() {
    override val featureGroup: String
        get() = "profile"

    /**
     * A null tab falls back to "profile". The subclasses take tab as non-null, so only direct
     * instances can reach the fallback.
     */
    override val tabName: String = tab?:"profile"


    /**
     * Covers three cases: null gives "intention", true gives "success" and false gives "error".
     * The value is computed once, at construction.
     */
    override val eventType: String = if(success == null) "intention" else {
        if (success) "success" else "error"
    }
    class PrivacyEvent(
        viewName: String = "profile:my privacy",
        eventName: String = "my privacy",
        tab: String = "profile",
        eventEffect: String,
        val isOn: Boolean? = null,
        val type:String? =null,
        success: Boolean? = null
    ) : ProfileEvent(viewName, eventName,tab, eventEffect, success) {

        /**
         * Each key is set only when its value is non-null. For example, isOn=false with no type
         * adds only operation "Turn off" to the inherited segments.
         */
        override val segments get() = super.segments.toMutableMap().apply {
            if (isOn != null)
                this["operation"] = if (isOn) "Turn on" else "Turn off"
            if(type!=null) {
                this["type"] = type
            }
        }

        companion object {
            const val conciergeSwitch = "concierge permission switched"
            const val cancelConciergeSwitch = "concierge permission cancellation confirmed"
            const val biometricSwitch = "biometric permission switched"
            const val gallerySwitch = "gallery permission switched"
            const val cameraSwitch = "camera permission switched"
            const val locationSwitch = "location permission switched"
            const val notificationSwitch = "notification permission switched"
            const val fileSwitch = "file permission switched"
        }
    }

    class ProfileEditEvent(
        viewName: String = "profile:my profile",
        eventName: String = "profile editing",
        tab: String = "profile",
        eventEffect: String,
        success: Boolean? = null
    ):ProfileEvent(viewName, eventName,tab, eventEffect, success) {

        /**
         * editViewName differs from this class's default viewName, so passing it replaces
         * "profile:my profile".
         */
        companion object {
            const val editViewName = "profile:profile editing"
            const val eventBrowsing = "Profile browsing"
            const val started = "profile editing started"
            const val updateBackground = "background changing from gallery updated"
            const val submitted = "profile editing submitted"
            const val collapsed = "profile collapsed"
            const val expanded = "profile expanded"
        }
    }

    companion object {
        const val tabProfile = "profile"
        const val tabConcierge = "concierge"
        const val viewContentDetail = "content:content detail"

        const val eventMyData = "my data"
        const val eventSettings = "settings"
        const val eventAccountManager = "account management"
        const val eventAccountDelete = "account deletion"
        const val eventMyLike = "my like"
        const val eventMyBook = "my bookmark"

        const val eventSupport = "support"

        const val eventLogout = "log out"
        const val myPrivacy = "my privacy"

        const val effectSupportCalled = "support called"
        const val effectSupportStarted = "support started"
        const val homePageStarted = "homepage started"
        const val privacyStarted = "my privacy started"
        const val effectDataStarted = "my data editing started"
        const val effectDataSubmit = "my data editing submitted"
        const val effectSetStarted = "settings started"
        const val effectAccountManager = "account management started"
        const val effectMyLike = "content liked"
        const val effectCancelLike = "cancel content liked"
        const val effectCancelBooked = "cancel content bookmarked"
        const val effectBooked = "content bookmarked"
        const val myLikeStarted = "my like started"
        const val myBookStarted = "my bookmark started"
        const val effectLogout = "log out started"

    }
}
