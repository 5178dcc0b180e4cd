/*
 * Lets shared code ask an Activity, Fragment, view or string for UI behaviour without knowing
 * which screen it is. Most Activity extensions check the runtime type against BaseActivity,
 * HomeActivity or MainActivity and forward to that class's own member. For any other type they do
 * nothing, so callers can use them from any screen. The view helpers restyle buttons, scroll
 * nested containers back to the top and set up toolbars. The remaining helpers build a settings
 * popup, open system pages and check phone input against the current region's pattern.
 */
package com.example.myjetpackapplication.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.common.OnBackPressHandler
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.common.permission.PermissionExplainType
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.baseview.CustomSpeedLinearLayoutManager
import com.dordarex.whisperschina.core.base.baseview.DifferHeightAndCustomSpeedLLM
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.fadeIn
import com.dordarex.whisperschina.core.utilities.fadeOut
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.home.ActionPathType
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.widget.ListenChangeScrollView
import unnamed.DrawableResources3
import unnamed.LayoutIds
import com.dordarex.whisperschina.R
import androidx.appcompat.widget.TooltipCompat
import unnamed.ViewIds

/**
 * [Extension] ActivityUI功能扩展
 */

//region UI Setting Functions
/**
 * 设置当前Activity Loading框
 */
fun Activity.setLoading(
    viewsToEnable: List<Any?> = listOf(),
    text: String? = "",
    canTouch: Boolean = false,
    useAltFocusableIm: Boolean = false
) {
    // Only a BaseActivity shows the dialog; for any other Activity the call does nothing.
    if (this is BaseActivity) {
        showLoadingDialog(text, canTouch, useAltFocusableIm)
    }
}

/**
 * 设置当前Activity Loading框结束状态
 */
fun Activity.setLoadingFinished(viewsToEnable: List<Any?> = listOf()) {
    // Pairs with setLoading and, like it, has no effect outside a BaseActivity.
    if (this is BaseActivity) {
        setLoadingDialogFinish()
    }
}

/**
 * 获取当前Activity根布局
 */
fun Activity.rootView(): ViewGroup? = when (this) {
    is HomeActivity -> {
        binding.root
    }

    is MainActivity -> {
        binding.root
    }

    else -> {
        // Any other Activity yields null, so callers must handle a missing root.
        null
    }
}

/**
 * 设置底部Navigation可见性
 */
fun Activity.showBottomView(show: Boolean) {
    if (this is HomeActivity) {
        // Checking the current visibility first keeps a repeated call from restarting the 100 ms
        // fade; for example, show = true while already VISIBLE does nothing.
        if (show && binding.frameBottomView.visibility != View.VISIBLE) {
            binding.frameBottomView.fadeIn(100L)
        } else if (!show && binding.frameBottomView.visibility == View.VISIBLE) {
            binding.frameBottomView.fadeOut(100L)
        }
    }
}

/**
 * 显示Coin检查弹窗
 */
fun Activity.showCoinCheckingDialog() {
    // Inside the smart-cast branch, the unqualified call resolves to HomeActivity's member,
    // because members win over extensions, so this does not recurse.
    if (this is HomeActivity) showCoinCheckingDialog()
}

/**
 * 使视图内可滚动视图移动至顶部
 */
fun ViewGroup.scrollToTop() {
    // Walks only the direct children, and for each one the first matching branch wins. A child
    // that can still scroll up is reset by its type and is not searched further. A MotionLayout or
    // other ViewGroup that cannot scroll is searched recursively.
    when {
        childCount > 0 -> {
            for (subView in this.children) {
                when {
                    subView.canScrollVertically(-1) -> when (subView) {
                        is RecyclerView -> {
                            // The two custom layout managers get an animated scroll, and any other
                            // manager jumps to position 0 at once.
                            when (subView.layoutManager) {
                                is CustomSpeedLinearLayoutManager -> {
                                    subView.smoothScrollToPosition(0)
                                }

                                is DifferHeightAndCustomSpeedLLM -> {
                                    subView.smoothScrollToPosition(0)
                                }

                                else -> {
                                    subView.scrollToPosition(0)
                                }
                            }
                        }

                        is ListenChangeScrollView -> {
                            subView.smoothScrollTo(0, 0)
                        }

                        is ListView -> {
                            // setSelection(0) jumps the list straight to its first item.
                            subView.setSelection(0)
                        }

                        else -> {
                            subView.scrollTo(0, 0)
                        }
                    }

                    // Reached only when the MotionLayout cannot scroll up itself; progress 0
                    // returns it to its start state before its children are searched.
                    subView is MotionLayout -> {
                        subView.progress = 0f
                        subView.scrollToTop()
                    }

                    subView is ViewGroup -> {
                        subView.scrollToTop()
                    }
                }
            }
        }

        else -> {
            // An empty group has nothing to scroll.
            return
        }
    }

}

