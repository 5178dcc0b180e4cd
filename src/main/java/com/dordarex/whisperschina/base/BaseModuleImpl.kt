/*
 * Implements BaseModuleInterface by forwarding each hook to this app's config, stores, permission
 * helpers, navigation extensions and activities, so shared base code can reach them through one
 * interface. Locale, base URL and host come from RegionVersionConfig, and auth state comes from
 * UserInfoStore. Two paths attach an Authorization header built from the stored token type and
 * access token, and they add it only for URLs whose host equals the configured host. Chat entry
 * points check coin-check approval and the page-level call-to-action flag before navigating.
 */
package com.dordarex.whisperschina.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.navigation.fragment.findNavController
import coil.request.ImageRequest
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.jumpToChat
import com.example.myjetpackapplication.extensions.openMessageLink
import com.example.myjetpackapplication.extensions.showBottomView
import com.example.myjetpackapplication.extensions.showCoinCheckingDialog
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.HuaWeiStatusReceiver
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.common.RouteNodeManager
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.common.permission.PermissionHandleObserver
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.BaseFragment
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.dialogs.WhispersLoadingViewDialog
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.home.ActionPathType
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.network.basic.RefreshTokenController
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.store.UserInfoStore
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.runBlocking
import unnamed.ViewIds
import com.dordarex.whisperschina.navigationroute.RouteNodeInfo

class BaseModuleImpl: BaseModuleInterface {

    override fun getLocal(): Locale = RegionVersionConfig.locate

    override fun getBaseUrl(): String = RegionVersionConfig.baseUrl

    override val assetLoaderHost: String get() = RegionVersionConfig.host

    override fun permissionHandleObserver(activity: FragmentActivity): DefaultLifecycleObserver = PermissionHandleObserver(activity.activityResultRegistry)

    override fun launchPermissions(
        fragment: BaseFragment,
        permissions: Array<String>,
        callback: PermissionCallback)
    = fragment.launchPermissions(permissions, callback)

    /**
     * Returns a new receiver instance on each call.
     */
    override fun huaWeiStatusReceiver(): BroadcastReceiver {
        return HuaWeiStatusReceiver()
    }

    override fun actionHuaweiStatusBar(): String {
        return "com.huawei.intent.action.CLICK_STATUSBAR"
    }

    override fun getImageStoragePermission(): Array<String> {
        return PermissionUtil.getImageStoragePermission()
    }

    /**
     * A null text becomes an empty string, and the passed context is not used.
     */
    override fun loadingDialog(context: Context, text: String?, canTouch: Boolean, useAltFocusableIm: Boolean): DialogFragment = WhispersLoadingViewDialog.create(text.orEmpty(), canTouch, useAltFocusableIm)

    /**
     * Blocks the calling thread until the token refresh finishes. On success it reloads the
     * WebView's current URL, adding the Authorization header only for the app's own host. On
     * failure the whole app logs out. A WebView with no URL is left as it is.
     */
    override fun webViewHttpErrorCallback(view: WebView?) {
        runBlocking {
            val result = RefreshTokenController.getInstance().refreshToken()
            if (result) {
                val headerMap = HashMap<String, String>()
                val userInfo = UserInfoStore.get().userInfo
                // Example: token_type "Bearer" and access_token "abc" give "Bearer abc"; with no
                // stored user, both parts become the text "null".
                headerMap["Authorization"] = "${userInfo?.token_type} ${userInfo?.access_token}"
                view?.url?.let {
                    if (isAppHost(it)) {
                        view.loadUrl(it, headerMap)
                    } else {
                        view.loadUrl(it)
                    }
                }
            } else {
                BaseApplication.get().logout()
            }
        }
    }

