/*
 * Shows a delivery-information form for a lucky draw prize, filled from the state flows of a
 * subclass-supplied view model and sent back to it as the user edits. Name, phone and street come
 * back from separate edit screens as fragment results; the region comes from a city picker dialog;
 * the remark updates on each text change. Area data for the picker loads lazily through a second
 * view model, whose success action opens the dialog. One-shot UI actions and the loading,
 * view-status and form flows drive the screen, while submit, cancel, success, timeout, empty view
 * and retry are left to subclasses.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.delivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.hideNoDataView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.getActionBarSize
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.area.SelectCityDialog
import com.dordarex.whisperschina.feature.area.SelectCityViewModel
import com.dordarex.whisperschina.feature.luckydraw.databinding.FragmentDeliveryInformationBinding
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawDeliveryEditPhone
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawDeliveryEditStreet
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawDeliveryEditUserName
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses supply the view model and decide what submitting, cancelling, success, timeout, the
 * empty state and retry mean.
 */
abstract class DeliveryInformationFragment :
  BaseSecondFragment<FragmentDeliveryInformationBinding>(FragmentDeliveryInformationBinding::inflate) {

  private val baseModuleImpl: BaseModuleInterface by inject()
  /**
   * Koin's viewModel() gives a city-selection view model scoped to this fragment, kept apart from
   * the delivery view model.
   */
  private val selectCityViewModel: SelectCityViewModel by viewModel()

  /**
   * Must be ready by onViewCreated, because subscribeUiAction reads it before any other setup
   * step.
   */
  abstract val deliveryViewModel: DeliveryInformationViewModel

  abstract fun isAddAddress(): Boolean

  abstract fun cancelSubmitDelivery()

  abstract fun submitDeliverySuccess()

  abstract fun submitDeliveryInformation()

  abstract fun submitDeliveryTimeout()

  abstract fun showEmptyView(scrollView: View)

  abstract fun retryQueryData()

  /**
   * Computed on each read by asking the injected module for this fragment's tab name.
   */
  val tabName: String
    get() = baseModuleImpl.getTabName(this)

  /**
   * Action observers are registered first, then views and listeners; the state flows are collected
   * last and only while the view is at least STARTED.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    subscribeUiAction()
    initView()
    setupListeners()
    observeViewModel()
  }

  private fun initView() {
    addToolbarWithPressHandler(binding.toolbar)
    // Pads the top of the scroll content by the action bar height and leaves the other three sides
    // at zero.
    binding.scrollview.setPadding(0,getActionBarSize(requireContext()),0,0)
  }

  private fun setupListeners() {
    binding.deliveryUserInfo.onEditUserNameClick = { handleEditUserNameClick() }
    binding.deliveryUserInfo.onEditPhoneNoClick = { handleEditPhoneClick() }
    binding.deliveryUserInfo.onEditStreetClick = { handleEditStreetClick() }
    binding.deliveryUserInfo.onEditRegionClick = { handleEditRegionClick() }

    binding.deliveryRemark.onTextChanged = { handleRemarkChanged(it) }
    binding.btnConfirm.setOnClickListener { handleConfirmClick(it) }
    binding.toolbar.setNavigationOnClickListener { handleNavigationClick(it) }

    // All three edit screens reply under this one request key; the bundle holds only the key of
    // the field that was edited.
    setFragmentResultListener(KEY_UPDATE_USER_INFO_RESULT) { requestKey, bundle ->
      handleUserInfoResult(requestKey, bundle)
    }
  }

  private fun handleEditUserNameClick() {
    // Reads the current value straight from the state flow, so the edit screen opens prefilled
    // with what the form now shows.
    toLuckyDrawDeliveryEditUserName(deliveryViewModel.uiStatus.value.userName)
  }

  private fun handleEditPhoneClick() {
    toLuckyDrawDeliveryEditPhone(deliveryViewModel.uiStatus.value.phoneNo)
  }

  private fun handleEditStreetClick() {
    toLuckyDrawDeliveryEditStreet(deliveryViewModel.uiStatus.value.street)
  }

  private fun handleEditRegionClick() {
    // Area data is loaded on first use; the dialog opens once loading succeeds
    if (selectCityViewModel.areaData.value == null) {
      selectCityViewModel.getAllArea()
    } else {
      showSelectCityDialog()
    }
  }

  private fun handleRemarkChanged(remark: String) {
    deliveryViewModel.updateNote(remark)
  }

  private fun handleConfirmClick(clickView: View) {
    submitDeliveryInformation()
  }

  private fun handleNavigationClick(clickView: View) {
    onBackPressed()
  }

  // Applies the values returned by the edit screens
  private fun handleUserInfoResult(requestKey: String, bundle: Bundle) {
    // Each field is updated only when its key is present, so a name result leaves phone and street
    // as they are; the empty default only covers a key stored with a null value.
    if (bundle.containsKey(KEY_USER_NAME)) {
      val userName = bundle.getString(KEY_USER_NAME, "")
      deliveryViewModel.updateUserName(userName)
    }
    if (bundle.containsKey(KEY_PHONE_NUMBER)) {
      val phone = bundle.getString(KEY_PHONE_NUMBER, "")
      deliveryViewModel.updatePhoneNo(phone)
    }
    if (bundle.containsKey(KEY_STREET)) {
      val street = bundle.getString(KEY_STREET, "")
      deliveryViewModel.updateStreet(street)
    }
  }

  private fun showSelectCityDialog() {
    // Null province or city codes are passed as empty strings, so the dialog opens with nothing
    // preselected.
    val selectCityDialog = SelectCityDialog(
      deliveryViewModel.uiStatus.value.provinceCode ?: "",
      deliveryViewModel.uiStatus.value.cityCode ?: ""
    )
    selectCityDialog.show(childFragmentManager, "SelectCityDialog")
    // The callbacks forward the picked codes to the view model; the province callback carries a
    // name, while the city callback carries the province code again with the city code.
    selectCityDialog.onCityChanged = { provinceCode, cityCode ->
      handleCityChanged(provinceCode, cityCode)
    }
    selectCityDialog.onProvinceChanged = { provinceCode, provinceName ->
      handleProvinceChanged(provinceCode, provinceName)
    }
  }

  private fun handleProvinceChanged(provinceCode: String, provinceName: String) {
    deliveryViewModel.updateProvince(provinceCode, provinceName)
  }

  private fun handleCityChanged(provinceCode: String, cityCode: String) {
    deliveryViewModel.updateCity(provinceCode, cityCode)
  }

  private fun subscribeUiAction() {
    observeUiAction(deliveryViewModel) { handleDeliveryAction(it) }
    observeUiAction(selectCityViewModel) { handleSelectCityAction(it) }
  }

  /**
   * Actions not listed here are ignored by this fragment.
   */
  private fun handleDeliveryAction(uiAction: UiAction) {
    when (uiAction) {
      is GlobalUiAction.ShowErrorToast -> {
        showToast(requireContext(), uiAction.message)
      }
      is DeliveryInformationViewModel.DeliveryInformationUiAction.SubmitSuccess -> {
        submitDeliverySuccess()
      }
      is DeliveryInformationViewModel.DeliveryInformationUiAction.SubmitTimeOutFailed -> {
        submitDeliveryTimeout()
      }
      else -> {}
    }
  }

  /**
   * Pairs the activity-level loading indicator with the area load; on failure the indicator is
   * cleared and the message is shown instead of the dialog.
   */
  private fun handleSelectCityAction(uiAction: UiAction) {
    when (uiAction) {
      is SelectCityViewModel.SelectCityUiAction.AreaStartLoading -> {
        activity?.setLoading()
      }
      is SelectCityViewModel.SelectCityUiAction.AreaLoadSuccess -> {
        activity?.setLoadingFinished()
        showSelectCityDialog()
      }
      is SelectCityViewModel.SelectCityUiAction.AreaLoadFailed -> {
        activity?.setLoadingFinished()
        showToast(requireContext(), uiAction.message)
      }
      else -> {}
    }
  }

  private fun observeViewModel() {
    viewLifecycleOwner.lifecycleScope.launch {
      // repeatOnLifecycle cancels these collectors when the view drops below STARTED and restarts
      // them on return. Each collect never completes, so each one needs its own launch, or the
      // later flows would never be collected.
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          deliveryViewModel.loading.collect {
            if (it) {
              activity?.setLoading()
            } else {
              activity?.setLoadingFinished()
            }
          }
        }

        launch {
          deliveryViewModel.viewStatus.collect { updateViewStatus(it) }
        }

        launch {
          deliveryViewModel.uiStatus.collect { updateViewData(it) }
        }
      }
    }
  }

  /**
   * Runs on every uiStatus emission; a null note clears the remark field, and the confirm button
   * follows submitEnable.
   */
  private fun updateViewData(state: DeliveryInformationUiState) {
    binding.deliveryHeader.updateViewData(state)
    binding.deliveryUserInfo.updateViewData(state)
    binding.deliveryPrizeInfo.updateViewData(state)
    binding.deliveryRemark.remark = state.note ?: ""
    binding.btnConfirm.isEnabled = state.submitEnable
  }

  /**
   * EMPTY and ERROR hide both the scroll content and the bottom bar. SUCCESS clears both overlays
   * and shows them again. Any other status leaves the views as they are.
   */
  private fun updateViewStatus(viewStatus: ViewLoadStatus) {
    when (viewStatus) {
      ViewLoadStatus.EMPTY -> {
        hideErrorView(binding.scrollview)
        showEmptyView(binding.scrollview)
        binding.llBottom.hideUi()
        binding.scrollview.hideUi()
      }
      ViewLoadStatus.SUCCESS -> {
        hideNoDataView(binding.scrollview)
        hideErrorView(binding.scrollview)
        binding.llBottom.showUi()
        binding.scrollview.showUi()
      }
      ViewLoadStatus.ERROR -> {
        hideNoDataView(binding.scrollview)
        // The error view's retry click goes to the subclass's retryQueryData.
        showErrorView(binding.scrollview) { handleRetryClick() }
        binding.llBottom.hideUi()
        binding.scrollview.hideUi()
      }
      else -> {}
    }
  }

  private fun handleRetryClick() {
    retryQueryData()
  }

  /**
   * Returning true opts into back handling, so both the system back and the toolbar arrow end in
   * cancelSubmitDelivery.
   */
  override fun shouldHandleBackPressed(): Boolean {
    return true
  }

  override fun onBackPressed() {
    cancelSubmitDelivery()
  }

  /**
   * KEY_UPDATE_USER_INFO_RESULT is the request key the edit screens reply under; the other three
   * are the bundle keys read in handleUserInfoResult.
   */
  companion object {
    const val KEY_UPDATE_USER_INFO_RESULT = "key_update_user_info_result"
    const val KEY_USER_NAME = "key_delivery_userName"
    const val KEY_PHONE_NUMBER = "key_delivery_phoneNumber"
    const val KEY_STREET = "key_delivery_street"
  }
}
