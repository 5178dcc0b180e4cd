/*
 * Maps one detail-page UiAction to its effect: NavigateBack pops the NavController back stack, and
 * ShowToast shows its message as a toast.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.detail

import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast

/**
 * 用途: 處理選定問卷詳情頁的單次事件。
 */
internal suspend fun handleOwnerSurveyDetailAction(
    navController: NavController,
    action: UiAction,
) {
    // Any UiAction outside these two cases matches no branch and is ignored.
    when (action) {
        OwnerSurveyDetailUiAction.NavigateBack -> navController.popBackStack()
        is OwnerSurveyDetailUiAction.ShowToast -> showToast(null, action.message)
    }
}
