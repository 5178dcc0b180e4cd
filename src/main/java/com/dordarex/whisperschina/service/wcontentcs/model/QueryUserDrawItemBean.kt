/*
 * All-nullable summary record that uses a subset of the detail bean's fields and adds a giftType.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryUserDrawItemBean(
    val orderId: String?,
    val headLine: String?,
    val backgroundImage: String?,
    val luckyDrawTag: String?,
    val luckyDrawDate: String?,
    val userDrawStatus: UserLuckyDrawStatus?,
    val addressStatus: LuckyDrawAddressStatus?,
    val giftType: GiftType?
)
