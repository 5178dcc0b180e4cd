/*
 * Provides fragment helpers for the home page. The main one shows a confirmation popup before
 * leaving the app for an external link. Confirming runs the caller's callback and then opens the
 * URL with an ACTION_VIEW intent. Cancelling runs only the cancel callback. A separate helper
 * builds a placeholder bitmap sized from the screen width for image slots.
 */
package com.dordarex.whisperschina.feature.homepage.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment

import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.glide.GlidePlaceholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.utilities.ScreenUtils

import timber.log.Timber

import com.dordarex.whisperschina.R
import unnamed.StringResourceIds

private inline fun runThenOpenLink(function: () -> Unit, fragment: Fragment, otherLink: String, view: View) {
    function.invoke()
    openLink(fragment.requireContext(), otherLink)
}

private inline fun runCallback(function: () -> Unit, view: View) {
    function.invoke()
}

/**
 * Width is the screen width minus the margin converted to pixels, and height is width times
 * aspectRatio. For example, a width of 900 px with the default 4/3 gives a height of 1200.
 */
fun createPlaceholderPicture(context: Context, bothEdgeMargin: Dp, aspectRatio: Float = 4f / 3f): ImageBitmap {
    val screenWidth = ScreenUtils.getScreenW(context)
    val screenWidthDp = ScreenUtils.dp2px(context, bothEdgeMargin.value)
    val width = screenWidth - screenWidthDp
    return GlidePlaceholderDrawable(
        context,
        context.resources,
        R.drawable.base_ic_placeholder_logo,
        PlaceholderType.TypeCenterMax
    ).toBitmap(width, (width * aspectRatio).toInt(), null).asImageBitmap()
}

/** Open link to default app */
private fun openLink(context: Context, url: String) {
    try {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets the intent start even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent is started only if some installed app resolves it; otherwise nothing happens.
        // Parse or start failures are logged, not thrown.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        Timber.e(e, "Error opening external link: $url")
    }
}

fun Fragment.showOpenOtherAppDialog(externalUrl: String?, confirmCallback: () -> Unit, cancelCallBack: () -> Unit) {
    // A null or blank URL shows no dialog, and neither callback runs.
    if (!externalUrl.isNullOrBlank()) {
        val dialog = NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResourceIds.bespoke_detail_open_other_app_popup_title))
            .setDescription(getString(StringResourceIds.bespoke_detail_open_other_app_popup_description))
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResourceIds.bespoke_detail_open_other_app_popup_confirm_button_title)) {
                // The confirm callback runs before the link opens, so its side effects happen
                // first.
                runThenOpenLink(confirmCallback, this, externalUrl, it)
            }
            .setCancelBtn(getString(StringResourceIds.bespoke_detail_open_other_app_popup_cancel_button_title)) {
                runCallback(cancelCallBack, it)
            }
            .setShowLogo(false)
        dialog.show(childFragmentManager, "showOpenOtherAppDialog")
    }
}
