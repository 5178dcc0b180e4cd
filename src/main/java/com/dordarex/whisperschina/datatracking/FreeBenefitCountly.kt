/*
 * Records analytics for the free benefit flow: claiming coupons, viewing codes, booking and
 * opening orders. Event methods start from freeBenefitEvent, which fixes the event name to
 * freeBenefits and the feature group and tab to concierge. They then add segments such as
 * couponID, build and record at once. View methods start from freeBenefitView with the same group
 * and tab, add segments and return the CountlyView to the caller unrecorded. The public VIEW_ and
 * ENTRANCE_ constants are the strings used as viewName and entrance, which keeps names consistent
 * between events and views.
 */
package com.dordarex.whisperschina.datatracking

/**
 * Free Benefits 相关埋点，事件名：freeBenefits
 */
object FreeBenefitCountly {

    /**
     * Public entrance strings, in the same form the entrance parameters below expect.
     */
    const val ENTRANCE_FREE_BENEFIT_LIST = "freeBenefitList"
    const val ENTRANCE_CONCIERGE_CHAT_CONVERSATION = "conciergeChatConversation"

    private const val FEATURE_GROUP_CONCIERGE = "concierge"
    private const val EVENT_NAME_FREE_BENEFITS = "freeBenefits"

    private const val TAB_NAME_CONCIERGE = "concierge"

    /**
     * View names use a prefix:screen form. The concierge-prefixed ones are the screens of this
     * flow, and the others name pages in other tabs that an event's viewName can point to.
     */
    const val VIEW_CONCIERGE_CONTENT = "content:concierge"
    const val VIEW_NOTIFICATION_CENTER = "message:notificationCenter"
    const val VIEW_FREE_BENEFIT_DETAIL = "concierge:freeBenefitDetail"
    const val VIEW_FREE_BENEFIT_LIST = "concierge:freeBenefitList"
    const val VIEW_FREE_BENEFIT_CLAIM_SUCCESS_POPUP = "concierge:freeBenefitClaimSuccessPopup"
    const val VIEW_FREE_BENEFIT_REDEMPTION_CODE = "concierge:freeBenefitRedemptionCode"
    const val VIEW_FREE_BENEFIT_QR_CODE = "concierge:freeBenefitQrCode"
    const val VIEW_PROFILE_MY_REQUEST = "profile:my request"
    const val VIEW_FREE_BENEFIT_STORE_SELECTION = "concierge:freeBenefitStoreSelection"
    const val VIEW_FREE_BENEFIT_DATE_SELECTION = "concierge:freeBenefitDateSelection"
    const val VIEW_FREE_BENEFIT_BOOKING_FORM = "concierge:freeBenefitBookingForm"
    const val VIEW_FREE_BENEFIT_BOOKING_SUCCESS = "concierge:freeBenefitBookingSuccess"
    const val VIEW_FREE_BENEFIT_ORDER = "concierge:freeBenefitOrder"

    /**
     * Segment keys shared by events and views, so a coupon ID is stored under couponID in both.
     */
    private const val SEGMENT_ENTRANCE = "entrance"
    private const val SEGMENT_COUPON_TYPE = "couponType"
    private const val SEGMENT_COUPON_STATUS = "couponStatus"
    private const val SEGMENT_COUPON_ID = "couponID"
    private const val SEGMENT_ORDER_ID = "orderID"

    /**
     * 事件 openFreeBenefits
     */
    fun openFreeBenefits() {
        // Records from the concierge content view and carries no segments.
        freeBenefitEvent(VIEW_CONCIERGE_CONTENT, "openFreeBenefits").build().record()
    }

    /**
     * 事件 openBenefitDetail
     *
     */
    fun openBenefitDetail(viewName: String, entrance: String, couponID: String) {
        // viewName comes from the caller, so the detail can be recorded as opened from different
        // pages; the entrance and couponID segments follow.
        freeBenefitEvent(
            viewName = viewName, eventEffect = "openBenefitDetail"
        ).addSegments(SEGMENT_ENTRANCE, entrance)
            .addSegments(SEGMENT_COUPON_ID, couponID)
            .build()
            .record()
    }

