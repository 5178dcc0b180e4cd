/*
 * A page of lucky draw records together with a nullable page size.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class LuckyDrawHistoryBean(
    val luckyDrawList: List<LuckyDrawDetail>?,
    val pageSize: Int?
)
