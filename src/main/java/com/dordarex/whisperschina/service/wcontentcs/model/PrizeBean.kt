/*
 * Describes one prize by name, type, count and description, all nullable.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class PrizeBean(
    val prizeName: String?,
    val prizeType: PrizeType?,
    val prizeCount: Int?,
    val prizeDescription: String?
)
