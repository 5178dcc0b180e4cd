/*
 * Holds one activity list entry whose fields may all be null, and derives two non-null values from
 * it for display: a tag list and a city-and-date label.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ActivityListItemBean(
    val contentId: Long?,
    val headLine: String?,
    val city: String?,
    val activityDate: String?,
    val activityStatus: ActivityStatus?,
    val activityTagId: Int?,
    val activityTag: String?,
    val tagList: List<ContentTagBean>?,
    val publishChannel: String?,
    val backgroundImage: String?,
    val createTime: Long?,
    val updateTime: Long?,
    val activityTemplate: ActivityType? = null,
) {
    val allTags: List<ContentTagBean>
        get() {
            // A null tagList yields a new empty list, so callers can iterate without null checks.
            return tagList ?: mutableListOf()
        }

    /**
     * city and date display on the page
     */
    val displayCityAndDate: String
        get() {
            val detailTimeAndCity = mutableListOf<String?>()
            if (!city.isNullOrEmpty()) {
                detailTimeAndCity.add(city)
            }
            if (!activityDate.isNullOrEmpty()) {
                detailTimeAndCity.add(activityDate)
            }
            // Null or empty parts are skipped: both set gives "city | date", only one gives that
            // part alone, and neither gives an empty string.
            return detailTimeAndCity.joinToString(separator = " | ")
        }
}
