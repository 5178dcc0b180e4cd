/*
 * Describes one gift by headline, GiftType and lucky-draw id, all of them nullable.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class HomePageGift(
    val headLine: String?,

    val giftType: GiftType?,
    val luckyDrawId: Int?
)
