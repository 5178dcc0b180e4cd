/*
 * Holds the user guide screen's state: the guide items, a load status that starts at IDLE, and the
 * exception shown when loading fails.
 */
package com.dordarex.whisperschina.feature.userguide

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.model.UserGuideItemBean

data class UserGuideUiState(
    val items: List<UserGuideItemBean> = listOf(),
    val viewState: ViewLoadStatus = ViewLoadStatus.IDLE,
    val exception: Exception? = null,
)
