/*
 * Declares the services that the base fragments obtain by Koin injection, covering bottom-view
 * visibility, navigation and route lookup, permissions, toolbar and back handling, web views,
 * environment values, loading dialogs and authenticated image requests. The base fragments call
 * showBottomView from their lifecycle callbacks, and BaseHomeFragment also calls
 * homeViewCreateShowCelebration once its view exists.
 */
package com.dordarex.whisperschina.core.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import coil.request.ImageRequest
import com.dordarex.whisperschina.common.permission.PermissionCallback
import java.util.Locale
import com.dordarex.whisperschina.navigationroute.RouteNodeInfo

/**
 * Each base class resolves this lazily with inject, so an implementation must be registered with
 * Koin before the first lifecycle callback that uses it.
 */
interface BaseModuleInterface {
    /**
     * show is true to display the bottom view of the activity and false to hide it.
     */
    fun showBottomView(activity: Activity, show: Boolean)
    fun getTabName(fragment: Fragment): String
    fun onChatItemClick(fragment: Fragment, viewName: String)
    /**
     * Same as the two-argument overload, but it also passes a Bundle of arguments.
     */
    fun onChatItemClick(fragment: Fragment, viewName: String, args: Bundle)
    fun homeViewCreateShowCelebration(fragment: Fragment)
    /**
     * The result is nullable, so callers must handle a path that has no node.
     */
    fun findNodeByPath(path: String): RouteNodeInfo?
    fun launchPermissions(
        fragment: BaseFragment,
        permissions: Array<String>,
        callback: PermissionCallback,
    )

    //登出用的广播
    fun huaWeiStatusReceiver(): BroadcastReceiver

    //华为定制登出用
    fun actionHuaweiStatusBar(): String

    // 根据 fragment 添加 toolbar 并添加 onBackPressed
    fun addToolbarWithPressHandler(fragment: Fragment, toolbar: Toolbar?)

    // 打开三方应用的act
    fun openAction(fragment: Fragment, appAction: String)

    // 获取基本 URL
    fun getBaseUrl(): String

    // 获取语言地域参数
    fun getRegion(): String

    // 获取 app layer
    fun getLayer(): String

    // 获取 Locale
    fun getLocal(): Locale

    // 获取环境变量
    fun getAppEnvironmentParams(): Map<String, String>

    // 打开 h5
    fun webViewOpenRRLink(activity: Activity?, linkUrl: String)

    // webview 报错处理
    fun webViewHttpErrorCallback(webview: WebView?)

    // used for asset html
    val assetLoaderHost: String

    //Permission handle observer
    fun permissionHandleObserver(activity: FragmentActivity): DefaultLifecycleObserver

    //Loading
    fun loadingDialog(
        context: Context,
        text: String? = "",
        canTouch: Boolean = false,
        useAltFocusableIm: Boolean = false,
    ): DialogFragment

    //Coil
    fun createCoilUrlAuthHeaderRequest(url: String, context: Context): ImageRequest

    //This controls the minimum permissions we require when saving or downloading images
    fun getImageStoragePermission(): Array<String>
}
