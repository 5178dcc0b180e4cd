/*
 * Names one lucky draw and one gift box. Both fields are non-null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ExecuteLuckyDrawRequest(
    val luckyDrawId: Int,
    val giftBoxId: String,
)
