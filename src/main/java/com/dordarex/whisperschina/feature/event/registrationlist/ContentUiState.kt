/*
 * Holds a content id and activity status pair, both null by default.
 */
package com.dordarex.whisperschina.feature.event.registrationlist

import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus

data class ContentUiState(
    val contentId: Long? = null,
    val activityStatus: ActivityStatus? = null
)
