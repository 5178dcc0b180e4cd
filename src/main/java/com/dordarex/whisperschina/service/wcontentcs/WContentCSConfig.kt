/*
 * Collects the request paths of the whispers-wcontentcs service as compile-time string constants,
 * grouped by area: homepage content, activities and registration, search, CD gifts, lucky draw,
 * concierge, user guide, toggles, free-benefit coupons and user location. Every path is relative,
 * with no scheme, host or leading slash, and carries an api version segment of v1 or v2. Because
 * they are const val, their values are inlined at each use site and can be passed as annotation
 * arguments.
 */
package com.dordarex.whisperschina.service.wcontentcs

object WContentCSConfig {
    const val QUERY_HOMEPAGE_UPDATE_TIP = "whispers-wcontentcs/api/v1/app/content/queryHomepageUpdateTip"

    /**
     * QUERY_ACTIVITY_TYPE points at the queryActivityTag path, not a type path. The explicit
     * String types on this group give the same type the other constants get by inference.
     */
    const val QUERY_ACTIVITY_TYPE: String = "whispers-wcontentcs/api/v1/app/activity/queryActivityTag"
    const val QUERY_HOMEPAGE_CAMPAIGN: String = "whispers-wcontentcs/api/v1/app/activity/queryActivityHomepage"
    const val QUERY_ACTIVITY_ALBUM_LIST_BY_TYPE: String = "whispers-wcontentcs/api/v1/app/activity/queryActivityAlbumListByTag"
    /**
     * QUERY_EVENT_ALBUM_DETAIL resolves to queryActivityAlbumById, so the album is fetched by its
     * id under the activity path.
     */
    const val QUERY_EVENT_ALBUM_DETAIL: String = "whispers-wcontentcs/api/v1/app/activity/queryActivityAlbumById"
    const val QUERY_ACTIVITY_DETAIL: String = "whispers-wcontentcs/api/v1/app/activity/queryActivityDetail"

    const val QUERY_REGISTRATION_DETAIL = "whispers-wcontentcs/api/v1/app/activity/queryRegistrationDetail"
    const val REGISTRATION_ACTIVITY = "whispers-wcontentcs/api/v1/app/activity/registerActivity"
    const val CANCEL_REGISTRATION = "whispers-wcontentcs/api/v1/app/activity/cancelRegistration"
    /**
     * Unlike the v1 activity paths above it, the registration list uses api v2, so a change to the
     * v1 activity version does not reach this path.
     */
    const val QUERY_MY_REGISTRATION_LIST = "whispers-wcontentcs/api/v2/app/activity/queryRegistrationList"

    const val QUERY_SEARCH_CATEGORY = "whispers-wcontentcs/api/v1/app/content/category"
    const val QUERY_SEARCH_PLACE_HOLDER = "whispers-wcontentcs/api/v1/app/content/placeholder"
    const val QUERY_SEARCH_CONTENTS = "whispers-wcontentcs/api/v1/app/content/search"

    const val QUERY_CD_GIFT_DELIVERY = "whispers-wcontentcs/api/v1/app/cdGift/queryCdGiftDelivery"
    const val UPDATE_CD_GIFT_DELIVERY = "whispers-wcontentcs/api/v1/app/cdGift/updateCdGiftDelivery"
    const val QUERY_CD_GIFT_INTRO = "whispers-wcontentcs/api/v1/app/cdGift/queryCdGiftIntro"
    const val QUERY_CD_GIFT_STATUS_BY_VIN = "whispers-wcontentcs/api/v1/app/cdGift/queryCdGiftStatusByVin"
    /**
     * QUERY_CD_GIFT_STATUS_DETAIL maps to queryCdGiftDetail, without the Status word that appears
     * in its name.
     */
    const val QUERY_CD_GIFT_STATUS_DETAIL = "whispers-wcontentcs/api/v1/app/cdGift/queryCdGiftDetail"

