/*
 * One lucky draw record; every field is nullable and may be absent.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class LuckyDrawDetail(
    val luckyDrawId: Int?,
    val contentId: Long?,
    val headLine: String?,
    val year: String?
)
