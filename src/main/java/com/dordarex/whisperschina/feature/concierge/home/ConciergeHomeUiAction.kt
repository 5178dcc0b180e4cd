/*
 * One-off commands from the concierge home screen, sealed so a when over them can cover every
 * case: open chat, an article, an action or a route, or show one of three kinds of toast.
 */
package com.dordarex.whisperschina.feature.concierge.home

import com.dordarex.whisperschina.core.base.UiAction

sealed interface ConciergeHomeUiAction : UiAction {
    data object OpenChat : ConciergeHomeUiAction

    /**
     * Only contentId and entrance are required; badge type and label default to null.
     */
    data class OpenArticleDetail(
        val contentId: Long,
        val entrance: String,
        val articleBadgeType: String? = null,
        val articleLabel: String? = null
    ) : ConciergeHomeUiAction

    data class OpenAction(
        val action: String,
        val args: Map<String, String>? = null
    ) : ConciergeHomeUiAction

    data class OpenRoute(
        val path: String,
        val args: Map<String, String>? = null
    ) : ConciergeHomeUiAction

    data object ShowOwnerPickedFilterToast : ConciergeHomeUiAction

    data class ShowToastRes(val resId: Int) : ConciergeHomeUiAction

    data class ShowToast(val message: String) : ConciergeHomeUiAction
}
