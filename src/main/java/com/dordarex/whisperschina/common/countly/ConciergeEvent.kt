/*
 * Defines tap-triggered tracking events for concierge content. The sealed parent fixes
 * triggerAction, featureGroup and tabName, and each subclass adds eventName, eventEffect and
 * viewName, overriding the defaults where a screen differs. Events that carry data build segments
 * on every read by copying super.segments into a new mutable map and adding keys, so bean values
 * and mutable fields are read at that moment. A null input either becomes an empty string or
 * leaves its key out, depending on the event. GeneralTCPPEvent is nested here but extends
 * CountlyEvent directly, so it inherits none of these defaults.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean

/**
 * concierge 的Event
 */
sealed class ConciergeEvent : CountlyEvent() {
    /**
     * These are defaults for the subclasses: several take tabName from their constructor, and
     * RequestTracking, ConciergeExpand and the TCPP events replace featureGroup.
     */
    override val triggerAction = "tap"
    override val featureGroup = "content"
    override val tabName = "concierge"


    /**
     * request cancellation start
     */
    class RequectCancelStartEvent(
        override val tabName: String,
        val order: ConciergeOrderRightBean,
    ) : ConciergeEvent() {

        /**
         * The start and submit events share this event name, so eventEffect and viewName are what
         * tell the two steps apart.
         */
        override val eventName: String
            get() = "concierge cancellation"

        override val eventEffect = "concierge cancellation started"
        override val viewName: String
            get() = "concierge:concierge request detail"

        /**
         * A null rightType is sent as an empty string rather than dropped, so both keys are always
         * present.
         */
        override val segments: Map<String, String> get() = super.segments.toMutableMap().apply {
            put("contentId", order.contentId.toString())
            put("rightType", order.rightType ?: "")
        }
    }


    /**
     * request cancellation submit
     */
    class RequectCancelSubmitEvent(
        override val tabName: String,
        override val eventType: String,
        override val errorID: String?,
        val order: ConciergeOrderRightBean,
    ) : ConciergeEvent() {

        override val eventName: String
            get() = "concierge cancellation"

        /**
         * Unlike the start event, the caller also supplies eventType and an errorID, which may be
         * null, for this submission.
         */
        override val eventEffect = "concierge cancellation submitted"
        override val viewName: String
            get() = "concierge:concierge request cancellation"

        override val segments: Map<String, String> get() = super.segments.toMutableMap().apply {
            put("contentId", order.contentId.toString())
            put("rightType", order.rightType ?: "")
        }
    }

    /**
     * request homepage
     */
    class ContentList(
        override val tabName: String = "homepage",
        override val viewName: String = "content:homepage",
        override val eventEffect: String = "content category switched",
        private val categoryId: String? = null,
        private val contentTypeId: String? = null,
        private val operation: String = "Tap"
    ) : ConciergeEvent() {

        override val eventName: String
            get() = "content list"


        /**
         * A null categoryId or contentTypeId leaves that key out, while operation is always
         * written; for example, categoryId "5" with no type adds categoryId=5 and operation=Tap to
         * the parent's segments.
         */
        override val segments: Map<String, String> get() = super.segments.toMutableMap().apply {
            categoryId?.let { put("categoryId", it) }
            contentTypeId?.let { put("contentTypeId", it) }
            put("operation", operation)
        }
    }


    /**
     * concierge request
     */
    class RequestConfirmEvent(
        override val viewName: String,
        override val tabName: String,
        override val errorID: String?,
        override val eventType: String,
        val catContentBean: ContentH5DetailBean,
        val setPreferTime: Boolean,
        val setRemark: Boolean,
        val setSpecialRequirement: Boolean,
    ) : ConciergeEvent() {

        override val eventName: String
            get() = "request now"

        override val eventEffect = "concierge request submitted"

        override val segments: Map<String, String> get() = super.segments.toMutableMap().apply {
            put("contentId", catContentBean.contentId.toString())
            put("contentTypeId", catContentBean.contentTypeId.toString())
            // Tag ids are joined with commas, so tags 3 and 7 give "3,7"; a null tagList gives "",
            // and so does an empty one.
            put("tagId", catContentBean.tagList?.joinToString(",") { it.tagId.toString() } ?: "")
            put("productId", catContentBean.productId ?: "")
            // Only whether each optional field was filled in is sent, never its contents:
            // setRemark true gives remark "given", and false gives "not given".
            put("preferTime", if (setPreferTime) "given" else "not given")
            put("remark", if (setRemark) "given" else "not given")
            put("specialRequirement", if (setSpecialRequirement) "given" else "not given")
        }
    }


