/*
 * Defines the screen views reported for the concierge feature, each one a subclass of a single
 * sealed base that sets the feature group and the tab name to "concierge". Each subclass supplies
 * its own view name. Views that carry request or slice data override segments with a getter that
 * copies the inherited map and adds each non-null property under a key matching its name, so null
 * fields are left out rather than sent as empty.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

/**
 * Being sealed, every concierge view is one of the nested classes below, so a when over them can
 * be exhaustive.
 */
sealed class ConciergeView: CountlyView() {
    override val featureGroup = "concierge"
    override val tabName = "concierge"
    
    class BenefitsView : ConciergeView() {
        override val viewName = "concierge:concierge benefits"
    }
    
    class BlockerView : ConciergeView() {
        override val viewName = "concierge:concierge blocker"
    }
    
    class FTUView(
        var sliceNumber: String?,
    ) : ConciergeView() {
        override val viewName = "concierge:concierge FTU"

        /**
         * The getter runs on each read, so a sliceNumber set after construction is still reported,
         * while a null sliceNumber leaves the inherited segments unchanged.
         */
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                sliceNumber?.let { this["sliceNumber"] = it }
            }
    }
    
    class RequestCancellation : ConciergeView() {
        override val viewName = "concierge:concierge request cancellation"
    }
    
    /**
     * Unlike RequestDetail, all three ids default to null here, so the view can be created with no
     * arguments and filled in later.
     */
    class RequestConfirming(
        var contentId: String? = null,
        var productId: String? = null,
        var rightType: String? = null,
        ) : ConciergeView() {
        override val viewName = "concierge:concierge request confirming"
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                contentId?.let { this["contentId"] = it }
                productId?.let { this["productId"] = it }
                rightType?.let { this["rightType"] = it }
            }
    }
    
    class RequestDetail(
        var contentId: String?,
        var productId:String?,
        var rightType:String?,
    ) : ConciergeView() {
        override val viewName = "concierge:concierge request detail"
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                contentId?.let { this["contentId"] = it }
                productId?.let { this["productId"] = it }
                rightType?.let { this["rightType"] = it }
            }
    }
    
    class RequestResult : ConciergeView() {
        override val viewName = "concierge:concierge request result"
    }
}