/**
 * [Button] 主要按钮样式设置
 */
fun Button.setPrimaryStyle() {
    (layoutParams as ViewGroup.LayoutParams).also {
        // 260 dp is converted to pixels for this screen's density. Reassigning layoutParams makes
        // the button lay out again. The cast above throws if the button has no layout params yet.
        it.width = ScreenUtils.dp2px(context, 260f)
        layoutParams = it
        setTextAppearance(R.style.ButtonStyle_Primary)
        setBackgroundResource(DrawableResources3.rr_primary_button_background_light)
        // Clears any left icon set by setBlackPillStyle, so switching back to this style leaves no
        // drawable behind.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

/**
 * [Button] 次要按钮样式设置
 */
fun Button.setBlackPillStyle(leftDrawableRes: Int) {
    (layoutParams as ViewGroup.LayoutParams).also {
        it.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = it
        setTextAppearance(R.style.ButtonStyle_BlackPill)
        setBackgroundResource(DrawableResources3.bg_vehicle_health_pill)
        setCompoundDrawablesWithIntrinsicBounds(leftDrawableRes, 0, 0, 0)
        // 69 dp of horizontal padding on each side, with no vertical padding.
        val padding = ScreenUtils.dp2px(context, 69f)
        setPadding(padding, 0, padding, 0)
    }
}

/**
 * 获取当前可能的Tab name
 */
fun Activity.tabName(): String = when (this) {
    is HomeActivity -> {
        // Resolves to HomeActivity's own member; any other Activity is reported as "login".
        tabName()
    }

    else -> {
        "login"
    }
}

/**
 * 显示系统设置弹窗
 */
fun Fragment.showSettingsPopup(explainType: PermissionExplainType, callback: (() -> Unit)?) {
    // The dialog is shown first and its content is then replaced with the custom layout, so the
    // lookups below search that layout. Each lookup uses a safe call, so a missing view is simply
    // skipped.
    AlertDialog.Builder(requireContext()).apply {
        setCancelable(true)
    }.create().also {
        it.show()
        it.setContentView(LayoutIds.dialog_system_settings)
        it.findViewById<TextView?>(ViewIds.tvMsg)?.let { view ->
            view.text = PermissionUtil.getSettingPermissionExplainByType(requireContext(), explainType)
        }
        it.findViewById<TextView>(ViewIds.tvTitle)?.text =
            PermissionUtil.getSettingsTitleOfPermission(requireContext(), explainType)
        // Runs the callback before dismissing; with a null callback the button only dismisses.
        it.findViewById<View>(ViewIds.tvSettings)?.setOnClickListener { _ ->
            callback?.invoke()
            it.dismiss()
        }
        it.findViewById<View>(ViewIds.tvCancel)?.setOnClickListener { _ ->
            it.dismiss()
        }
    }
}

/**
 * 打开系统定位服务设置页面
 */
fun Fragment.goLocationServiceSetting() {
    // Uses the nullable context, so a fragment that is not attached opens nothing.
    context?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

/**
 * 从MainActivity中启动登录弹窗
 */
fun Activity.showCodeLoginVerifyDialog(
    phoneNumber: String,
    codeSentSuccess: Boolean,
    codeCertSuccessCallback: (User?) -> Unit,
    certFailCallback: ((Int) -> Unit)?
) {
    if (this is MainActivity) {
        // Forwards only on MainActivity; other activities ignore the request and the callbacks are
        // never invoked.
        showCodeLoginVerifyFragment(phoneNumber, codeSentSuccess, codeCertSuccessCallback, certFailCallback)
    }
}

/**
 * 从MainActivity中启动验证弹窗
 */
fun Activity.showPhoneCodeAuthFragment(
    phoneNumber: String,
    codeCertSuccess: () -> Unit,
    isRegister: Boolean?
) {
    if (this is MainActivity) {
        showPhoneCodeAuthFragment(phoneNumber, codeCertSuccess, isRegister)
    }
}

/**
 * 获取登录状态
 */
fun Activity.getAuthStatus(success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {
    if (this is HomeActivity) {
        // Neither callback fires unless the Activity is a HomeActivity.
        getAuthStatus(success, fail)
    }
}

/**
 * 获取后台允许的当前功能
 */
fun Activity.getRequiredFeatureAccepts(featureName: String, acceptSuccess: (() -> Unit)?) {
    if (this is HomeActivity) {
        getRequiredFeatureAccepts(featureName, acceptSuccess)
    }
}

/**
 * 获取后台允许的最新功能
 */
fun Activity.getLatestFeatureAccepts(featureName: String, acceptSuccess: (() -> Unit)?) {
    if (this is HomeActivity) {
        getLatestFeatureAccepts(featureName, acceptSuccess)
    }
}

/**
 * 获取需取消的最新功能
 */
fun Activity.getLatestFeatureToCancel(featureName: String, acceptSuccess: (() -> Unit)?) {
    if (this is HomeActivity) {
        getLatestFeatureToCancel(featureName, acceptSuccess)
    }
}

/**
 * 跳转至Chat页面
 */
fun Activity.jumpToChat(viewName: String, args: Bundle? = null) {
    if (this is HomeActivity) {
        jumpToChat(viewName, args)
    }
}

/**
 * Defaults to ActionPathType.CUSTOM when the caller gives no path type; the call is forwarded only
 * on HomeActivity.
 */
fun Activity.openMessageLink(
    notificationExtraActionBean: NotificationExtraActionBean?,
    actionPathType: ActionPathType = ActionPathType.CUSTOM
) {
    if (this is HomeActivity) {
        openMessageLink(notificationExtraActionBean, actionPathType)
    }
}

fun Fragment.handleFragmentBack(it: View) {
    // A fragment implementing OnBackPressHandler decides its own back behaviour. Any other
    // fragment pops the navigation back stack, which needs it to be hosted by a NavHost.
    if (this is OnBackPressHandler) {
        onBackPressed()
    } else {
        findNavController().popBackStack()
    }
}

// Toolbar标题大写
fun Toolbar.titleUppercase() = children.forEach { view ->
    if (view is TextView) {
        // Only direct TextView children are changed, which covers the toolbar's title view.
        view.isAllCaps = true
    }
}

// 启用黑色主题工具栏
fun Fragment.enableDarkToolbar(toolbar: Toolbar, titleUppercase: Boolean = true) = with(toolbar) {
    setNavigationIcon(DrawableResources3.rr_ic_navigation_back)
    // Gives the back button a fixed content description that accessibility services and UI tests
    // can match.
    navigationContentDescription = "navBack"
    setNavigationOnClickListener {
        handleFragmentBack(it)
    }
    if (titleUppercase) toolbar.titleUppercase()
    // Removes any tooltip from every direct child, including the navigation button.
    children.forEach {
        TooltipCompat.setTooltipText(it, null)
    }
}

// 手机号码格式确认
fun String?.isInputValidPhoneSyntax(): Boolean = if (this.isNullOrEmpty()) {
    false
} else {
    // Null or empty input returns false before the pattern is used. matches() needs the whole
    // string to fit the pattern, so valid digits followed by a trailing space fail. The region is
    // read on every call, so changing it changes the result.
    RegionManager.get().region.regex.toPattern().matcher(this).matches()
}
// 手机号码格式确认
fun Editable?.isInputValidPhoneSyntax(): Boolean = if (this.isNullOrEmpty()) {
    false
} else {
    // Same rule as the String version; the matcher takes the Editable directly as a CharSequence
    // without making a String.
    RegionManager.get().region.regex.toPattern().matcher(this).matches()
}
//endregion
