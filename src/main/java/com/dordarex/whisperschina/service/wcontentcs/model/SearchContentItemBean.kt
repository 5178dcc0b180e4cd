/*
 * Holds one search result's fields and derives display text from them: a location-and-date line
 * and a tag list.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class SearchContentItemBean(
    val contentId: Long?,
    val title: String?,
    val description: String?,
    val contentType: String?,
    val contentTypeId: Long?,
    val tags: List<ContentTagBean>?,
    val imageUrl: String?,
    val publishChannel: PublishChannel?,
    val activityStatus: ActivityStatus?,
    val activityLocation: String?,
    val activityDate: String?,
    val cityName: String?
) {
    /**
     * Joins the non-empty location and date with " | "; if only one is present it appears alone,
     * and if neither is, the result is empty.
     */
    fun getDisplayLocationAndDate(): String {
        val parts = mutableListOf<String>()
        if (!activityLocation.isNullOrEmpty()) parts.add(activityLocation)
        if (!activityDate.isNullOrEmpty()) parts.add(activityDate)
        return parts.joinToString(" | ")
    }

    fun getDisplayTags(): List<String> = buildList {
        tags?.forEach { tag ->
            add(tag.tag)
        }
        // The city is appended after the content tags only when it is non-blank, so a null tag
        // list still yields the city alone.
        cityName?.takeIf { it.isNotBlank() }?.let { add(it) }
    }
}
