/*
 * Turns a WallBoxException into feedback for the user. getMessage picks a localized text.
 * showError sends a business error marked DIALOG to a single tagged NormalPopup, and every other
 * case becomes a toast with that text. The popup is looked up by its tag first, so a repeat error
 * updates the existing dialog instead of stacking a new one.
 */
@file:JvmName("WallBoxExceptionKt")

package com.dordarex.whisperschina.model.wallbox

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.showToast
import unnamed.StringResourceIds7

fun WallBoxException.getMessage(context: Context): String {
    // Server, invalid-parameter and any other subtype keep this default; only the business and
    // no-network branches may replace it.
    var message: String? = context.getString(StringResourceIds7.common_server_error)
    when (this) {
        is WallBoxBusinessException -> {
            // Fall back to the generic server error when no business message is present
            message = businessInfo?.businessMessage ?: message
        }
        is WallBoxServerException -> {
        }
        is WallBoxInvalidParameterException -> {
        }
        is WallBoxNoNetworkException -> {
            message = context.getString(StringResourceIds7.network_error_toast)
        }
    }
    // Never null here, because getString returns a non-null string and the business branch falls
    // back to it.
    return message!!
}

fun WallBoxException.showError(context: Context, fm: FragmentManager) {
    if (this is WallBoxBusinessException &&
        businessInfo?.businessType == BusinessType.DIALOG
    ) {
        showErrorDialog(context, fm, businessInfo)
    } else {
        showToast(context, getMessage(context))
    }
}

private const val tagWallBoxErrorDialog = "wallBoxErrorDialog"
private fun showErrorDialog(
    context: Context,
    fm: FragmentManager,
    businessInfo: CommonBusinessInfo
) {
    // Reuse the fragment already registered under the tag, or create one if none exists.
    val normalPopup = fm.findFragmentByTag(tagWallBoxErrorDialog)
            as NormalPopup? ?: NormalPopup()

    // The title row is hidden when the title is null or empty, and only a confirm button is
    // offered.
    normalPopup.setShowTitle(!businessInfo.businessTitle.isNullOrEmpty())
        .setTitle(businessInfo.businessTitle)
        .setDescription(businessInfo.businessMessage)
        .setShowCancelBtn(false)
        .setShowConfirmBtn(true)
        .setConfirmBtn(context.getString(StringResourceIds7.already_known))
    // A reused popup that is already attached only gets its texts refreshed, so the same fragment
    // is not added twice.
    if (!normalPopup.isAdded) {
        normalPopup.show(fm, tagWallBoxErrorDialog)
    }
}
