/*
 * Holds the display fields of one survey entry; contact details, exclusive benefits and creation
 * time may be absent.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.detail

data class OwnerSurveyDetailContent(
    val category: String,
    val cityText: String,
    val tagTitle: String,
    val benefitName: String,
    val reason: String,
    val contactUserName: String?,
    val contactPhoneNo: String?,
    val exclusiveBenefits: String?,
    val imageUrls: List<String>,
    val createTime: Long?,
) {
    /**
     * Exact, case-sensitive match with the constant; any other category reads as false.
     */
    val isSelfNominate: Boolean
        get() = category == CATEGORY_SELF_NOMINATE

    companion object {
        const val CATEGORY_SELF_NOMINATE = "self_nominate"
    }
}
