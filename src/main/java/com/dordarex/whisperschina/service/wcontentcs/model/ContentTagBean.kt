/*
 * Unlike ConciergeTagDto, the id here is an Int and neither field may be null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ContentTagBean(
    val tagId: Int,
    val tag: String
)
