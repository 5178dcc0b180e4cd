/*
 * Holds one activity's detail as plain values: content identity, display and share fields, tags,
 * and registration and activity times.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * Only contentId and registrationEndTime are non-null, and activityStatus is the one var, so it
 * can be reassigned after construction.
 */
data class ActivityDetailBean(
    val contentId: Long,
    val contentTypeId: Long?,
    val contentType: String?,
    val status: String?,
    val publishChannel: String?,
    val htmlUrl: String?,
    val backgroundImage: String?,
    val tagList: List<ContentTagBean>?,
    val headLine: String?,
    val sharedDescription: String?,
    val shareThumbUrl: String?,
    val shareHtmlUrl: String?,
    val shareEnabled: Boolean?,
    var activityStatus: ActivityStatus?,
    val registrationStartTime: Long?,
    val registrationEndTime: Long,
    val activityStartTime: Long?,
    val activityEndTime: Long?,
    val registrationStartTimeStr: String?
)
