/*
 * Holds the screen's load status, loading-dialog flag and last error; viewLoadStatus starts as
 * IDLE.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.history

import com.dordarex.whisperschina.core.base.ViewLoadStatus

data class LuckyDrawHistoryUIState(
    var viewLoadStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    val isLoading: Boolean = false,
    val exception: Exception? = null,
)