    const val QUERY_LUCKY_DRAW_HOME = "whispers-wcontentcs/api/v1/app/luckyDraw/queryLuckyDrawHomepage"
    const val QUERY_LUCKY_DRAW_HISTORY = "whispers-wcontentcs/api/v1/app/luckyDraw/queryLuckyDrawHistoryList"
    const val QUERY_LUCKY_DRAW_DELIVERY = "whispers-wcontentcs/api/v1/app/luckyDraw/queryLuckyDrawDelivery"
    /**
     * SUBMIT_LUCKY_DRAW_DELIVERY sends to updateLuckyDrawDelivery, so the constant's verb and the
     * path's verb differ.
     */
    const val SUBMIT_LUCKY_DRAW_DELIVERY = "whispers-wcontentcs/api/v1/app/luckyDraw/updateLuckyDrawDelivery"
    const val EXECUTE_LUCKY_DRAW = "whispers-wcontentcs/api/v1/app/luckyDraw/executeLuckyDraw"
    const val QUERY_USER_DRAW_DETAIL = "whispers-wcontentcs/api/v1/app/luckyDraw/queryUserDrawDetail"
    const val QUERY_USER_DRAW_LIST = "whispers-wcontentcs/api/v1/app/luckyDraw/queryUserDrawList"

    const val QUERY_CONCIERGE_FILTERS = "whispers-wcontentcs/api/v1/app/concierge/filters"
    const val QUERY_CONCIERGE_FIRST_SCREEN = "whispers-wcontentcs/api/v1/app/concierge/firstScreen"
    const val QUERY_CONCIERGE_LIST_BY_FILTERS = "whispers-wcontentcs/api/v1/app/concierge/listByFilters"
    const val QUERY_CONCIERGE_UPDATE_TIP = "whispers-wcontentcs/api/v1/app/concierge/queryUpdateTip"

    const val QUERY_USER_GUIDE = "whispers-wcontentcs/api/v1/app/userGuide/queryUserGuideGroup"

    /**
     * The concierge chat login sits under the api v2 order path, not under the concierge path used
     * just above.
     */
    const val LOGIN_CONCIERGE_CHAT = "whispers-wcontentcs/api/v2/app/order/loginConciergeChat"

    /**
     * Both toggle paths are api v2 under the user path.
     */
    const val QUERY_TOGGLE = "whispers-wcontentcs/api/v2/app/user/queryToggle"
    const val UPDATE_TOGGLE = "whispers-wcontentcs/api/v2/app/user/updateToggle"

    const val QUERY_FREE_BENEFIT_CITIES = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryCities"
    const val QUERY_FREE_BENEFIT_ORDERS = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryOrders"
    const val QUERY_FREE_BENEFIT_COUPONS = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryCoupons"
    const val QUERY_FREE_BENEFIT_COUPON_DETAIL = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryCouponDetail"
    const val QUERY_FREE_BENEFIT_ORDER_DETAIL = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryOrderDetail"
    const val QUERY_FREE_BENEFIT_QR_CODE = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryQrCode"
    const val RECEIVE_FREE_BENEFIT_COUPON = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/receiveCoupon"
    const val QUERY_FREE_BENEFIT_NETWORKS = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryNetworks"
    const val QUERY_FREE_BENEFIT_RESERVATION_FORM = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryReservationForm"
    const val QUERY_FREE_BENEFIT_RESERVED_STORES = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryReservedStores"
    /**
     * QUERY_FREE_BENEFIT_RESERVED_DATES resolves to getSchedules, the only path in this group
     * whose last segment does not start with query, receive or submit.
     */
    const val QUERY_FREE_BENEFIT_RESERVED_DATES = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/getSchedules"
    const val SUBMIT_FREE_BENEFIT_RESERVATION_ORDER = "whispers-wcontentcs/api/v1/app/freeBenefitCoupon/submitReservationOrder"

    const val QUERY_ACTIVITY_LIST = "whispers-wcontentcs/api/v2/app/activity/queryActivityList"
    const val QUERY_REGISTRATION_DETAIL_BY_ID = "whispers-wcontentcs/api/v2/app/activity/queryRegistrationDetailById"
    /**
     * QUERY_CONTENTS_BY_ACTION stays on the api v1 content path while its neighbours are api v2
     * activity paths.
     */
    const val QUERY_CONTENTS_BY_ACTION = "whispers-wcontentcs/api/v1/app/content/action/query"

    const val QUERY_INVITATION_LIST = "whispers-wcontentcs/api/v2/app/activity/queryInvitationList"

    /**
     * This path ends in the plain segments last/location rather than a verb name.
     */
    const val SAVE_USER_LAST_ACTIVE_LOCATION = "whispers-wcontentcs/api/v1/app/user/last/location"
}
