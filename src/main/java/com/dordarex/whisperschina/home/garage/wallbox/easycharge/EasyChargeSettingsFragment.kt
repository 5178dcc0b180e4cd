/*
 * Shows a wall box's plug-and-charge settings as a list with a header toggle and one switch per
 * vehicle, all backed by EasyChargeViewModel. The serial number read from the arguments in
 * onCreate is passed unchanged to every view model call. Each time the screen resumes it
 * refetches, and the view model's actions then drive the activity's loading indicator, the error
 * view, toasts and targeted adapter refreshes. Two LiveData feed the list contents and an animated
 * "invalid status" banner. Some switch changes ask for confirmation in a popup before anything is
 * sent.
 */
package com.dordarex.whisperschina.home.garage.wallbox.easycharge

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.animation.addListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.FragmentEasyChargeSettingsBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.getMessage
import com.dordarex.whisperschina.model.wallbox.showError
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EasyChargeSettingsFragment : BaseSecondFragment<FragmentEasyChargeSettingsBinding>(
  FragmentEasyChargeSettingsBinding::inflate
) {
  private val easyChargeViewModel: EasyChargeViewModel by viewModel()

  /**
   * The adapter only forwards row clicks to this fragment's handlers. It is created with the
   * fragment and outlives each view, which is why onDestroyView detaches it from the RecyclerView.
   */
  private val adapter = EasyChargeVehicleListAdapter().apply {
    onVehicleSwitchClickListener = { item, isSwitchOn ->
      onVehicleSwitchClickListener(item, isSwitchOn)
    }
    onHeaderToggleClickListener = { item, isToggled ->
      onEasyChargeSwitchClickListener(item, isToggled)
    }
    onVehicleTextButtonClickListener = { item ->
      onCDPActivate(item)
    }
    onContactDealerButtonClickListener = {
      onContactDealer(it)
    }
  }

  /**
   * Stays null when the "serialNumber" argument is absent; the null is forwarded as is to the view
   * model.
   */
  private var serialNumber: String? = null

  /**
   * Kept so that a new status change, or destroying the view, can cancel a banner animation that
   * is still running.
   */
  private var easyChargePromptVisibilityAnimator: ValueAnimator? = null
  /**
   * Kept so that a repeated tap dismisses the earlier dialog before a new one is shown.
   */
  private var timeslotChargeClosedDialog: NormalPopup? = null

  override fun countlyView(): CountlyView {
    return CountCommonView(
      "RR wall box",
      "RR wall box:wall box plug-in & charge setup",
      "garage"
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    serialNumber = arguments?.getString("serialNumber")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    enableDarkToolbar(binding.toolbar)
    initView()
    setListeners()
    viewLifecycleOwner.lifecycleScope.launch {
      // The block restarts each time the fragment reaches RESUMED, for example when returning from
      // the dealer list, so the settings are refetched on every resume.
      lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fetchEasyChargeInfo()
      }
    }
  }

  override fun onDestroyView() {
    // Cancelling here stops the update and end listeners, which write to binding views, from
    // running after the view is gone.
    easyChargePromptVisibilityAnimator?.cancel()
    easyChargePromptVisibilityAnimator = null
    binding.vehicleList.adapter = null
    super.onDestroyView()
  }

  internal fun fetchEasyChargeInfo() {
    easyChargeViewModel.fetchEasyChargeInfo(serialNumber)
  }

  private fun initView() {
    binding.vehicleList.layoutManager = LinearLayoutManager(requireContext())
    binding.vehicleList.adapter = adapter
  }

  /**
   * Jumping to the garage works only when the host is HomeActivity; under any other host the tap
   * does nothing.
   */
  fun onCDPActivate(vehicleItem: EasyChargeVehicleItem) {
    if (activity is HomeActivity) {
      (activity as HomeActivity).jumpToGarageWithVin(vehicleItem.vehiclesInfo.vin)
    }
  }

  fun onContactDealer(view: View) {
    DealerNavigationRoute().navigateToGeneralDealerList(this, countlyView().viewName)
  }

  /**
   * isFollowed is the toggle's current state and the tap asks for the opposite. With isFollowed =
   * false the request is "on", and if timeslot charging is active the user must confirm first,
   * while turning off never asks. The analytics event is recorded right away, even when the dialog
   * is later cancelled.
   */
  fun onEasyChargeSwitchClickListener(headerItem: EasyChargeHeaderItem, isFollowed: Boolean) {
    val isSwitchOn = !isFollowed
    if (!isFollowed && easyChargeViewModel.isTimeslotChargeOn()) {
      showTimeslotChargeClosedDialog { setEasyChargeSwitch(isSwitchOn) }
    } else {
      setEasyChargeSwitch(isSwitchOn)
    }
    CountLyCommonEventBuilder.wallBoxSetting(
      "RR wall box:wall box plug-in & charge setup",
      "Turn on or off PlugCharge toggle",
      serialNumber
    ).addSegments(
      "Action", "Turn${if (!isFollowed) "ON" else "OFF"}"
    ).build().record()
  }

  /**
   * isSwitchOn is the current state, so the requested state is its inverse. A null VIN is sent as
   * an empty string.
   */
  fun onVehicleSwitchClickListener(vehicleItem: EasyChargeVehicleItem, isSwitchOn: Boolean) {
    val isConfirmedSwitchOn = !isSwitchOn
    if (easyChargeViewModel.shouldShowEasyChargeSwitchWillOff(
        vehicleItem.vehiclesInfo.vin, isConfirmedSwitchOn
      )
    ) {
      showEasyChargeSwitchWillOffPopup {
        setVehicleEasyChargeSwitch(serialNumber, vehicleItem.vehiclesInfo.vin.orEmpty(), isConfirmedSwitchOn)
      }
      // Let user confirm the change first.
      return
    }

    setVehicleEasyChargeSwitch(serialNumber, vehicleItem.vehiclesInfo.vin.orEmpty(), isConfirmedSwitchOn)
  }

  private fun setEasyChargeSwitch(isSwitchOn: Boolean) {
    easyChargeViewModel.setEasyChargeSwitch(serialNumber, isSwitchOn)
  }

  private fun setListeners() {
    // Every Loading action shows the activity's loading indicator, and every Success or Error
    // action clears it.
    observeUiAction(easyChargeViewModel) { action ->
      when (action) {
        is EasyChargeViewModel.EasyChargeAction.GetEasyChargeSwitchLoading -> {
          activity?.setLoading()
        }

        is EasyChargeViewModel.EasyChargeAction.GetEasyChargeSwitchSuccess -> {
          activity?.setLoadingFinished()
          hideErrorView(binding.vehicleList)
        }

        is EasyChargeViewModel.EasyChargeAction.GetEasyChargeError -> {
          activity?.setLoadingFinished()
          // A null list means nothing has loaded yet, so a full-screen error with a retry callback
          // replaces the list. When a list is already shown it stays, and the error is shown on
          // top instead.
          if (easyChargeViewModel.easyChargeItemList.value == null) {
            showErrorView(binding.vehicleList) {
              easyChargeViewModel.fetchEasyChargeInfo(serialNumber)
            }.supportNetworkError(action.exception is WallBoxNoNetworkException)
          } else {
            action.exception.showError(requireContext(), childFragmentManager)
          }
        }

        is EasyChargeViewModel.EasyChargeAction.SetEasyChargeSwitchLoading -> {
          activity?.setLoading()
        }

        is EasyChargeViewModel.EasyChargeAction.EasyChargeSwitchStateChanged -> {
          // A success for one vehicle refreshes only the row with that VIN; the header toggle
          // refreshes through its own action.
          adapter.onEasyChargeSwitchStatusChanged()
        }

        is EasyChargeViewModel.EasyChargeAction.SetEasyChargeSwitchSuccess -> {
          activity?.setLoadingFinished()
        }

        is EasyChargeViewModel.EasyChargeAction.SetEasyChargeSwitchError -> {
          activity?.setLoadingFinished()
          requireContext().showToast(action.exception.getMessage(requireContext()))
        }

        is EasyChargeViewModel.EasyChargeAction.SetVehicleEasyChargeSwitchLoading -> {
          activity?.setLoading()
        }

        is EasyChargeViewModel.EasyChargeAction.SetVehicleEasyChargeSwitchSuccess -> {
          activity?.setLoadingFinished()
          adapter.onVehicleEasyChargeSwitchStatusChanged(action.vin.orEmpty())
        }

        is EasyChargeViewModel.EasyChargeAction.SetVehicleEasyChargeSwitchError -> {
          activity?.setLoadingFinished()
          requireContext().showToast(action.exception.getMessage(requireContext()))
        }
      }
    }

    easyChargeViewModel.easyChargeItemList.observe(viewLifecycleOwner) { list ->
      adapter.submitList(list)
      // A null or empty list hides the RecyclerView entirely.
      binding.vehicleList.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    easyChargeViewModel.easyChargeSwitchStatusInvalid.observe(viewLifecycleOwner) { isInvalid ->
      easyChargePromptVisibilityAnimator?.cancel()
      val currentVisibility = binding.easyChargeInvalidPrompt.visibility
      val newVisibility = if (isInvalid == true) View.VISIBLE else View.GONE
      if (newVisibility != currentVisibility) {
        animateToVisibility(newVisibility)
      } else {
        binding.easyChargeInvalidPrompt.visibility = newVisibility
        binding.vehicleList.translationY = 0F
        binding.easyChargeInvalidPrompt.translationY = 0F
      }
    }
  }

  /**
   * The parameter is the target visibility, and the height is read once, when the animation
   * starts. With height 100 and target VISIBLE, value 0 puts the list and the banner at −100,
   * value 0.5 at −50 and value 1 at 0, while the banner fades in. For GONE they move from 0 to
   * −100 and the banner fades out.
   */
  private fun animateToVisibility(currentVisibility: Int) {
    val height = binding.easyChargeInvalidPrompt.height.toFloat()
    val animator = ValueAnimator.ofFloat(0F, 1F)
    easyChargePromptVisibilityAnimator = animator
    animator.addListener(
      onEnd = {
        binding.easyChargeInvalidPrompt.visibility = currentVisibility
        binding.vehicleList.translationY = 0F
        binding.easyChargeInvalidPrompt.translationY = 0F
      },
      onStart = {
        binding.easyChargeInvalidPrompt.visibility = View.VISIBLE
      }
    )
    animator.addUpdateListener { animator ->
      val value = animator.animatedValue as Float
      if (currentVisibility == View.VISIBLE) {
        binding.vehicleList.translationY = -height + height * value
        binding.easyChargeInvalidPrompt.alpha = value
        binding.easyChargeInvalidPrompt.translationY = -height + height * value
      } else {
        binding.vehicleList.translationY = -height * value
        binding.easyChargeInvalidPrompt.alpha = 1F - value
        binding.easyChargeInvalidPrompt.translationY = -height * value
      }
    }
    animator.start()
  }

  private fun setVehicleEasyChargeSwitch(serialNumber: String?, vin: String, isSwitchOn: Boolean) {
    easyChargeViewModel.setVehicleEasyChargeSwitch(serialNumber, vin, isSwitchOn)
  }

  /**
   * The View.OnClickListener is turned into a function reference for the popup. When it is null
   * the confirm button is given no action.
   */
  private fun showEasyChargeSwitchWillOffPopup(confirmBtnClickListener: View.OnClickListener? = null) {
    NormalPopup()
      .setShowTitle(true)
      .setTitle(getString(R.string.easy_charge_switch_will_off_title))
      .setDescription(null)
      .setConfirmBtn(
        getString(R.string.easy_charge_switch_will_off_confirm_button),
        confirmBtnClickListener?.let { it::onClick }
      )
      .setCancelBtn(getString(R.string.cancel))
      .show(childFragmentManager, "easyChargeSwitchWillOff")
  }

  /**
   * onNextAction runs only on confirm. Cancel leaves the toggle as it was and sends nothing to the
   * view model.
   */
  private fun showTimeslotChargeClosedDialog(onNextAction: (() -> Unit)? = null) {
    timeslotChargeClosedDialog?.dismiss()
    timeslotChargeClosedDialog = NormalPopup()
      .setTitle(getString(R.string.easy_charge_timeslot_charge_closed_dialog_title))
      .setConfirmBtn(
        getString(R.string.easy_charge_timeslot_charge_closed_dialog_confirm_btn),
        {
          onNextAction?.invoke()
        }
      )
      .setCancelBtn(getString(R.string.cancel)).also {
        it.show(childFragmentManager, "timeslotChargeCloseDialog")
      }
  }
}
