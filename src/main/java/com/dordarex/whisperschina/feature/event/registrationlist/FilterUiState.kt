/*
 * Holds the filter's load status, its last exception and its list of activity tags; the defaults
 * are IDLE, null and empty.
 */
package com.dordarex.whisperschina.feature.event.registrationlist

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityTagBean

data class FilterUiState(
    val exception: Exception? = null,
    val viewLoadStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    val typeList: List<ActivityTagBean> = emptyList()
)
