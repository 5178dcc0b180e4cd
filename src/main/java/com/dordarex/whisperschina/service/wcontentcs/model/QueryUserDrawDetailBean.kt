/*
 * Immutable data class holding a full record keyed by an order id, which gathers draw, prize,
 * gallery, contact and address fields together with two status enums.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * All 22 properties are nullable except userDrawStatusDescription, and equals, hashCode and copy
 * cover every one of them.
 */
data class QueryUserDrawDetailBean(
    val orderId: String?,
    val luckyDrawId: Int?,
    val contentId: Long?,
    val headLine: String?,
    val backgroundImage: String?,
    val luckyDrawTag: String?,
    val luckyDrawDate: String?,
    val prize: PrizeBean?,
    val gallery: GalleryBean?,
    val userName: String?,
    val phoneNo: String?,
    val provinceCode: String?,
    val cityCode: String?,
    val province: String?,
    val city: String?,
    val street: String?,
    val note: String?,
    val userDrawStatus: UserLuckyDrawStatus?,
    val userDrawStatusDescription: String,
    val addressStatus: LuckyDrawAddressStatus?,
    val userDrawCreateTime: String?,
    val userDrawUpdateTime: String?
)