    /**
     * 事件 claimBenefit
     *
     * @param isSuccess 是否领取成功
     */
    fun claimBenefit(couponID: String, isSuccess: Boolean, errorId: Int?) {
        // isSuccess goes to setEventType, and errorId is turned into a string, with null staying
        // null. For example, 1002 is sent as "1002".
        freeBenefitEvent(
            viewName = VIEW_FREE_BENEFIT_DETAIL, eventEffect = "claimBenefit"
        ).setEventType(isSuccess).setErrorID(errorId?.toString()).addSegments(
            SEGMENT_COUPON_ID,
            couponID
        ).build().record()
    }

    /**
     * 埋页面 concierge:freeBenefitDetail
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitDetailView(
        entrance: String, couponType: String, couponStatus: String, couponID: String
    ): CountlyView {
        // Adds four non-null segments to the same view in a fixed order.
        return freeBenefitView(
            viewName = VIEW_FREE_BENEFIT_DETAIL
        ).addSegments(SEGMENT_ENTRANCE, entrance)
            .addSegments(SEGMENT_COUPON_TYPE, couponType)
            .addSegments(SEGMENT_COUPON_STATUS, couponStatus)
            .addSegments(SEGMENT_COUPON_ID, couponID)
    }

    /**
     * 埋事件 viewQrCode
     */
    fun viewQrCode(viewName: String, couponID: String) {
        // viewName comes from the caller, unlike retryLoadQrCode, which is fixed to the QR code
        // view.
        freeBenefitEvent(
            viewName = viewName, eventEffect = "viewQrCode"
        ).addSegments(SEGMENT_COUPON_ID, couponID).build().record()
    }

    /**
     * 埋页面 concierge:freeBenefitQrCode
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitQrCodeView(couponID: String): CountlyView {
        // Only couponID is attached, and the view name is the fixed QR code constant.
        return freeBenefitView(
            viewName = VIEW_FREE_BENEFIT_QR_CODE
        ).addSegments(SEGMENT_COUPON_ID, couponID)
    }

    /**
     * 埋事件 retryLoadQrCode
     */
    fun retryLoadQrCode(couponID: String) {
        freeBenefitEvent(
            viewName = VIEW_FREE_BENEFIT_QR_CODE, eventEffect = "retryLoadQrCode"
        ).addSegments(SEGMENT_COUPON_ID, couponID).build().record()
    }

    /**
     * 埋页面 concierge:freeBenefitList
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitListView(): CountlyView {
        // The list view carries no segments.
        return freeBenefitView(VIEW_FREE_BENEFIT_LIST)
    }

    /**
     * 埋页面 concierge:freeBenefitClaimSuccessPopup
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitClaimSuccessPopupView(couponType: String, couponID: String): CountlyView {
        return freeBenefitView(
            viewName = VIEW_FREE_BENEFIT_CLAIM_SUCCESS_POPUP
        ).addSegments(SEGMENT_COUPON_TYPE, couponType).addSegments(SEGMENT_COUPON_ID, couponID)
    }

    /**
     * 埋页面 concierge:freeBenefitRedemptionCode
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitRedemptionCodeView(couponID: String): CountlyView {
        return freeBenefitView(
            viewName = VIEW_FREE_BENEFIT_REDEMPTION_CODE
        ).addSegments(SEGMENT_COUPON_ID, couponID)
    }

    /**
     * 事件 copyRedemptionCode
     */
    fun copyRedemptionCode(couponID: String) {
        // Fixed to the redemption code view, whereas viewRedemptionCode takes its view from the
        // caller.
        freeBenefitEvent(
            VIEW_FREE_BENEFIT_REDEMPTION_CODE, eventEffect = "copyRedemptionCode"
        ).addSegments(SEGMENT_COUPON_ID, couponID).build().record()
    }

    /**
     * 事件 viewRedemptionCode
     */
    fun viewRedemptionCode(viewName: String, couponID: String) {
        freeBenefitEvent(
            viewName = viewName, eventEffect = "viewRedemptionCode"
        ).addSegments(SEGMENT_COUPON_ID, couponID).build().record()
    }

    /**
     * 事件 openBenefitOrder
     */
    fun openBenefitOrder(viewName: String, orderID: String) {
        // Uses the orderID segment key instead of couponID.
        freeBenefitEvent(
            viewName = viewName, eventEffect = "openBenefitOrder"
        ).addSegments(SEGMENT_ORDER_ID, orderID).build().record()
    }

