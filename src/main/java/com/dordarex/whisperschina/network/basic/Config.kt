/*
 * Holds shared network settings: a mutable temporary password, the RSA public key read from local
 * config, and the relative endpoint paths used by the service interfaces. Most paths start with a
 * service segment such as whispers-cwlogins, whispers-wcontentcs or whispers-wccs, followed by an
 * api path that may carry a v1, v2 or v3 version segment. Retrofit resolves each path against the
 * base URL passed to ApiFactory.getRetrofit.
 */
package com.dordarex.whisperschina.network.basic

import com.dordarex.whisperschina.repository.localconfig.localConfigStore

internal object Config {
    /**
     * Process-wide and nullable; a value stays set until some caller assigns null again.
     */
    var tempPassWord: String? = null
    /**
     * Initialized once, when Config is first accessed, so a key that localConfigStore stores later
     * is not seen here for the rest of the process.
     */
    val RSA_PUBLIC_KEY: String = localConfigStore.getCommonPublicKey()

    /**
     * Paths are declared as const val in a companion so that they are compile-time constants and
     * can serve as arguments to Retrofit's HTTP method annotations.
     */
    open class RequestUrls {
        companion object {
            /**
             * Paths under whispers-cwlogins; note that some have no version segment, while others
             * name v1, v2 or v3.
             */
            const val USER_LOGOUT = "whispers-cwlogins/api/app/user/logout"
            const val FTU_LOGIN = "whispers-cwlogins/api/app/login/ftu"
            const val PSW_LOGIN = "whispers-cwlogins/api/v1/app/login/pwdLogin"
            const val REGISTER = "whispers-cwlogins/api/v1/app/login/createGCDMAccount"
            const val RESET_PASSWORD = "whispers-cwlogins/api/v1/app/login/confirmResetSMS"
            const val ACTIVATE_NEW_PHONE_NO = "whispers-cwlogins/api/app/login/activateNewAccount"
            const val MODIFY_PASSWORD = "whispers-cwlogins/api/v1/app/login/changePassword"
            const val ACTIVATE_ACCOUNT = "whispers-cwlogins/api/v1/app/login/activateAccount"
            const val CHANGE_ACCOUNT = "whispers-cwlogins/api/app/login/changeAccount"
            const val SEND_SMS_ACTIVATE = "whispers-cwlogins/api/v1/app/login/sendSMSActivate"
            const val SEND_SMS_MODIFY_PASSWORD = "whispers-cwlogins/api/v1/app/login/sendChangeSMS"
            const val SEND_SMS_RESET_PASSWORD = "whispers-cwlogins/api/v2/app/login/sendResetSMS"
            const val SEND_SMS_VERIFY_CODE = "whispers-cwlogins/api/v1/app/login/sendSmsVerifyCode"
            /**
             * Uses v3 while the matching SEND_SMS_VERIFY_CODE uses v1, so the two must not be
             * assumed to share a version.
             */
            const val VERIFY_SMS_CODE = "whispers-cwlogins/api/v3/app/login/verifySmsCode"
            const val SEND_PIN_SMS_VERIFY_CODE =
                "whispers-cwlogins/api/v1/app/pin/sendSmsVerifyCode"
            const val VERIFY_PIN_SMS_CODE = "whispers-cwlogins/api/v1/app/pin/verifySmsCode"
            /**
             * Paths under whispers-wcontentcs.
             */
            const val CONCIERGE_GET_CONTENT_TYPE =
                "whispers-wcontentcs/api/v1/app/concierge/queryConciergeTagList"
            const val CONCIERGE_GET_CONCIERGE_LIST =
                "whispers-wcontentcs/api/v1/app/concierge/queryConciergeListByConciergeTag"
            const val CONCIERGE_CONTENT_DETAIL =
                "whispers-wcontentcs/api/app/concierge/getConciergeDetail"
            const val CONCIERGE_ORDER_ADD = "whispers-wcontentcs/api/v2/app/order/addOrder"
            const val CONCIERGE_SPECIAL_ORDER_ADD = "whispers-wcontentcs/api/v2/app/order/addSpecialOrder"
            const val CONCIERGE_ORDER_DETAIL = "whispers-wcontentcs/api/v2/app/order/queryRights"
            const val CHECK_VERSION = "whispers-wccs/api/app/manage/checkVersion"
            const val SCAN_QR_CODE = "whispers-wccs/api/app/qrCode/qrCodeScan"
            const val GET_TAB_LIST = "whispers-wcontentcs/api/app/content/getTabList"
            const val CONTENT_GET_SAVE_LIST = "whispers-wcontentcs/api/v1/app/content/favorites/query"
            /**
             * Ends with a slash, unlike GET_CONTENT_LIST_V2, so whatever follows it in the URL
             * begins a new path segment.
             */
            const val GET_CONTENT_LIST = "whispers-wcontentcs/api/app/content/getContentList/"
            const val GET_CONTENT_LIST_V2 = "whispers-wcontentcs/api/v2/app/content/getContentList"
            const val GET_CONTENT_DETAIL_V2 = "whispers-wcontentcs/api/v2/app/content/contentDetail"
            const val CONTENT_GET_LIKE_LIST = "whispers-wcontentcs/api/v1/app/content/likes/query"

            /**
             * Has no service prefix segment, unlike the paths around it.
             */
            const val UPLOAD_IMAGE = "api/gateway/common-resource"
            const val NOTIFICATION_REGISTER = "whispers-wccs/api/push-notification/agents/register"
            const val NOTIFICATION_UNREGISTER =
                "whispers-wccs/api/push-notification/agents/unregister"
            const val CONTENT_DETAIL = "whispers-wcontentcs/api/app/content/contentDetail/{contentId}"
            const val CONTENT_SAVE = "whispers-wcontentcs/api/app/content/save"
            const val CONTENT_UNSAVE = "whispers-wcontentcs/api/app/content/unsave"
            const val CONTENT_LIKE = "whispers-wcontentcs/api/app/content/like"
            const val CONTENT_UNLIKE = "whispers-wcontentcs/api/app/content/unlike"
            const val CONTENT_GET_SAVE_LIKE_INFO =
                "whispers-wcontentcs/api/app/content/getSaveOrLikeInfo/{contentId}"
            const val GET_GRAPHIC_VERIFICATION_CODE =
                "whispers-cwlogins/api/app/login/getGraphicVerificationCode"
            const val VERIFY_GRAPHIC_VERIFICATION_CODE =
                "whispers-cwlogins/api/app/login/verifyGraphicVerificationCode"
            const val VALIDATE_SEND_SMS_CODE = "whispers-cwlogins/api/app/validate/sendSmsCode"
            const val VALIDATE_VERIFY_SMS_CODE = "whispers-cwlogins/api/app/validate/verifySmsCode"
            const val QUERY_PAGE_LEVEL = "whispers-wccs/api/app/pageLevel/queryPageConfigByLayer"
            const val QUERY_CONTENT = "whispers-wccs/api/app/pageLevel/queryContent"
            const val QUERY_PAGE_CONFIG = "whispers-wccs/api/app/pageLevel/queryPageConfig"
            const val QUERY_THEME_MATERIAL_CONFIG = "whispers-wccs/api/v1/app/material/getMaterialConfig"

            const val QUERY_PRODUCT_CONFIG ="whispers-wcontentcs/api/app/productConfig/queryProductConfig"
            const val QUERY_SUPPORT ="whispers-wccs/api/v1/app/support/serviceSupport"
            const val QUERY_ENABLE_CAMPAIGN ="whispers-wccs/api/v1/app/campaign/getEnabledCampaign"
            const val QUERY_CAMPAIGN_BY_ID = "whispers-wccs/api/v1/app/campaign/getCampaignById"
            const val QUERY_CAMPAIGN_RED_ENVELOP = "whispers-wccs/api/v1/app/campaign/getRedEnvelop"

            const val REFRESH_TOKEN = "whispers-cwlogins/api/app/login/refreshToken"
            const val GEO_ADDRESS = "whispers-wccs/api/v1/app/map/geo2address"
            const val CONTENT_OPERATE = "whispers-wcontentcs/api/v1/app/content/action/operate"
            const val QUERY_ORDER_LIST = "whispers-wcontentcs/api/v2/app/order/queryOrderList"
            const val QUERY_ORDER_DETAIL = "whispers-wcontentcs/api/v2/app/order/queryOrderDetail"
            const val ORDER_CANCEL = "whispers-wcontentcs/api/v2/app/order/cancelOrder"

            const val VEHICLE_CHARGING_STATION_QUERY = "whispers-wccs/api/app/search/queryChargingStations"
            const val VEHICLE_CHARGING_STATION_DETAIL_QUERY = "whispers-wccs/api/app/search/queryChargingStationDetail"
            const val VEHICLE_CHARGING_STATION_FILTER = "whispers-wccs/api/app/filter/queryPoiFilter"

            const val WALL_BOX_STATUS = "/rr-charging/v1/intelligent-wallbox/get-wallbox-status"
            const val WALL_BOX_CHARGING_BASE_INFO =
                "/rr-charging/v1/intelligent-wallbox/get-charging-page-base-info"
            const val WALL_BOX_SETTINGS = "/rr-charging/v1/intelligent-wallbox/settings"
            const val WALL_BOX_START_CHARGING = "/rr-charging/v1/intelligent-wallbox/start-charging"
            const val WALL_BOX_STOP_CHARGING = "/rr-charging/v1/intelligent-wallbox/stop-charging"
            const val GET_CONTENT_RECOMMEND = "whispers-wcontentcs/api/v2/app/recommend/contentRecommend"
            const val GET_NOTIFICATION_CONFIG_LIST = "whispers-wccs/api/app/notification-config/user/list"
            const val UPDATE_NOTIFICATION_CONFIG = "whispers-wccs/api/app/notification-config/user/update"

            const val GET_EVENT_BOARD = "whispers-wccs/api/app/invitation/eventBoard"

            /**
             * Paths under whispers-cwlogins again.
             */
            const val QUERY_PUBLIC_KEY = "whispers-cwlogins/api/app/login/queryPublicKey"
        }
    }
}
