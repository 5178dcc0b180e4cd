/*
 * Holds one gift order's headline, prize, address status and recipient shipping details, plus a
 * claim limit in days; every field is nullable.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * As a data class, equality, hashing and copy cover every field.
 */
data class CDGiftDeliveryBean(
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
    // 认领天数限制
    val claimLimitDays: Int?
)
