/*
 * Carries the one non-null content id that identifies the requested activity.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ActivityDetailRequest(
    val contentId: Long
)
