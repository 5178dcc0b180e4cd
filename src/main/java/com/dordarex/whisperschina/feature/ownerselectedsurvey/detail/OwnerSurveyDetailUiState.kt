package com.dordarex.whisperschina.feature.ownerselectedsurvey.detail

import com.dordarex.whisperschina.core.base.ViewLoadStatus

/**
 * 用途: 選定問卷詳情頁快照。
 */
data class OwnerSurveyDetailUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val viewStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    val detail: OwnerSurveyDetailContent? = null,
    val isPhoneVisible: Boolean = false,
    val imagePreviewIndex: Int? = null,
)
