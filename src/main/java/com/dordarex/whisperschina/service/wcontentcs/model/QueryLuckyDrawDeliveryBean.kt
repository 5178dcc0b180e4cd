/*
 * Holds one lucky draw delivery record: draw details, gallery, prize, address status, recipient
 * contact and address fields, a note and updateLimitHours, every one nullable.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * As a data class, equality and copy cover all eighteen properties.
 */
data class QueryLuckyDrawDeliveryBean(
    val orderId: String?,
    val luckyDrawId: Int?,
    val headLine: String?,
    val gallery: GalleryBean?,
    val backgroundImage: String?,
    val luckyDrawTag: String?,
    val luckyDrawDate: String?,
    val addressStatus: LuckyDrawAddressStatus?,
    val prize: PrizeBean?,
    val userName: String?,
    val phoneNo: String?,
    val provinceCode: String?,
    val cityCode: String?,
    val province: String?,
    val city: String?,
    val street: String?,
    val note: String?,
    val updateLimitHours: Int?
)
