/*
 * Holds one feed entry's flags, content ids and type, headline, background image, tags and create
 * and update times as a serializable value.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input missing any key, leaving
 * ids and texts null, tags empty and times zero.
 */
@Serializable
data class ConciergeFeedDto(
    val newTag: Boolean = false,
    val pickedTag: Boolean = false,
    val contentId: Long? = null,
    val contentTypeId: Long? = null,
    val contentType: String? = null,
    val headLine: String? = null,
    val backgroundImage: String? = null,
    val tagList: List<String> = emptyList(),
    val createTime: Long = 0L,
    val updateTime: Long = 0L
)
