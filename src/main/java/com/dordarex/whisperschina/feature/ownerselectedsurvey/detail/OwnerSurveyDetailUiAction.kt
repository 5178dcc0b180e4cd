/*
 * Defines the two one-shot detail-page events that handleOwnerSurveyDetailAction turns into back
 * navigation or a toast.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.detail

import com.dordarex.whisperschina.core.base.UiAction

/**
 * 用途: 選定問卷詳情頁單次事件。
 */
sealed class OwnerSurveyDetailUiAction : UiAction {
    data object NavigateBack : OwnerSurveyDetailUiAction()

    data class ShowToast(val message: String) : OwnerSurveyDetailUiAction()
}
