/*
 * Holds one concierge feedback submission as an immutable data class.
 */
package com.dordarex.whisperschina.service.wccs.request

/**
 * City, contact details, reason, image names and exclusive benefits may be null; every other field
 * must be given.
 */
data class SubmitConciergeFeedbackRequest(
    val category: String,
    val conciergeTagId: Int,
    val conciergeTag: String,
    val provinceCode: String,
    val cityCode: String?,
    val province: String,
    val city: String?,
    val contactUserName: String?,
    val contactPhoneNo: String?,
    val benefitDescription: String,
    val reason: String?,
    val imageNameList: List<String>?,
    val exclusiveBenefits: String?
)