    /**
     * request tracking
     */
    class RequestTracking(
        override val eventEffect: String = "request detail started",
        override val viewName: String = "concierge:concierge request result"
    ) : ConciergeEvent() {

        override val eventName: String
            get() = "request tracking"

        /**
         * Replaces the parent's "content" group; this event adds no segments of its own.
         */
        override val featureGroup = "concierge"
        override val tabName = "concierge"
    }

    /**
     * request start
     */
    class RequestStartEvent(
        override val tabName: String,
        private val catContentBean: CatContentBean,
    ) : ConciergeEvent() {

        /**
         * Shares "request now" with RequestConfirmEvent and ConciergeExpand, and the started,
         * submitted or expanded eventEffect separates the stages.
         */
        override val eventName: String
            get() = "request now"

        override val eventEffect = "concierge request started"
        override val viewName: String
            get() = "content:content detail"

        /**
         * Unlike RequestConfirmEvent, this also sends categoryId, read from a CatContentBean
         * instead of a ContentH5DetailBean; tagId and productId follow the same empty-string
         * rules.
         */
        override val segments: Map<String, String> get() = super.segments.toMutableMap().apply {
            put("categoryId", catContentBean.categoryId.toString())
            put("contentId", catContentBean.contentId.toString())
            put("contentTypeId", catContentBean.contentTypeId.toString())
            put("tagId", catContentBean.tagList?.joinToString(",") { it.tagId.toString() } ?: "")
            put("productId", catContentBean.productId ?: "")
        }
    }

    /**
     * concierge 内容expand
     */
    class ConciergeExpand(
        override val eventEffect: String = "concierge description expanded",
        private val categoryId: String? = null,
        private val contentId: String? = null,
        private val contentTypeId: String? = null,
        private val tagId: String? = null,
        private val productId: String? = null,
        private val rightType: String? = null
    ) : ConciergeEvent() {

        override val eventName: String
            get() = "request now"

        override val featureGroup = "concierge"
        override val viewName: String
            get() = "concierge:concierge request confirming"

        /**
         * Every key here is optional, because each null argument leaves its key out; a
         * default-constructed instance adds nothing to the parent's segments.
         */
        override val segments: Map<String, String> get() = super.segments.toMutableMap().apply {
            categoryId?.let { put("categoryId", it) }
            contentId?.let { put("contentId", it) }
            contentTypeId?.let { put("contentTypeId", it) }
            tagId?.let { put("tagId", it) }
            productId?.let { put("productId", it) }
            rightType?.let { put("rightType", it) }
        }
    }


    /**
     * TCPP event
     */
    sealed class ConciergeTCPP : ConciergeEvent() {
        /**
         * Both TCPP events keep triggerAction "tap" from ConciergeEvent, switch featureGroup to
         * "TCPP" and share one eventName and viewName, so only eventEffect and segments differ
         * between them.
         */
        override val featureGroup: String = "TCPP"
        override val eventName: String
            get() = "concierge TCPP"

        override val viewName: String
            get() = "TCPP:concierge TCPP popup"


        /**
         * 曝光
         */
        class TCPPDetailStart() :
            ConciergeTCPP() {
            override val eventEffect = "concierge TCPP detail started"
        }

        /**
         * TCPP consent checkbox toggled
         */
        class TCPPConsentChecked(
            override var tabName: String = "concierge",
            var checked: Boolean = false,
        ) : ConciergeTCPP() {
            override val eventEffect = "concierge TCPP consent checked"

            /**
             * checked is a var that is read on each access, so changing it on an instance and
             * reading segments again reports the new state: true gives "Checked" and false gives
             * "Unchecked".
             */
            override val segments: Map<String, String> get() = super.segments.toMutableMap().apply {
                put("operation", if (checked) "Checked" else "Unchecked")
            }

        }
    }

    /**
     * Home general TCPP popup
     */
    sealed class GeneralTCPPEvent : CountlyEvent() {

        /**
         * Every value is set here because this class does not extend ConciergeEvent; TCPPEvent
         * supplies only eventEffect and eventType.
         */
        override val featureGroup: String = "TCPP"
        override val tabName: String = "homepage"
        override val eventName: String = "general TCPP"
        override val viewName: String = "TCPP:general TCPP popup"
        override val triggerAction: String = "tap"


        /**
         * eventType defaults to "intention" when the caller passes only an effect, and both values
         * are vars that can change after construction.
         */
        class TCPPEvent(
            override var eventEffect: String,
            override var eventType: String = "intention",
        ) : GeneralTCPPEvent()

    }
}
