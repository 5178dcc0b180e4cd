/*
 * Shows a wall box's serial number, SIM validity, picture and firmware version, and lets the user
 * start a firmware upgrade or call the hotline. onCreate reads the serial number from the
 * arguments; onViewCreated then requests version info from WallBoxVersionInfoViewModel and the
 * hotline from the activity-scoped HomeViewModel. The observed info is rendered by bindVersionInfo
 * and setSimCardAndVersionDisplay, which choose buttons from the SIM and new-version flags.
 * One-shot UI actions from both view models drive error views, loading states and dialing. A
 * main-looper Handler queries upgrade progress, and its pending messages are dropped in
 * onDestroyView.
 */
package com.dordarex.whisperschina.home.garage.wallbox.info

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentWallBoxInfoBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.model.wallbox.WallboxVersionInfo
import com.dordarex.whisperschina.model.wallbox.showError
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.uikit.arrow.RRCollapsibleArrow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import unnamed.ColorRes
import unnamed.DrawableResources
import unnamed.StringResourceIds
import androidx.core.content.ContextCompat

class WallBoxInfoFragment :
    BaseSecondFragment<FragmentWallBoxInfoBinding>(FragmentWallBoxInfoBinding::inflate) {

    /**
     * Set once in onCreate from the "serialNumber" argument; every request converts null with
     * orEmpty(), so no view model call receives null.
     */
    private var serialNumber: String? = null
    /**
     * Kept so a still-visible record dialog can be dismissed before a fresh one is shown.
     */
    private var wallBoxUpdateRecordDialog: WallBoxUpdateRecordDialog? = null
    /**
     * Kept so the previous confirm popup is dismissed before a new one replaces it.
     */
    private var confirmNewVersionDialog: NormalPopup? = null
    /**
     * Scoped to this fragment, while homeViewModel is shared with the host activity, so hotline
     * results arrive through the activity-level model.
     */
    private val wallBoxVersionInfoViewModel by viewModel<WallBoxVersionInfoViewModel>()
    private val homeViewModel by activityViewModel<HomeViewModel>()

    companion object {
        // Preference key under which the new-version panel's last expand state is saved and
        // restored.
        const val KEY_CACHE_SHOW_EXPAND = "wall_box_info_showExpand"
        // Message code for an upgrade-status query; LoadDuration is the delay in milliseconds
        // before a scheduled query, so 3000L means three seconds.
        const val LoadVersionStatus = 0x1001
        const val LoadDuration = 3000L
    }

    /**
     * Bound to the main looper so handleMessage runs on the UI thread; it ignores any message
     * whose what differs from LoadVersionStatus. Query results come back as UI actions handled in
     * initListener.
     */
    private val updateStatusHandler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == LoadVersionStatus) {
                    wallBoxVersionInfoViewModel.queryUpdateResult(serialNumber.orEmpty())
                }
            }
        }

    /**
     * Passing true marks the request as user-initiated, and only then does the HotLineSuccess
     * observer dial. The page-load request in initData omits the flag, so loading the page never
     * dials.
     */
    private fun connectUs() {
        homeViewModel.requestHotLine(HotLineType.wallBox, true)
    }

    /**
     * The loading indicator started here is cleared only when the view model emits a UI action,
     * since setLoadingFinished runs at the top of that observer.
     */
    private fun initData() {
        activity?.setLoading()
        wallBoxVersionInfoViewModel.getWallBoxVersionInfo(serialNumber.orEmpty())
        homeViewModel.requestHotLine(HotLineType.wallBox)
        // Tied to viewLifecycleOwner so binding stops once the view is destroyed.
        wallBoxVersionInfoViewModel.wallBoxVersionInfo.observe(viewLifecycleOwner) {
            bindVersionInfo(it)
        }
    }

    /**
     * With null info, the text fields are cleared and the picture is loaded from a null model. SIM
     * colour, version text and buttons keep their previous state, because
     * setSimCardAndVersionDisplay is skipped.
     */
    private fun bindVersionInfo(
        it: WallboxVersionInfo?,
    ) {
        binding.tvWallBoxIdContent.text = it?.serialNumber
        binding.tvWallBoxSimDesc.text = it?.simValidityPeriod
        Glide.with(requireContext()).load(it?.wallboxPicture).fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMax).into(binding.ivWallBoxInfo)
        if (it != null) {
            setSimCardAndVersionDisplay(it)
        }
    }

    private fun initListener() {
        binding.ivHistory.setOnClickListener {
            showVersionListDialog()
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.eventName,
                WallBoxEvent.tabName,
                "RR wall box:wall box information",
                "wall box firmware upgrade history started"
            ).build().record()
        }
        // Saves each change. Expanding hides the separate description line and collapsing shows it
        // again.
        binding.rrCollArrow.setExpandChangeListener(object :
            RRCollapsibleArrow.ExpandChangeListener {
            override fun onChanged(expand: Boolean) {
                SharedPreferenceUtil.setParam(requireContext(), KEY_CACHE_SHOW_EXPAND, expand)
                if (expand) {
                    binding.tvUpdateToNewestVersionDesc.hideUi()
                } else {
                    binding.tvUpdateToNewestVersionDesc.showUi()
                }
            }
        })
        // Restores the saved state. A missing preference does not compare equal to true, so the
        // panel starts collapsed.
        binding.rrCollArrow.switchExpand(
            SharedPreferenceUtil.getBooleanParam(requireContext(), KEY_CACHE_SHOW_EXPAND) == true
        )
        // Every action, success or error, first ends the global loading indicator.
        observeUiAction(wallBoxVersionInfoViewModel) {
            Timber.d("subscribeUiActions $it")
            activity?.setLoadingFinished()
            when (it) {
                is WallBoxVersionInfoViewModel.WallBoxVersionAction.VersionInfoError -> {
                    // The retry callback requests the version info again, and the info block is
                    // hidden until a success arrives.
                    showErrorView(binding.svContainer) {
                        wallBoxVersionInfoViewModel.getWallBoxVersionInfo(serialNumber.orEmpty())
                    }
                    binding.llWallBoxInfo.hideUi()
                }

                is WallBoxVersionInfoViewModel.WallBoxVersionAction.VersionInfoSuccess -> {
                    hideErrorView(binding.svContainer)
                    binding.llWallBoxInfo.showUi()
                }

                is WallBoxVersionInfoViewModel.WallBoxVersionAction.UpdateVersionSuccess -> {
                    // Starts the status query at once rather than after LoadDuration.
                    updateStatusHandler.sendEmptyMessage(LoadVersionStatus)
                    context.showToast(getString(StringResourceIds.wall_box_update_send_success))
                    updateRequestEnd()
                }

                is WallBoxVersionInfoViewModel.WallBoxVersionAction.UpdateVersionError -> {
                    it.exception?.showError(requireContext(), childFragmentManager)
                    updateRequestEnd()
                    // Both buttons are re-enabled so the user can try again. After a successful
                    // send they stay as they are until the next bind.
                    binding.btnSubTask.isEnabled = true
                    binding.btnMainTask.isEnabled = true
                }

                is WallBoxVersionInfoViewModel.WallBoxVersionAction.QueryUpdateResultSuccess -> {
                }

                is WallBoxVersionInfoViewModel.WallBoxVersionAction.QueryUpdateResultError -> {
                    it.exception?.showError(requireContext(), childFragmentManager)
                    // Each failed query schedules another one three seconds later. A successful
                    // query schedules nothing here, so repetition continues only while queries
                    // fail.
                    updateStatusHandler.sendEmptyMessageDelayed(
                        LoadVersionStatus,
                        LoadDuration
                    )
                }

                else -> Unit
            }
        }

        // Only HotLineSuccess is handled, and the number is dialed only for requests made with
        // fromClick set.
        observeUiAction(homeViewModel) {
            when (it) {
                is HomeViewModel.HomePageAction.HotLineSuccess -> {
                    if (it.fromClick) {
                        actionToPhoneNumber(it.hotline)
                    }
                }
            }
        }
    }

    private fun initView() {
        // Posting waits for layout, so toolbarLayout.bottom is measured. The top padding keeps the
        // scroll content below the toolbar.
        binding.toolbarLayout.post {
            binding.svContainer.setPadding(0, binding.toolbarLayout.bottom, 0, 0)
        }
    }

    private fun setSimCardAndVersionDisplay(info: WallboxVersionInfo) {
        // Grey when the SIM is normal or expired, red otherwise. For example, isSimCardNormal null
        // with isSimCardExpired false gives red.
        if (info.isSimCardNormal == true || info.isSimCardExpired) {
            binding.tvWallBoxSimDesc.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.rr_grey
                )
            )
        } else {
            binding.tvWallBoxSimDesc.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.rr_oops_red
                )
            )
        }
        // Only a true flag shows the expandable panel, titled with newVersion; null or false hides
        // both the panel and its description.
        if (info.newVersionFlag == true) {
            binding.rrCollArrow.showUi()
            binding.rrCollArrow.setTitle(
                String.format(
                    getString(StringResourceIds.wall_box_update_to_newest_version_title, info.newVersion)
                )
            )
            binding.tvUpdateToNewestVersionDesc.text = info.newVersionDescription
        } else {
            binding.rrCollArrow.hideUi()
            binding.tvUpdateToNewestVersionDesc.hideUi()
        }
        /**
         * simCard状态为normal,需要升级，只显示升级
         * simCard状态为normal,不需要升级，不显示
         * simCard状态不为normal,需要升级，显示联系客服
         * simCard状态不为normal,不需要升级，显示联系客服
         */
        if (info.newVersionFlag == true && info.isSimCardNormal != true) {
            // New version with an abnormal SIM: the main button calls the hotline and records an
            // analytics event, and the secondary button starts the upgrade.
            binding.btnMainTask.setText(StringResourceIds.connect_us)
            binding.btnMainTask.setIcon(ContextCompat.getDrawable(requireContext(), DrawableResources.ic_phone))
            binding.btnSubTask.setText(StringResourceIds.wall_box_info_update)
            binding.btnMainTask.showUi()
            binding.btnSubTask.showUi()
            binding.btnMainTask.isEnabled = true
            binding.btnSubTask.isEnabled = true
            binding.btnSubTask.setOnClickListener {
                updateNewVersion(info)
            }
            binding.btnMainTask.setOnClickListener {
                connectUs()
                CountLyCommonEventBuilder.wallBoxSetting(
                    "RR wall box:wall box information",
                    "Call hotline from wall box information page",
                    serialNumber
                ).build().record()
            }
        } else if (info.newVersionFlag == true) {
            // New version with a normal SIM: the single visible button starts the upgrade, and its
            // phone icon is cleared in case an earlier bind set it.
            binding.btnMainTask.setText(StringResourceIds.wall_box_info_update)
            binding.btnMainTask.setIcon(null)
            binding.btnMainTask.showUi()
            binding.btnMainTask.isEnabled = true
            binding.btnSubTask.hideUi()
            binding.btnMainTask.setOnClickListener {
                updateNewVersion(info)
            }

        } else if (info.isSimCardNormal != true) {
            // No new version but an abnormal SIM: only a plain hotline button is shown, without
            // the analytics event.
            binding.btnMainTask.setText(StringResourceIds.connect_us)
            binding.btnMainTask.setIcon(ContextCompat.getDrawable(requireContext(), DrawableResources.ic_phone))
            binding.btnMainTask.isEnabled = true
            binding.btnMainTask.setOnClickListener {
                connectUs()
            }
            binding.btnMainTask.showUi()
            binding.btnSubTask.hideUi()
        } else {
            binding.btnMainTask.hideUi()
            binding.btnSubTask.hideUi()
        }

        // While an upgrade is running, the version line shows the updating label and a status
        // query is scheduled three seconds out. The upgrade button is disabled, chosen as in
        // updateRequestStart: the secondary button for an abnormal SIM, otherwise the main one.
        if (info.updatingFlag == true) {
            binding.tvWallBoxVersionInfoDesc.text = String.format(
                getString(StringResourceIds.tv_wall_box_version_current_info),
                getString(StringResourceIds.wall_box_version_updating)
            )
            updateStatusHandler.sendEmptyMessageDelayed(LoadVersionStatus, LoadDuration)
            if (info.isSimCardNormal != true) {
                binding.btnSubTask.setText(StringResourceIds.wall_box_info_updating)
                binding.btnSubTask.isEnabled = false
                binding.btnSubTask.endLoading()
            } else {
                binding.btnMainTask.setText(StringResourceIds.wall_box_info_updating)
                binding.btnMainTask.isEnabled = false
                binding.btnMainTask.endLoading()
            }
        } else {
            binding.tvWallBoxVersionInfoDesc.text = String.format(
                getString(StringResourceIds.tv_wall_box_version_current_info),
                info.currentVersion
            )
        }
    }

    /**
     * The analytics event records the popup being shown; the confirm button only runs
     * onNextAction, and cancel does nothing beyond the popup's own handling.
     */
    private fun showConfirmNewVersionDialog(info: WallboxVersionInfo, onNextAction: () -> Unit) {
        confirmNewVersionDialog?.dismiss()
        confirmNewVersionDialog = NormalPopup().setTitle(
            String.format(
                getString(StringResourceIds.wall_box_confirm_to_newest_version_title, info.newVersion)
            )
        )
            .setDescription(getString(StringResourceIds.wall_box_update_to_newest_version_desc))
            .setConfirmBtn(getString(StringResourceIds.wall_box_info_update_now)) {
                onNextAction()
            }.setCancelBtn(getString(StringResourceIds.cancel)).setCanceledOnTouchOutside(false)
        confirmNewVersionDialog?.show(childFragmentManager, "confirmNewVersionDialog")
        CountLyCommonEventBuilder(
            WallBoxEvent.eventName,
            WallBoxEvent.eventName,
            WallBoxEvent.tabName,
            "RR wall box:wall box information",
            "wall box firmware upgrade started"
        ).build().record()
    }

    /**
     * A new dialog is created on every tap and given the current serial number.
     */
    private fun showVersionListDialog() {
        if (wallBoxUpdateRecordDialog?.isVisible == true) {
            wallBoxUpdateRecordDialog?.dismiss()
        }
        wallBoxUpdateRecordDialog = WallBoxUpdateRecordDialog()
        wallBoxUpdateRecordDialog?.setSerialNumber(serialNumber)
        wallBoxUpdateRecordDialog?.show(childFragmentManager, "wallBoxUpdateRecordDialog")
    }

    /**
     * Nothing is sent until the user confirms. Confirming puts the upgrade button into loading and
     * then requests the upgrade; the reply arrives as UpdateVersionSuccess or UpdateVersionError.
     */
    private fun updateNewVersion(info: WallboxVersionInfo) {
        showConfirmNewVersionDialog(info) {
            updateRequestStart(info)
            wallBoxVersionInfoViewModel.updateWallBox(serialNumber.orEmpty())
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.eventName,
                WallBoxEvent.tabName,
                "RR wall box:wall box firmware upgrade confirm popup",
                "wall box firmware upgrade confirmed"
            ).build().record()
        }
    }

    /**
     * Ends loading on both buttons, whichever one started it.
     */
    private fun updateRequestEnd() {
        binding.btnMainTask.endLoading()
        binding.btnSubTask.endLoading()
    }

    /**
     * Picks the button that carries the upgrade in setSimCardAndVersionDisplay: the secondary
     * button when the SIM is not normal, the main button otherwise.
     */
    private fun updateRequestStart(info: WallboxVersionInfo) {
        if (info.isSimCardNormal != true) {
            binding.btnSubTask.isEnabled = false
            binding.btnSubTask.showLoading()
        } else {
            binding.btnMainTask.isEnabled = false
            binding.btnMainTask.showLoading()
        }
    }

    /**
     * Page names reported to analytics for this screen.
     */
    override fun countlyView(): CountlyView? {
        return CountCommonView(
            "RR wall box",
            "RR wall box:wall box information",
            "garage"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same serial number is also handed to the view model's serializedName.
        serialNumber = arguments?.getString("serialNumber")
        wallBoxVersionInfoViewModel.serializedName = serialNumber.orEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending status queries so no poll fires after the view is gone.
        updateStatusHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The toolbar and padding are set up first, then data is requested, then listeners and action
     * observers are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolBar)
        initView()
        initData()
        initListener()
    }
}
