/*
 * Groups the free benefit feature's fixed strings and numbers into nested objects by use: argument
 * keys, error texts, message keys, a dialog tag, submit form limits, fragment result keys and a
 * clipboard label. Nothing in this file reads them.
 */
package com.dordarex.whisperschina.feature.freebenefit

/**
 * Free Benefit feature constants.
 */
object FreeBenefitConstants {
    /**
     * Each value is a key that the writing and reading sides must share exactly, so changing a
     * string breaks any reader still using the old one.
     */
    object Args {
        const val ORDER_ID = "orderId"
        const val EQUITY_CODE = "equityCode"
        const val COUPON_ID = "couponId"
        const val SUBMIT_REQUEST = "submitRequest"
        const val RESULT = "result"
        const val DRAGON_PASS_ORDER_ID = "dragonPassOrderId"
        const val ENTRANCE = "entrance"
        const val BENEFIT_DETAIL = "benefitDetail"
        const val SELECTED_SKU_CODE = "selectedSkuCode"
        const val SELECTED_STORE = "selectedStore"
        const val IS_STORE_SELECTABLE = "isStoreSelectable"
        const val SELECTED_CITY_NAME = "selectedCityName"
        const val SELECTED_CITY_CODE = "selectedCityCode"
    }

    object ErrorMessages {
        /**
         * These are literal English strings, not resource lookups.
         */
        const val ORDER_ID_REQUIRED = "orderId is required"
        const val COUPON_ID_REQUIRED = "couponId is required"
        const val SUBMIT_REQUEST_REQUIRED = "submit request is required"
        const val OPEN_EXTERNAL_LINK_ERROR_PREFIX = "Error opening external link: "
    }

    object MessageKeys {
        const val BLACKLIST_PHONE_EXISTS = "blacklist_phone_exists"
        const val FREE_BENEFIT_CLAIMED = "free_benefit_claim"
        const val FREE_BENEFIT_CLAIM_END = "free_benefit_claim_end"
        const val FREE_BENEFIT_USED = "free_benefit_used"
        const val FREE_BENEFIT_USE_TIME_END = "free_benefit_use_time_end"
        const val FREE_BENEFIT_INACTIVE = "free_benefit_inactive"
    }

    object DialogTags {
        const val CONTACT_TIME_RANGE_DIALOG = "ContactTimeRangeDialog"
    }

    object SubmitForm {
        /**
         * The remark tip count of 80 sits below the maximum of 100.
         */
        const val REMARK_TIP_COUNT = 80
        const val REMARK_MAX_COUNT = 100
        /**
         * The separator has a space on each side, so splitting a joined range must use the same
         * three-character string.
         */
        const val CONTACT_TIME_SEPARATOR = " - "
    }

    object FragmentResultKeys {
        const val SELECTED_STORE_RESULT = "key_selected_store_result"
        const val SELECTED_CITY_RESULT = "key_selected_city_result"
        const val EDIT_USER_INFO_RESULT = "key_update_user_info_result"
        const val EDIT_USER_NAME = "key_delivery_userName"
        const val EDIT_PHONE_NO = "key_delivery_phoneNumber"
    }

    object Clipboard {
        const val REDEMPTION_CODE_LABEL = "redemption_code"
    }
}
