package com.dordarex.whisperschina.common.permission

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 权限处理观察者
 *
 * - 在 Activity 或 Fragment 的生命周期中自动管理权限解释弹窗的生命周期
 * - 将任意数量的权限分发到权限解释一次弹窗
 * - 支持单个权限批量权限等情况下的权限请求回调
 * - 当用户勾选不再提示时，自动显示系统设置引导弹窗
 */
class PermissionHandleObserver(
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {
    /**
     * 多权限请求启动器
     *
     * 用于处理一次性请求多个权限的启动器
     */
    private lateinit var multiplePermissionsLauncher: ActivityResultLauncher<Array<String>>

    /**
     * 当前多权限请求的回调
     *
     * 用于在权限请求完成后通知调用者结果
     */
    private var currentMultiplePermissionCallback: PermissionCallback? = null

    /**
     * 权限说明弹窗
     *
     * 用于向用户解释为什么需要特定权限的弹窗
     */
    private var permissionExplainDialog: PermissionTipsDialog? = null

    /**
     * 标记是否为首次请求权限
     */
    private var firstRequest = false

    /**
     * 权限请求完成后的处理逻辑
     *
     * @param owner 权限请求的生命周期持有者（Activity/Fragment）
     * @param result 权限请求结果映射，key为权限名称，value为是否授予
     */
    private fun handlePermissionResult(owner: LifecycleOwner, result: Map<String, Boolean>) {
        // 取消权限说明弹窗
        permissionExplainDialog?.dismissAllowingStateLoss()
        // State loss is allowed here because the permission result can arrive after the host has
        // saved its state.
        permissionExplainDialog = null

        if (!result.isAllPermissionsGranted()) {
            val deniedPermissions = result.filter { !it.value }.keys.toTypedArray()
            // An interrupted request gives an empty map and so no denied permission. Otherwise only
            // the first denied permission decides the settings popup.
            val permission = deniedPermissions.firstOrNull()

            // 获取正确的Context
            val context = when (owner) {
                is Fragment -> owner.requireContext()
                is Activity -> owner
                else -> null
            }

            // 判断首个被拒绝的权限是否勾选不再提示
            context?.let { ctx ->
                currentMultiplePermissionCallback?.takeIf { it.shouldShowSystemSettingsPopup() && !firstRequest }
                    ?.let {
                        // The settings guide appears only when the callback opts in and this was
                        // not a first request. firstRequest is set in launchPermissions before the
                        // launch.
                        if (permission != null && PermissionUtil.shouldShowSystemSettingsPopup(ctx, permission)) {
                            // 显示系统设置引导弹窗
                            PermissionUtil.showSystemSettingsPopup(ctx, permission)
                        }
                    }
            }
            // 权限被拒绝，通知调用者
            currentMultiplePermissionCallback?.onDenied(deniedPermissions)
        } else {
            // 所有权限都已授予
            currentMultiplePermissionCallback?.onGranted()
        }

        // 清理当前回调引用
        currentMultiplePermissionCallback = null
    }

    /**
     * 扩展函数：检查所有权限是否都已授予
     *
     * @return 如果所有权限都已授予返回true，否则返回false
     */
    private fun Map<String, Boolean>.isAllPermissionsGranted(): Boolean {
        // An empty result map (an interrupted request) grants nothing, so onDenied is called.
        return isNotEmpty() && values.all { it }
    }

    /**
     * 内部多权限请求方法
     *
     * @param permissions 需要请求的权限数组
     * @param callback 权限请求完成后的回调
     */
    private fun launchMultiplePermissionsInternal(
        permissions: Array<String>,
        callback: PermissionCallback? = null,
    ) {
        // Only one callback is held. Launching again before the result arrives replaces the
        // earlier callback, and that earlier callback is then never called.
        currentMultiplePermissionCallback = callback
        multiplePermissionsLauncher.launch(permissions)
    }

    /**
     * 启动权限请求
     *
     * 检查权限状态，决定是否显示解释弹窗，然后发起权限请求
     *
     * @param context 上下文对象，提供权限检查和设置通知
     * @param fm Fragment管理器，用于管理权限解释弹窗的生命周期
     * @param permissions 需要请求的权限数组
     * @param callback 权限请求完成后的回调
     */
    fun launchPermissions(
        context: Context,
        fm: FragmentManager,
        permissions: Array<String>,
        callback: PermissionCallback? = null,
    ) {
        // 获取主权限（第一个权限），用于解释对话框
        val mainPermission = permissions[0]

        // 检查是否已经拥有所需权限
        if (PermissionUtil.hasPermissions(context, permissions)) {
            // When every permission is already held, onGranted runs synchronously and neither the
            // dialog nor the launcher is used. permissions must hold at least one entry, since the
            // first one is read before this check.
            callback?.onGranted()
            return
        }

        // 第一次请求
        firstRequest = PermissionUtil.shouldShowExplainDialog(context, mainPermission)

        // 是否不再提示授权
        val isShowSetting =
            PermissionUtil.shouldShowSystemSettingsPopup(context, mainPermission)

        // 如果需要显示权限说明对话框
        if (firstRequest || !isShowSetting) {
            // 标记不是第一次请求
            PermissionUtil.setShowExplainDialog(
                context,
                mainPermission,
                false
            )
            // 显示权限说明对话框
            permissionExplainDialog =
                PermissionUtil.showExplainDialog(context, fm, mainPermission)
        }

        // 发起多权限请求
        launchMultiplePermissionsInternal(permissions, callback = callback)
    }

    /**
     * 观察者创建时的回调，注册权限请求启动器
     */
    override fun onCreate(owner: LifecycleOwner) {
        // 注册多权限请求启动器
        multiplePermissionsLauncher = registry.register(
            "PermissionHandler_$owner",
            owner,
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // 权限请求完成后的回调
            handlePermissionResult(owner, it)
        }
    }

    /**
     * 观察者销毁时的回调，清理权限说明弹窗
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // The dialog is dismissed allowing state loss, since the host may have saved its state
        // before it goes away. The launcher registered against owner is unregistered by the
        // registry when owner is destroyed.
        super.onDestroy(owner)
        // 销毁权限说明弹窗并清理引用
        permissionExplainDialog?.dismissAllowingStateLoss()
        permissionExplainDialog = null
    }

    /**
     * 观察者暂停时的回调
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * 观察者恢复时的回调
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * 观察者启动时的回调
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * 观察者停止时的回调
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
