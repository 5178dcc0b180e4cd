/*
 * Implements MapAPI with the Tencent map app. markerInMapApp shows a bottom dialog, and its
 * navigate button opens a qqmap marker URI in the map app, with the key read from meta-data at
 * construction passed as the referer. If the map app can't be started, the code tries an app
 * market page for the map package and then a web download page. Only a FragmentActivity context
 * can host the dialog; any other context is logged and gives null.
 */
package com.dordarex.whisperschina.common.map

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.dordarex.whisperschina.databinding.DialogMapPromptBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Language

import timber.log.Timber

import unnamed.WtfLogger

class TencentMapAPIImpl(application: Application) : MapAPI {

    /**
     * Stays null if the package lookup fails, and the URI then carries the text null as its
     * referer.
     */
    private var key: String? = null

    init {
        try {
            val metaData = application.packageManager.getApplicationInfo(
                application.packageName,
                PackageManager.GET_META_DATA
            ).metaData
            key = metaData.getString("TencentMapSDK")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
        }
    }

    private fun markerUri(
        coord: LatLng,
        address: String?,
        title: String?
    ): Uri {
        // A null title or address becomes empty text, and the values go into the URI as given. For
        // example, coordinates 39.9,116.4 with no title give marker=coord:39.9,116.4;title:;addr:.
        return Uri.parse("qqmap://map/marker?marker=coord:${coord.latitude},${coord.longitude};title:${title ?: ""};addr:${address ?: ""}&referer=$key")
    }

    private fun navigateToHuaWeiMarket(context: Context) {
        val url = "appmarket://details?id=$TENCENT_MAP_PACKAGE_NAME"
        var uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // resolveActivity checks that some app can handle the market URI before starting it, so a
        // missing market leads to the web fallback instead of an exception.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // 应用市场不可用时，指定 url 跳转到腾讯地图下载页
            val brand = Build.BRAND
            val model = Build.MODEL
            Timber.w("Unable to open a tencent map app or huawei app market from the device($brand $model)")

            val downloadPageUrl = "https://pr.map.qq.com/j/tmap/download"
            uri = Uri.parse(downloadPageUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If nothing can open the web page either, the only trace is the warning logged above.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    private fun navigateToTencentMap(
        context: Context,
        coord: LatLng,
        address: String?,
        title: String?
    ) {

        val intent = Intent(Intent.ACTION_VIEW, markerUri(coord, address, title))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // startActivity throws when no app handles the qqmap scheme, and any exception here sends
        // the user to the market fallback.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            val brand = Build.BRAND
            val model = Build.MODEL
            Timber.w(
                e,
                "Unable to open a tencent map app from the device($brand $model)"
            )
            navigateToHuaWeiMarket(context)
        }
    }

    private fun showMapDialog(
        context: Context,
        showSendToCar: Boolean,
        navigateToMap: (() -> Unit)? = null,
        sendToCarAction: (() -> Unit)? = null
    ): DialogMapPromptBinding? {

        if (context is FragmentActivity) {
            val searchDialogTag = "searchInMap"
            val supportFragmentManager = context.supportFragmentManager
            // Only one map dialog is kept. A dialog already shown under the same tag is dismissed
            // before the new one is added.
            val previousDialog =
                supportFragmentManager.findFragmentByTag(searchDialogTag) as? DialogFragment
            if (previousDialog != null) {
                previousDialog.dismiss()
                Timber.d("previous dialog is dismissed")
            }
            val dialogViewBinding = DialogMapPromptBinding
                .inflate(LayoutInflater.from(context))
            val dialog = BottomWithAnimDialog(
                dialogViewBinding.root,
                ThemeStyle.DARK,
                true,
                false
            )

            // Each button closes the dialog before running its action.
            dialogViewBinding.navigateToMapBtn.setOnClickListener {
                dialog.dismiss()
                navigateToMap?.invoke()
            }

            val sendToCarBtn = dialogViewBinding.sendToCarBtn
            // The send-to-car button is shown and wired only when asked for. Otherwise GONE hides
            // it and removes its space.
            if (showSendToCar) {
                sendToCarBtn.visibility = View.VISIBLE
                dialogViewBinding.sendToCarBtn.setOnClickListener {
                    dialog.dismiss()
                    sendToCarAction?.invoke()
                }
            } else {
                sendToCarBtn.visibility = View.GONE
            }

            dialogViewBinding.cancelBtn.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show(supportFragmentManager, searchDialogTag)
            // Returns the binding so the caller can reach the dialog's views after it is shown.
            return dialogViewBinding
        } else {
            WtfLogger.wtf(context, " is not FragmentActivity")
        }
        return null
    }

    override fun mapLanguage(): Language {
        return Language.zh;
    }

    override fun markerInMapApp(
        context: Context,
        coord: LatLng,
        address: String?,
        title: String?,
        showSendToCar: Boolean,
        sendToCarAction: (() -> Unit)?
    ): DialogMapPromptBinding? {
        // The navigate action is wrapped in a lambda, so the map app opens only when the user taps
        // the button.
        return showMapDialog(
            context,
            showSendToCar,
            { navigateToTencentMap(context, coord, address, title) },
            sendToCarAction
        )
    }

    companion object {
        private const val TENCENT_MAP_PACKAGE_NAME = "com.tencent.map"
    }
}
