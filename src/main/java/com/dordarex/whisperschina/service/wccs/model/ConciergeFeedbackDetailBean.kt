/*
 * Immutable record of one feedback entry, with its tag, region, contact, benefit text, reason,
 * images and creation time.
 */
package com.dordarex.whisperschina.service.wccs.model

/**
 * None of the fifteen nullable properties has a default, so each must be passed, even as null.
 */
data class ConciergeFeedbackDetailBean(
    val feedbackId: String?,
    val category: String?,
    val conciergeTagId: Int?,
    val conciergeTag: String?,
    val provinceCode: String?,
    val cityCode: String?,
    val province: String?,
    val city: String?,
    val contactUserName: String?,
    val contactPhoneNo: String?,
    val benefitDescription: String?,
    val reason: String?,
    val imageUrlList: List<String>?,
    val exclusiveBenefits: String?,
    val createTime: Long?
)
