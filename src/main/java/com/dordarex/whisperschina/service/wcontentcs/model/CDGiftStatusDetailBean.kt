/*
 * Repeats the delivery fields without the claim limit and adds creation, update and claim times
 * and a status description.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * Times are plain strings, and nothing here parses or checks their format.
 */
data class CDGiftStatusDetailBean(
    val orderId: String?,
    val configId: Int?,
    val headLine: String?,
    val backgroundImage: String?,
    val cdGiftTag: String?,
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
    val cdGiftCreateTime: String?,
    val cdGiftUpdateTime: String?,
    val cdGiftStatusDescription: String?,
    val cdGiftClaimTime: String?
)
