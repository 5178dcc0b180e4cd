/*
 * Holds one registered-activity entry whose fields are all nullable, and rebuilds a display label
 * from tag and city on every read.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class MyRegisteredActivitiesItemModel(
    val registrationId: String?,
    val contentId: Long?,
    val registrationStatus: RegisterStatus?,
    val headLine: String?,
    val activityTagId: Int?,
    val activityTag: String?,
    val city: String?,
    val activityDate: String?,
    val backgroundImage: String?,
    val activityTemplate: ActivityType? = null
) {
    // Non-empty tag and city joined with " | "
    val displayTagAndCity: String
        get() {
            // Example: tag "Run" with a null city gives "Run", and both empty give an empty
            // string, so no stray separator appears.
            val list = ArrayList<String>()
            if (!activityTag.isNullOrEmpty()) {
                list.add(activityTag)
            }
            if (!city.isNullOrEmpty()) {
                list.add(city)
            }
            return list.joinToString(" | ")
        }
}