    /**
     * Only the host part is compared. A null URL, a URL without a host, or any parse exception
     * counts as not the app host.
     */
    private fun isAppHost(url: String?): Boolean {
        return try {
            url?.toUri()?.host == RegionVersionConfig.host
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds the request on the application base context, not the passed one. The header is added
     * only when the URL host matches the configured host and a user is stored. Any parse exception
     * leaves the flag false, so the request goes out without a header.
     */
    override fun createCoilUrlAuthHeaderRequest(url: String, context: Context): ImageRequest {
        var pictureUrl = false
        try {
            val uri = url?.toUri()
            pictureUrl = uri?.host == RegionVersionConfig.host && UserInfoStore.get().userInfo != null
        } catch (e: Exception) {
        }

        return if (pictureUrl) {
            ImageRequest.Builder(Objects.requireNonNull(BaseApplication.get().baseContext)).data(url)
                .addHeader("Authorization", "${UserInfoStore.get().userInfo?.token_type} ${UserInfoStore.get().userInfo?.access_token}").build()
        } else {
            ImageRequest.Builder(Objects.requireNonNull(BaseApplication.get().baseContext)).data(url).build()
        }
    }

    override fun addToolbarWithPressHandler(fragment: Fragment, toolbar: Toolbar?) {
        toolbar?.let { fragment.enableDarkToolbar(it) }
    }

    /**
     * Coin-check status defaults to approved when no profile is stored. An approved user goes
     * straight to chat only if the page-level call-to-action is enabled, with null counting as
     * disabled; otherwise the guide dialog opens with source 1. An unapproved user gets the
     * coin-checking dialog.
     */
    override fun onChatItemClick(fragment: Fragment, viewName:String) {
        val status = ProfileStore.getProfile()?.isCoinCheckApproved() ?: true
        if (status) {
            if (PageLevelStore.getPageLevelBean()?.contentDetail?.cta?.isEnable() == true) {
                fragment.activity?.jumpToChat(viewName, null)
            } else {
                with(NavControllerExtension) {
                    fragment.findNavController().navigateSafe(ViewIds.rrGuideDialogFragment, bundleOf(
                        "source" to 1
                    ))
                }
            }
        } else {
            fragment.activity?.showCoinCheckingDialog()
        }
    }

    /**
     * Makes the same decision as the overload above but passes args on to the chat screen; the
     * guide dialog still gets only source 1.
     */
    override fun onChatItemClick(fragment: Fragment, viewName: String, args: Bundle) {
        val status = ProfileStore.getProfile()?.isCoinCheckApproved() ?: true
        if (status) {
            if (PageLevelStore.getPageLevelBean()?.contentDetail?.cta?.isEnable() == true) {
                fragment.activity?.jumpToChat(viewName, args)
            } else {
                with(NavControllerExtension) {
                    fragment.findNavController().navigateSafe(ViewIds.rrGuideDialogFragment, bundleOf(
                        "source" to 1
                    ))
                }
            }
        } else {
            fragment.activity?.showCoinCheckingDialog()
        }
    }

    /**
     * An action that cannot be parsed into a navigation bean is ignored silently, and so is a
     * fragment with no activity.
     */
    override fun openAction(fragment: Fragment, action: String) {
        action.toNavigationBean()?.apply {
            fragment.activity?.openMessageLink(this)
        }
    }

    override fun findNodeByPath(path: String): RouteNodeInfo? = RouteNodeManager.node(path)

    /**
     * These are constants rather than values read from RegionVersionConfig or RegionManager, so
     * they stay the same whatever region is active.
     */
    override fun getAppEnvironmentParams(): Map<String, String> = mapOf(
        "region" to "cnProd",
        "env" to "prod",
        "version_name" to "4.4.0",
        "version_code" to "4977")


    /**
     * Unlike openAction, this opens the link with ActionPathType.CUSTOM as its path type.
     */
    override fun webViewOpenRRLink(activity: Activity?, link: String) {
        link.toNavigationBean()?.let { bean ->
            activity?.openMessageLink(bean, ActionPathType.CUSTOM)
        }
    }

    /**
     * Shows the celebration only when the host is a HomeActivity at its root fragment and
     * LayerUpdateViewModel reports that one is due.
     */
    override fun homeViewCreateShowCelebration(fragment: Fragment) {
        (fragment.activity as? HomeActivity)?.takeIf { it.isRootFragment() }?.let {
            if (LayerUpdateViewModel.needShowCelebration()) {
                (fragment.activity as HomeActivity?)?.showCelebrationFragment()
            }
        }
    }

    override fun getRegion(): String {
        return RegionManager.get().region.name
    }

    override fun showBottomView(activity: Activity, show: Boolean) {
        activity.showBottomView(show)
    }

    /**
     * An empty string means no profile or no layer.
     */
    override fun getLayer(): String {
        return ProfileStore.getProfile()?.layer ?: ""
    }

    /**
     * An empty string means the host activity is not a HomeActivity.
     */
    override fun getTabName(fragment: Fragment): String {
        return (fragment.activity as? HomeActivity)?.tabName() ?: ""
    }
}
