/*
 * Holds the state of a prize delivery address form, with prize display fields and address fields,
 * all nullable with defaults, plus two values computed from them.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.delivery

import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawUtilities

data class DeliveryInformationUiState(
    val backgroundImage: String? = null,
    val headLine: String? = null,
    val tag: String? = null,
    val date: String? = null,
    val prizeName: String? = null,
    val prizeDescription: String? = null,
    val prizeCount: Int? = null,

    val phoneNo: String? = null,
    val userName: String? = null,
    val street: String? = null,

    val city: String? = null,
    val province: String? = null,
    val cityCode: String? = null,
    val provinceCode: String? = null,

    val note: String? = null,
    val updateLimitTime: Int? = null,

    var isAddAddress:Boolean = true
) {
    /**
     * Recomputed on every read from province and city, so it follows copies made with new values.
     */
    val area: String
        get() = LuckyDrawUtilities.getDisplayArea(this.province, this.city)

    val submitEnable: Boolean
        get() {
            // True only when all seven address fields are non-null and non-empty, while note stays
            // optional; a street of " " still counts as filled, since isNullOrEmpty does not trim.
            return !(userName.isNullOrEmpty() || city.isNullOrEmpty() || cityCode.isNullOrEmpty() ||
                    province.isNullOrEmpty() || provinceCode.isNullOrEmpty() ||
                    street.isNullOrEmpty() || phoneNo.isNullOrEmpty())
        }
}
