/*
 * Shows the notification settings list. onViewCreated starts a load through the view model, and
 * its callback either hides the error view or shows it with a retry, while each configData
 * emission fills the adapter. A switch tap either opens the system notification settings for the
 * "notificationSetting" row, or asks the view model to update the item and records a tracking
 * event. Each resume reads the system notification permission into the adapter's switch state, so
 * coming back from system settings refreshes that switch.
 */
package com.dordarex.whisperschina.home.profile.settings.notification

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.showSettingsPopup
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.common.permission.PermissionExplainType
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentNotificationSettingBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.model.bean.NotificationConfigBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.app.NotificationManagerCompat

/**
 * 通知详情页面
 */
class NotificationSettingFragment : BaseSecondFragment<FragmentNotificationSettingBinding>(FragmentNotificationSettingBinding::inflate) {
    private lateinit var adapter: NotificationConfigAdapter
    private val viewModel: NotificationConfigViewModel by viewModel()


    override fun countlyView(): CountlyView {
        return ProfileView.getCountyView(ProfileView.Type.NotificationManagement)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolbar)
        getConfigData()
        // initView must run before initData, because the configData observer hands lists to the
        // lateinit adapter.
        initView()
        initData()
    }

    private fun getConfigData() {
        activity?.setLoading()
        // The callback receives a success flag and an optional message.
        viewModel.getConfigData { success, message ->
            onConfigLoaded(success, message)
        }
    }

    /**
     * 通知列表获取完成后更新UI
     * @param isSuccess 是否加载成功
     * @param msg 如果失败，失败原因
     */
    private fun onConfigLoaded(isSuccess: Boolean, msg: String?) {
        activity?.setLoadingFinished()
        if (isSuccess) {
            // Success only hides the error view; the list itself becomes visible in showConfigList
            // when configData emits.
            hideErrorView(binding.rlNotificationConfigs)
        } else {
            // 显示失败页面
            if (msg != null) {
                showToast(context, msg)
            }
            binding.rlNotificationConfigs.hideUi()
            // Retrying repeats the whole load, including the loading indicator and this callback.
            showErrorView(binding.rlNotificationConfigs) {
                getConfigData()
            }
        }
    }

    private fun initView() {

        adapter = NotificationConfigAdapter().apply {
            onSwitchClick = { _, item ->
                // 开关操作
                if (item.notificationType == "notificationSetting") {
                    // This row is never updated through the view model; the user changes the
                    // permission in system settings, and onResume then syncs the switch.
                    showSettingsPopup(PermissionExplainType.EXPLANATION_NOTIFICATIONS) {
                        gotoNotificationSetting()
                    }
                } else {
                    // A non-null message from the update is shown as a toast. The tracking event
                    // below is recorded as soon as the update is requested, with Turn on or Turn
                    // off read from item.isStatusOpen() at that moment.
                    viewModel.updateItemConfig(item) {
                        if (it != null) {
                            showToast(context, it)
                        }
                    }
                    //添加Countly统计事件
                    CountLyCommonEventBuilder(
                        "notification",
                        "profile",
                        "profile",
                        "profile:notification management",
                        "notification permission switched"
                    )
                        .addSegments("operation", if (item.isStatusOpen()) "Turn on" else "Turn off")
                        .build()
                        .record()
                }
            }
        }
        //通知配置
        binding.rlNotificationConfigs.adapter = adapter
    }

    private fun initData() {
        // Each emission is copied into a new mutable list before it reaches the adapter.
        viewModel.configData.observe(viewLifecycleOwner) { showConfigList(it.toMutableList()) }
    }


    /**
     * 跳转到通知页面
     */
    private fun gotoNotificationSetting() {
        val applicationInfo: ApplicationInfo? = activity?.applicationInfo
        // When the fragment has no activity, packageName and uid are null and are still put into
        // the intent.
        val packageName: String? = activity?.packageName
        val uid: Int? = applicationInfo?.uid
        try {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // Two sets of package extras are attached, so the settings screen can read whichever
            // keys it expects.
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", uid)
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", uid)
            startActivity(intent)
        } catch (e: Exception) { // 抛出异常就直接打开设置页面
            // When the first launch throws, the general Settings screen opens instead.
            startActivity(
                Intent(
                    android.provider.Settings.ACTION_SETTINGS
                )
            )
        }
    }

    /**
     * 显示通知配置列表
     */
    private fun showConfigList(list: MutableList<NotificationConfigBean>) {
        // Hiding the error view here means a later emission replaces an error shown by a failed
        // load.
        hideErrorView(binding.rlNotificationConfigs)
        binding.rlNotificationConfigs.showUi()
        adapter.setDataList(list)
    }

    override fun onResume() {
        super.onResume()
        checkNotificationStatus()
    }

    /**
     * 通知权限校验：读取系统通知开关，同步到列表开关并记录事件
     * @return true 通知开启，false 是通知没开启
     */
    private fun checkNotificationStatus(): Boolean {
        // Returns false without touching the adapter when the fragment is detached.
        context ?: return false
        val isOpened = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        adapter.setSwitchEnable(isOpened)
        val event = ProfileEvent.PrivacyEvent(eventEffect = "notification permission switched", isOn = isOpened)
        // The event is recorded on every resume, not only when the permission changes.
        event.record()
        return isOpened
    }
}
