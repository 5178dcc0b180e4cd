/*
 * Pairs an activity tag's numeric id with its text, both nullable.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ActivityTagBean(
    val activityTagId: Int?,
    val activityTag: String?,
)
