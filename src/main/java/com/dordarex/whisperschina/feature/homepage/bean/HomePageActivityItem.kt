package com.dordarex.whisperschina.feature.homepage.bean

import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityType

/**
 * Activity item for displaying in homepage activity list
 *
 * This data class represents a single activity card in the activity list.
 *
 * @property backgroundImage Activity background image URL
 * @property contentId Activity ID
 * @property headLine Activity title/headline
 * @property city City location of the activity (may be empty, will be hidden if empty)
 * @property activityDate Activity date
 * @property activityStatus Activity status (mutable)
 * @property activityTagId Activity tag ID
 * @property activityTag Activity tag name
 * @property tagList List of Section tags
 * @property publishChannel Publishing channel
 */
data class HomePageActivityItem(
    val backgroundImage: String?,
    val contentId: Long?,
    val headLine: String?,
    val city: String?,
    val activityDate: String?,
    var activityStatus: ActivityStatus?,
    val activityTagId: Int,
    val activityTag: String?,
    val tagList: List<SectionTag>?,
    val publishChannel: String?,
    val activityTemplate: ActivityType? = null // Activity template type, null if not available
) {
    /**
     * Get formatted display string for city and date
     * Returns "city | date", or only the non-empty part
     */
    fun getDisplayCityAndDate(): String {
        // Null or empty parts are skipped, so no stray separator appears. City "Paris" and date
        // "Sat" give "Paris | Sat", a missing city gives "Sat", and neither gives an empty string.
        val parts = mutableListOf<String>()
        if (!city.isNullOrEmpty()) {
            parts.add(city)
        }
        if (!activityDate.isNullOrEmpty()) {
            parts.add(activityDate)
        }
        // joinToString adds the separator only between items, never before the first or after the
        // last.
        return parts.joinToString(" | ")
    }
}
