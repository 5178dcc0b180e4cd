/*
 * Holds one recommendation's headline text, image URL, content identity, status and publish
 * channel. Every field is nullable, so callers must handle absent values.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wcontentcs.model.PublishChannel

data class RecommendationItem(
    val headLine: String?,
    val topLine: String?,
    val contentId: Long?,
    val backgroundImageUrl: String?,
    val status: String?,
    val contentType: String?,
    val publishChannel: PublishChannel?,
    val contentTypeId: String?
)
