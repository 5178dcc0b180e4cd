/*
 * One-off toast events for the detail screen: a failure message, or the query-limit notice.
 */
package com.dordarex.whisperschina.home.profile.settings

import com.dordarex.whisperschina.core.base.UiAction

sealed class PICFToastUiAction: UiAction {
    data class QueryErrorToastAction(val msg: String): PICFToastUiAction()
    data object QueryLimitToastAction: PICFToastUiAction()
}