    /**
     * 埋事件 openBookingForm
     */
    fun openBookingForm(viewName: String, couponID: String) {
        freeBenefitEvent(
            viewName = viewName, eventEffect = "openBookingForm"
        ).addSegments(SEGMENT_COUPON_ID, couponID).build().record()
    }

    /**
     * 埋页面 concierge:freeBenefitStoreSelection
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitStoreSelectionView(couponID: String): CountlyView {
        return freeBenefitView(
            viewName = VIEW_FREE_BENEFIT_STORE_SELECTION
        ).addSegments(SEGMENT_COUPON_ID, couponID)
    }

    /**
     * 埋事件 openStoreSelection
     */
    fun openStoreSelection(couponID: String) {
        // Recorded against the booking form view, where the store picker is opened, not against
        // the store selection view itself.
        freeBenefitEvent(
            viewName = VIEW_FREE_BENEFIT_BOOKING_FORM, eventEffect = "openStoreSelection"
        ).addSegments(SEGMENT_COUPON_ID, couponID).build().record()
    }

    /**
     * 埋页面 concierge:freeBenefitDateSelection
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitDateSelectionView(couponID: String): CountlyView {
        return freeBenefitView(
            viewName = VIEW_FREE_BENEFIT_DATE_SELECTION
        ).addSegments(SEGMENT_COUPON_ID, couponID)
    }

    /**
     * 埋事件 openDateSelection
     */
    fun openDateSelection(couponID: String) {
        // Like openStoreSelection, this is recorded against the booking form view.
        freeBenefitEvent(
            viewName = VIEW_FREE_BENEFIT_BOOKING_FORM, eventEffect = "openDateSelection"
        ).addSegments(SEGMENT_COUPON_ID, couponID).build().record()
    }

    /**
     * 埋事件 submitBooking
     */
    fun submitBooking(couponID: String, isSuccess: Boolean, errorId: Int?) {
        // Handles success and error the same way as claimBenefit, recorded against the booking
        // form view.
        freeBenefitEvent(
            viewName = VIEW_FREE_BENEFIT_BOOKING_FORM, eventEffect = "submitBooking"
        ).setEventType(isSuccess).setErrorID(errorId?.toString())
            .addSegments(SEGMENT_COUPON_ID, couponID).build().record()
    }

    /**
     * 埋页面 concierge:freeBenefitBookingForm
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitBookingFormView(couponID: String): CountlyView {
        return freeBenefitView(
            viewName = VIEW_FREE_BENEFIT_BOOKING_FORM
        ).addSegments(SEGMENT_COUPON_ID, couponID)
    }

    /**
     * 埋页面 concierge:freeBenefitBookingSuccess
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitBookingSuccessView(couponID: String): CountlyView {
        return freeBenefitView(
            viewName = VIEW_FREE_BENEFIT_BOOKING_SUCCESS
        ).addSegments(SEGMENT_COUPON_ID, couponID)
    }

    /**
     * 埋页面 concierge:freeBenefitOrder
     *
     * viewName 前缀是 concierge ，要求 featureGroup 和 tabName 也是 concierge .
     */
    fun showFreeBenefitOrderView(couponType: String, couponID: String): CountlyView {
        // Carries the same two segments as the claim success popup view.
        return freeBenefitView(
            viewName = VIEW_FREE_BENEFIT_ORDER
        ).addSegments(SEGMENT_COUPON_TYPE, couponType).addSegments(SEGMENT_COUPON_ID, couponID)
    }

    /**
     * Shared starting point for every event in this object. Callers still have to add segments and
     * then call build and record.
     */
    private fun freeBenefitEvent(
        viewName: String,
        eventEffect: String,
    ): CountLyCommonEventBuilder {
        return CountLyCommonEventBuilder(
            eventName = EVENT_NAME_FREE_BENEFITS,
            featureGroup = FEATURE_GROUP_CONCIERGE,
            tabName = TAB_NAME_CONCIERGE,
            viewName = viewName,
            eventEffect = eventEffect
        )
    }

    /**
     * Shared starting point for every view here. The returned CountlyView is never recorded inside
     * this object.
     */
    private fun freeBenefitView(
        viewName: String,
    ): CountlyView {
        return CountCommonView(
            featureGroup = FEATURE_GROUP_CONCIERGE, viewName = viewName, tabName = TAB_NAME_CONCIERGE
        )
    }
}
