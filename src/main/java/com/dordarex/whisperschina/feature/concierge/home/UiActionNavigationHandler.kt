/*
 * Carries out one-shot UI actions from the concierge home screen. Navigation actions go to
 * navController, either by action or by path, with their arguments turned into a Bundle. Article
 * details use a fixed path with a bundle built here. OpenChat is handed to onChatClick. The toast
 * cases show either a string resource resolved through context or a message that is already built.
 */
package com.dordarex.whisperschina.feature.concierge.home

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ext.toBundle
import com.dordarex.whisperschina.navigationroute.navigateByAction
import com.dordarex.whisperschina.navigationroute.navigateByPath
import unnamed.StringResourceIds7

internal class UiActionNavigationHandler(
    private val navController: NavController,
    private val onChatClick: () -> Unit,
    private val context: Context
) : suspend (UiAction) -> Unit {
    override suspend fun invoke(uiAction: UiAction) {
        when (uiAction) {
            is ConciergeHomeUiAction.OpenAction -> {
                navController.navigateByAction(
                    uiAction.action,
                    uiAction.args.toBundle()
                )
            }

            is ConciergeHomeUiAction.OpenRoute -> {
                navController.navigateByPath(
                    uiAction.path,
                    uiAction.args.toBundle()
                )
            }

            is ConciergeHomeUiAction.OpenArticleDetail -> {
                // The article detail bundle always carries entrance and contentId, plus a fixed
                // recommendType of concierge.
                navController.navigateByPath(
                    "/content/detail",
                    bundleOf(
                        "entrance" to uiAction.entrance,
                        "contentId" to uiAction.contentId,
                        "recommendType" to "concierge"
                    ).apply {
                        // Badge type and label are added only when non-null, so the destination
                        // finds those keys absent rather than null.
                        uiAction.articleBadgeType?.let { putString("articleBadgeType", it) }
                        uiAction.articleLabel?.let { putString("articleLabel", it) }
                    }
                )
            }

            ConciergeHomeUiAction.OpenChat -> onChatClick()

            is ConciergeHomeUiAction.ShowToastRes -> {
                showToast(null, context.getString(uiAction.resId))
            }

            ConciergeHomeUiAction.ShowOwnerPickedFilterToast -> {
                // Only this toast passes an explicit duration; the other toast cases use
                // showToast's default.
                showToast(
                    null,
                    context.getString(StringResourceIds7.concierge_home_owner_picked_filter_toast),
                    duration = 1
                )
            }

            is ConciergeHomeUiAction.ShowToast -> showToast(null, uiAction.message)
        }
    }
}
