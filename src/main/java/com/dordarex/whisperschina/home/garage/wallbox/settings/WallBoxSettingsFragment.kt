/*
 * Shows the settings screen for one wall box, identified by the serial number and entry point read
 * from the fragment arguments. Each time the fragment reaches RESUMED it asks
 * WallBoxSettingsViewModel to fetch the settings. The resulting LiveData fills the rows, enables
 * or disables them by box status, and slides a status banner in or out. Clicks either navigate
 * with the serial number or start a view model request. The outcomes come back as UiAction events
 * from three view models and drive the loading indicator, error views, dialogs and back-stack
 * changes.
 */
package com.dordarex.whisperschina.home.garage.wallbox.settings

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.FragmentWallBoxSettingsBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.setLinkText
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.maxelectric.MaxElectricSettingsFragment
import com.dordarex.whisperschina.home.garage.wallbox.maxelectric.MaxElectricSettingsViewModel
import com.dordarex.whisperschina.model.wallbox.RandomlyChargeStatus
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxSettingsInfoVmo
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.model.wallbox.showError
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dordarex.whisperschina.R
import unnamed.StringResources
import unnamed.ViewIds

class WallBoxSettingsFragment :
    BaseSecondFragment<FragmentWallBoxSettingsBinding>(FragmentWallBoxSettingsBinding::inflate) {
    /**
     * Read in onCreate and passed unchanged to every navigation bundle and view model call; it may
     * stay null if the argument is missing, and only the max-electric fetch turns null into an
     * empty string.
     */
    var serialNumber: String? = null
    /**
     * Falls back to "wall box list" when the argument is absent and is forwarded with every
     * settings fetch, including the retry from the error view.
     */
    var entrance:String="wall box list"

    /**
     * Kept so a repeated unbind tap can dismiss a still-visible dialog before creating a new one,
     * and so the Cancel button and UnbindBoxSuccess can close it.
     */
    private var unbindWallBoxDialog: CommonActiveDialog? = null
    /**
     * Replaced on every confirm request; the previous instance is dismissed first so two popups
     * never stack.
     */
    private var anywayChargeConfirmPopup: NormalPopup? = null
    private val wallBoxSettingsViewModel: WallBoxSettingsViewModel by viewModel()
    /**
     * Activity-scoped, so its hotline results can also come from requests made outside this
     * fragment; handleHotLineAction filters on fromClick for that reason.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()
    private val maxElectricSettingsViewModel: MaxElectricSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before any view exists, so serialNumber and entrance are set by
        // the time fetchSettings runs.
        serialNumber = arguments?.getString("serialNumber")
        entrance = arguments?.getString("entrance") ?: "wall box list"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the fetch coroutine is launched, so the first loading and
        // result actions have a handler.
        initViews()
        setListeners()
        addObservers()
        fetchSettings()
    }

    private fun initViews() {
        addToolbarWithPressHandler(binding.toolbar)
    }

    private fun fetchSettings() {
        // The coroutine lives in the view lifecycle scope, but repeatOnLifecycle watches the
        // fragment lifecycle. The fetch therefore runs again every time the fragment resumes, for
        // example when returning from any sub-screen opened below, and the refreshed settings
        // replace what the rows show.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                wallBoxSettingsViewModel.fetchSettings(serialNumber, entrance)
            }
        }
    }

    private fun addObservers() {
        // Rendering depends only on this LiveData; the UiAction handlers below never change row
        // content themselves.
        wallBoxSettingsViewModel.wallBoxSettings.observe(viewLifecycleOwner) { wallBoxSettings ->
            applyWallBoxSettings(wallBoxSettings)
        }
        observeUiAction(wallBoxSettingsViewModel, this::handleWallBoxSettingsAction)
        observeUiAction(homeViewModel, this::handleHotLineAction)
        observeUiAction(maxElectricSettingsViewModel, this::handleMaxElectricAction)
    }

    /**
     * Lives on the fragment instance, not the view, so the page-view event is recorded once even
     * though settings are re-fetched on every resume.
     */
    private var firstLoadBaseInfoForTracking = true
    private fun viewTracking() {
        if (!firstLoadBaseInfoForTracking) return
        firstLoadBaseInfoForTracking = false
        CountCommonView(
            "RR wall box",
            "RR wall box:wall box settings",
            "garage"
        ).apply {
            // Reads the status from the current LiveData value at the moment of the first
            // successful load, and sends an empty string when it is unavailable.
            addSegments(
                key = "wallboxStatus", value = wallBoxSettingsViewModel.wallBoxSettings.value?.wallboxStatus?.name ?: ""
            )
        }.record()
    }

    private fun applyWallBoxSettings(wallBoxSettings: WallBoxSettingsInfoVmo?) {
        // A null value hides the whole settings list, including the rows not driven by status.
        if (wallBoxSettings != null) {
            binding.settingsScrollView.visibility = View.VISIBLE
            updateWallBoxSettings(wallBoxSettings)
        } else {
            binding.settingsScrollView.visibility = View.GONE
        }
    }

    /**
     * The branches are checked in order and the first match wins: OFFLINE, then CHARGING, then
     * randomly-charge ON, then the normal state. For example, a box that is CHARGING with
     * randomly-charge ON takes the CHARGING branch, so both the toggle and unbind are disabled.
     * History, info and contact-us rows are never enabled or disabled here.
     */
    private fun updateWallBoxSettings(wallBoxSettings: WallBoxSettingsInfoVmo) {
        binding.wallBoxName.text = wallBoxSettings.wallboxName
        binding.wallBoxAddress.text = wallBoxSettings.wallBoxAddressDisplay

        binding.rfidCardTable.setArrowText(wallBoxSettings.rfidCardTag)
        binding.maxElectric.setArrowText(wallBoxSettings.maxElectricTag ?: "")
        binding.easyCharge.setArrowText(wallBoxSettings.easyChargeTag ?: "")
        binding.timeslotCharge.setArrowText(wallBoxSettings.reserveChargeTag ?: "")
        binding.orderlyCharge.setArrowText(wallBoxSettings.orderlyChargeTag ?: "")
        // The red dot shows only when showInfoRedDot is exactly true; null counts as no dot.
        binding.wallBoxInfo.setArrowText(wallBoxSettings.wallBoxInfoTag ?: "", wallBoxSettings.showInfoRedDot == true)
        // The description line is shown only for a non-empty description, and an empty string is
        // set when it is null.
        binding.wallBoxInfo.setShowDesc(wallBoxSettings.wallBoxInfoDescription.isNullOrEmpty().not())
        binding.wallBoxInfo.setDesc(wallBoxSettings.wallBoxInfoDescription ?: "")
        // The toggle mirrors the server state. The toggle listener reads this checked value as the
        // state before the user's tap.
        binding.anywayCharge.setToggleChecked(wallBoxSettings.randomlyChargeStatus == RandomlyChargeStatus.ON)
        if (wallBoxSettings.wallboxStatus == WallBoxStatus.OFFLINE) {
            binding.easyCharge.isEnabled = false
            binding.timeslotCharge.isEnabled = false
            binding.maxElectric.isEnabled = false
            binding.orderlyCharge.isEnabled = false
            binding.rfidCardTable.isEnabled = false
            binding.anywayCharge.isEnabled = false
            // Offline boxes keep only unbind available, so a box that cannot be reached can still
            // be removed.
            binding.unbindWallBox.isEnabled = true
            binding.wallBoxStatus.text = getString(StringResources.wall_box_setting_status_offline)
            animateToVisibility(View.VISIBLE)
        } else if (wallBoxSettings.wallboxStatus == WallBoxStatus.CHARGING) {
            binding.easyCharge.isEnabled = false
            binding.timeslotCharge.isEnabled = false
            binding.maxElectric.isEnabled = false
            binding.orderlyCharge.isEnabled = false
            binding.rfidCardTable.isEnabled = false
            binding.anywayCharge.isEnabled = false
            binding.unbindWallBox.isEnabled = false
            binding.wallBoxStatus.text = getString(StringResources.wall_box_setting_status_charging)
            animateToVisibility(View.VISIBLE)
        } else if (wallBoxSettings.randomlyChargeStatus == RandomlyChargeStatus.ON) {
            binding.easyCharge.isEnabled = false
            binding.timeslotCharge.isEnabled = false
            binding.maxElectric.isEnabled = false
            binding.orderlyCharge.isEnabled = false
            binding.rfidCardTable.isEnabled = false
            // With randomly-charge ON, the toggle stays enabled so the user can switch it off,
            // while the scheduling rows stay locked.
            binding.anywayCharge.isEnabled = true
            binding.unbindWallBox.isEnabled = true
            binding.wallBoxStatus.text = getString(StringResources.wall_box_setting_status_randomly_charge_on)
            animateToVisibility(View.VISIBLE)
        } else {
            binding.easyCharge.isEnabled = true
            binding.timeslotCharge.isEnabled = true
            binding.maxElectric.isEnabled = true
            binding.orderlyCharge.isEnabled = true
            binding.rfidCardTable.isEnabled = true
            binding.anywayCharge.isEnabled = true
            binding.unbindWallBox.isEnabled = true
            // The banner text is left as it was because the banner is being hidden.
            animateToVisibility(View.GONE)
        }
    }

    private fun animateToVisibility(visibility: Int) {
        // Returning early when the banner already has the target visibility keeps repeated
        // refreshes with the same status from replaying the animation.
        if (visibility == binding.wallBoxStatus.visibility) {
            return
        }
        // The slide distance is the banner's measured height, captured once before the animation
        // starts.
        val height = binding.wallBoxStatus.height.toFloat()
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The banner is made visible even when hiding, so the fade-out can be seen.
                    binding.wallBoxStatus.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // At the end the real visibility is applied and both translations are reset,
                    // so the layout, not the translation, positions the list afterwards.
                    binding.wallBoxStatus.visibility = visibility
                    binding.settingsScrollView.translationY = 0f
                    binding.wallBoxStatus.translationY = 0f
                }

                // Nothing is needed on cancel because Android's ValueAnimator still calls
                // onAnimationEnd after a cancel, which applies the final state.
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            addUpdateListener { animator ->
                val animationValue = animator.animatedValue as Float
                // Worked example with height 100 at value 0.25: showing gives a translation of -75
                // and an alpha of 0.25, and reaches 0 and 1 at the end. Hiding gives -25 and 0.75,
                // ending at -100 just before the end listener sets GONE and resets to 0.
                if (visibility == View.VISIBLE) {
                    binding.settingsScrollView.translationY = -height + animationValue * height
                    binding.wallBoxStatus.alpha = animationValue
                    binding.wallBoxStatus.translationY = -height + animationValue * height
                } else {
                    binding.settingsScrollView.translationY = -animationValue * height
                    binding.wallBoxStatus.alpha = 1f - animationValue
                    binding.wallBoxStatus.translationY = -animationValue * height
                }
            }
        }
        alphaAnimator.start()
    }

    private fun setListeners() {
        binding.history.setOnClickListener(::openChargingHistory)
        binding.rfidCardTable.setOnClickListener(::openRfidCardList)
        binding.maxElectric.setOnClickListener(::onMaxElectricClick)
        binding.easyCharge.setOnClickListener(::openEasyCharge)
        binding.timeslotCharge.setOnClickListener(::openTimeslotCharge)
        binding.wallBoxInfo.setOnClickListener(::openWallBoxInfo)
        binding.unbindWallBox.setOnClickListener(::onUnbindClick)
        binding.contactUs.apply {
            // Only the link part of the text is clickable, and it triggers the hotline request.
            setLinkText(
                fullText = getString(StringResources.wall_box_setting_contact_us_all),
                linkText = getString(StringResources.wall_box_setting_contact_us_link),
                callBack = this@WallBoxSettingsFragment::onContactUsClick
            )
        }
        binding.orderlyCharge.setOnClickListener(::openOrderlyCharge)
        // For example, a checked toggle (currently ON) sends OFF at once. An unchecked toggle
        // sends ON only after the confirm popup's confirm button.
        binding.anywayCharge.onToggleClickListener = { newChecked ->
            // newChecked as old status
            val newStatus = if (newChecked) {
                RandomlyChargeStatus.OFF
            } else {
                RandomlyChargeStatus.ON
            }
            if (newStatus == RandomlyChargeStatus.ON) {
                showAnywayChargeConfirmPopup {
                    wallBoxSettingsViewModel.setRandomlyChargeMode(serialNumber, newStatus)
                }
            } else {
                wallBoxSettingsViewModel.setRandomlyChargeMode(serialNumber, newStatus)
            }
            CountLyCommonEventBuilder.wallBoxSetting(
                viewName = "RR wall box:wall box settings",
                eventEffect = "Turn on or off charge anyway",
                wallboxId = serialNumber
            ).addSegments("Action", if (newChecked) "OFF" else "ON")
                .build().record()
        }
    }

    private fun onUnbindClick(view: View) {
        showUnbindConfirmDialog()
    }

    private fun onContactUsClick(view: View) {
        // The phone call happens only later, when HotLineSuccess arrives with fromClick set.
        homeViewModel.requestHotLine(HotLineType.wallBox, true)
    }

    private fun onMaxElectricClick(view: View) {
        // Does not navigate directly. It first fetches the current electric value, and the dialog
        // is opened from the GetChargeElectricSuccess action.
        maxElectricSettingsViewModel.fetchCurrentElectric(serialNumber.orEmpty())
    }

    private fun openEasyCharge(view: View) {
        findNavController().navigate(
            ViewIds.easyChargeSettingsFragment,
            bundleOf("serialNumber" to serialNumber)
        )
    }

    private fun openOrderlyCharge(view: View) {
        findNavController().navigate(
            ViewIds.orderlySwitchFragment,
            bundleOf("serialNumber" to serialNumber)
        )
        // The tracking event is recorded after the navigation call, on every tap.
        CountLyCommonEventBuilder(
            eventName = WallBoxEvent.eventName,
            featureGroup = WallBoxEvent.eventName,
            tabName = WallBoxEvent.tabName,
            eventEffect = "wall box orderly charge toggle started",
            viewName = "RR wall box:wall box settings"
        ).build().record()
    }

    private fun openTimeslotCharge(view: View) {
        findNavController().navigateSafe(
            ViewIds.action_wallBoxSettingsFragment_to_timeslotChargingFragment,
            bundleOf("serialNumber" to serialNumber)
        )
    }

    private fun openWallBoxInfo(view: View) {
        findNavController().navigateSafe(
            ViewIds.action_wallBoxSettingsFragment_to_wallBoxInfoFragment,
            bundleOf("serialNumber" to serialNumber)
        )
        //CountLy埋点
        CountLyCommonEventBuilder.wallBoxSetting(
            eventEffect = "wall box information started",
            viewName = "RR wall box:wall box settings",
            wallboxId = serialNumber
        ).build().record()
    }

    private fun openRfidCardList(view: View) {
        findNavController().navigateSafe(
            ViewIds.wallBoxCardListFragment,
            bundleOf("serialNumber" to serialNumber)
        )
    }

    private fun openChargingHistory(view: View) {
        findNavController().navigateSafe(
            ViewIds.action_global_wallBoxChargingHistoryFragment,
            bundleOf("serialNumber" to serialNumber)
        )

        //CountLy埋点
        CountLyCommonEventBuilder(
            eventName = WallBoxEvent.eventName,
            featureGroup = WallBoxEvent.eventName,
            tabName = WallBoxEvent.tabName,
            eventEffect = "wall box charging history started",
            viewName = "RR wall box:wall box settings"
        ).build().record()
    }

    private fun showUnbindConfirmDialog() {
        // Only a visible dialog is dismissed; the field is then overwritten with the new instance.
        if (unbindWallBoxDialog?.isVisible == true) unbindWallBoxDialog?.dismiss()
        val dialog = CommonActiveDialog.create()
        unbindWallBoxDialog = dialog
        dialog.show(childFragmentManager, "unbindWallBoxDialog")
        // Not cancelable, so only the two buttons close the dialog.
        dialog.isCancelable = false
        dialog.setContent(
            getString(StringResources.wall_box_unbind_title),
            getString(StringResources.wall_box_unbind_content),
            getString(StringResources.wall_box_unbind_confirm),
            getString(StringResources.cancel),
            false
        )
        dialog.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
            override fun onCancel() {
                unbindWallBoxDialog?.dismiss()
            }

            // The dialog stays open while unbinding. UnbindBoxSuccess closes it, and
            // UnbindBoxError leaves it open so the user can retry or cancel.
            override fun onOk() {
                activity?.setLoading()
                wallBoxSettingsViewModel.unbindWallBox(serialNumber)
                CountLyCommonEventBuilder(
                    eventName = WallBoxEvent.eventName,
                    featureGroup = WallBoxEvent.eventName,
                    tabName = WallBoxEvent.tabName,
                    eventEffect = "wall box unbind started",
                    viewName = "RR wall box:wall box settings"
                ).build().record()
            }
        })
        // The popup view event is recorded every time the dialog is shown.
        CountCommonView(
            featureGroup = "RR wall box",
            viewName = "RR wall box:wall box unbind confirm popup",
            tabName = "RR wall box"
        ).record()
    }

    private fun showAnywayChargeConfirmPopup(onNextAction: () -> Unit) {
        anywayChargeConfirmPopup?.dismiss()
        anywayChargeConfirmPopup = NormalPopup()
            .setTitle(getString(StringResources.anyway_charge_popup_title))
            .setPopupType(1)
            .setDescriptionItemList(resources.getStringArray(R.array.anyway_charge_popup_description))
            .setHideFirstBulletPoint(true)
            .setConfirmBtn(getString(StringResources.anyway_charge_popup_confirm_button)) { onNextAction() }
            .setCancelBtn(getString(StringResources.cancel))
        anywayChargeConfirmPopup?.show(childFragmentManager, "anywayChargeConfirm")
    }

    private fun handleWallBoxSettingsAction(action: UiAction) {
        // Every Loading action turns the activity loading indicator on, and the matching Success
        // and Error actions turn it off.
        when (action) {
            is WallBoxSettingsViewModel.WallBoxSettingsAction.GetWallBoxSettingLoading -> {
                activity?.setLoading()
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.GetWallBoxSettingSuccess -> {
                activity?.setLoadingFinished()
                hideErrorView(binding.settingsScrollView)
                // Each success calls viewTracking, but the event is sent only on the first one.
                viewTracking()
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.GetWallBoxSettingsError -> {
                activity?.setLoadingFinished()
                // With no settings ever loaded, a full error view replaces the list. Its retry
                // calls fetchSettings directly rather than through the resume loop. When settings
                // are already shown, the stale data stays and only the error is reported.
                if (wallBoxSettingsViewModel.wallBoxSettings.value == null) {
                    showErrorView(binding.settingsScrollView) {
                        wallBoxSettingsViewModel.fetchSettings(serialNumber,entrance)
                    }.supportNetworkError(action.exception is WallBoxNoNetworkException)
                } else {
                    action.exception.showError(requireContext(), childFragmentManager)
                }
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.UnbindBoxSuccess -> {
                unbindWallBoxDialog?.dismiss()
                requireContext().showToast(StringResources.wall_box_unbind_success_toast)
                activity?.setLoadingFinished()
                // NavController.popBackStack returns false when the wall box list is not on the
                // back stack. In that case the detail screen is popped inclusively and the wall
                // box graph is opened instead.
                if (!findNavController().popBackStack(ViewIds.wallBoxListFragment, false)) {
                    findNavController().popBackStack(ViewIds.wallboxDetail, true)
                    findNavController().navigateSafe(ViewIds.action_global_nav_wallBox)
                }
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.UnbindBoxError -> {
                activity?.setLoadingFinished()
                action.exception.showError(requireContext(), childFragmentManager)
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.SetElectricLoading -> {
                activity?.setLoading()
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.SetElectricSuccess -> {
                activity?.setLoadingFinished()
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.SetElectricError -> {
                activity?.setLoadingFinished()
                action.exception.showError(requireContext(), childFragmentManager)
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.SetRandomlyChargeModeLoading -> {
                activity?.setLoading()
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.SetRandomlyChargeModeSuccess -> {
                activity?.setLoadingFinished()
            }

            is WallBoxSettingsViewModel.WallBoxSettingsAction.SetRandomlyChargeModeError -> {
                activity?.setLoadingFinished()
                action.exception.showError(requireContext(), childFragmentManager)
            }
        }
    }

    private fun handleHotLineAction(action: UiAction) {
        when (action) {
            is HomeViewModel.HomePageAction.HotLineSuccess -> {
                // Ignores hotline results that were not requested by a click, since the
                // activity-scoped model can also deliver them from other requests.
                if (action.fromClick) {
                    actionToPhoneNumber(action.hotline)
                }
            }

            else -> Unit
        }
    }

    private fun handleMaxElectricAction(action: UiAction) {
        when (action) {
            is MaxElectricSettingsViewModel.MaxElectricSettingsUiAction.GetChargeElectricLoading -> {
                activity?.setLoading()
            }

            is MaxElectricSettingsViewModel.MaxElectricSettingsUiAction.GetChargeElectricSuccess -> {
                activity?.setLoadingFinished()
                // The dialog gets its arguments only when serialNumber is non-null. The electric
                // info is taken from the view model at the moment of success.
                val fragment = MaxElectricSettingsFragment().apply {
                    this@WallBoxSettingsFragment.serialNumber?.let {
                        arguments = bundleOf(
                            "serialNumber" to it,
                            "electricInfo" to this@WallBoxSettingsFragment.maxElectricSettingsViewModel.electricInfo.value
                        )
                    }
                    // A null confirmed value is dropped, so no request is sent.
                    onMaxElectricInfoConfirm = { it?.let(::onMaxElectricInfoConfirm) }
                }
                fragment.show(childFragmentManager, "MaxElectric")
            }

            is MaxElectricSettingsViewModel.MaxElectricSettingsUiAction.GetChargeElectricError -> {
                activity?.setLoadingFinished()
                action.exception.showError(requireContext(), childFragmentManager)
            }

            else -> Unit
        }
    }

    private fun onMaxElectricInfoConfirm(currentElectric: Int) {
        // The request goes through the settings view model, so its SetElectric actions drive the
        // loading indicator and errors, not the max-electric model.
        wallBoxSettingsViewModel.setCurrentElectric(serialNumber, currentElectric)
    }
}
