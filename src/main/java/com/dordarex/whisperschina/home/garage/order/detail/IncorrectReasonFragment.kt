/*
 * Lets the user pick why an order is wrong, optionally type a free-text reason, confirm in a
 * popup, and then ask the shared view model to decline the order. Checking a radio button shows or
 * hides the text field and enables the submit button. Submitting records an analytics event and
 * opens UpdateOrderPopupFragment, whose wording depends on the chosen reason. Confirming the popup
 * maps the selection to a status, a label and an optional description for the view model. The
 * UiActions that come back drive the loading indicator, navigation, a toast and a second analytics
 * event.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.core.utilities.trimText
import com.dordarex.whisperschina.widget.NameEmojiInputFilter
import com.dordarex.whisperschina.databinding.FragmentIncorrectReasonBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.getOpportunityIdSHA256
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmStatus

import unnamed.ViewIds
import unnamed.StringResources

class IncorrectReasonFragment :
    BaseOrderFragment<FragmentIncorrectReasonBinding>(FragmentIncorrectReasonBinding::inflate) {

  /**
   * Kept so that a second submit dismisses the earlier popup before a new one is shown.
   */
  private var orderIncorrectDialog: UpdateOrderPopupFragment? = null

  private fun handleOrderConfirmAction(action: UiAction) {
    when (action) {
      VehicleOrderViewModel.OrderConfirmAction.Loading -> activity?.setLoading()
      is VehicleOrderViewModel.OrderConfirmAction.Declined -> {
        activity?.setLoadingFinished()
        if (action.status == OrderConfirmStatus.INCORRECT) {
          findNavController().popBackStack()
        } else {
          (activity as? HomeActivity)?.popToRootFragment()
        }
        declineEventCountLy(true, null)
      }
      is VehicleOrderViewModel.OrderConfirmAction.Error -> {
        activity?.setLoadingFinished()
        requireContext().showToast(action.resource.errorMsg)
        // The resource's numeric error code is sent as a string error ID on the failure event.
        declineEventCountLy(false, action.resource.errorCode().toString())
      }
    }
  }

  private fun declineEventCountLy(successful: Boolean, errorID: String?) {
    val builder =
      CountLyCommonEventBuilder(
        eventName = "orderConfirmation",
        featureGroup = "garage",
        tabName = "garage",
        viewName = "compliance:consent popup",
        eventEffect = "Accept consent and decline order"
      )
    // The reason is read from the radio group when the event is recorded, not when the decline was
    // sent.
    builder.addSegments("decline reason", getDeclineReason())
    futureCollection?.countlySegment()?.let { builder.addSegments(it) }
    builder.setEventType(successful).setErrorID(errorID).build().record()
  }

  private fun declineOrder() {
    // The defaults are DECLINED with no description. Only "Other" adds the typed text, and only
    // the specification option changes the status. For example, with rbSpecification checked the
    // call is decline(INCORRECT, "Incorrect Specification", null).
    var status: OrderConfirmStatus = OrderConfirmStatus.DECLINED
    var description: String? = null
    val declineReason = when (binding.reasonsGroup.checkedRadioButtonId) {
      ViewIds.rbOther -> {
        description = binding.otherReasonDesc.text.toString()
        "Other"
      }
      ViewIds.rbSpecification -> {
        status = OrderConfirmStatus.INCORRECT
        "Incorrect Specification"
      }
      else -> "Not my order"
    }
    vehicleOrderViewModel.decline(status, declineReason, description)
  }

  /**
   * These labels must stay identical to the ones in declineOrder, or analytics and the request
   * will report different reasons.
   */
  private fun getDeclineReason(): String {
    return when (binding.reasonsGroup.checkedRadioButtonId) {
      ViewIds.rbOther -> {
        "Other"
      }
      ViewIds.rbSpecification -> {
        "Incorrect Specification"
      }
      else -> "Not my order"
    }
  }
  /**
   * This runs for every user change and once at setup, so the field visibility and the button
   * state always follow the current selection.
   */
  private fun onCheckedChanged(checkedId: Int) {
    if (checkedId == ViewIds.rbOther) {
      binding.otherReasonDesc.showUi()
      binding.otherReasonTextCount.showUi()
    } else {
      // The keyboard is hidden before the field is hidden, so it does not stay open over a field
      // that is no longer shown.
      requireContext().hideKeyboard(binding.otherReasonDesc)
      binding.otherReasonDesc.hideUi()
      binding.otherReasonTextCount.hideUi()
    }
    // RadioGroup reports -1 when nothing is checked, so the button stays disabled until a reason
    // is picked.
    binding.updateOrderBtn.isEnabled = checkedId != -1
  }

  private fun showOrderIncorrectDialog() {
    orderIncorrectDialog?.dismiss()
    // Confirming the popup is the only path that reaches declineOrder.
    orderIncorrectDialog = UpdateOrderPopupFragment.create {
      onDeclineConfirmed()
    }.apply {
      onViewConsent = {
        GarageEvent.DeclineOrder(
          viewName = "compliance:consent popup",
          eventEffect = "Read detail of consent of order confirmation",
          opportunityID = futureCollection?.getOpportunityIdSHA256(),
          operation = "decline"
        ).record()
      }
    }
    when (binding.reasonsGroup.checkedRadioButtonId) {
      ViewIds.rbSpecification -> {
        // The strings are merged into whatever arguments create set. If those arguments are null,
        // nothing is added. Only the specification reason gets its own content text, and every
        // other reason shares the generic one.
        orderIncorrectDialog?.arguments?.putAll(
          bundleOf(
            "title" to getString(StringResources.future_collection_incorrect_reason_dialog_title),
            "content" to getString(StringResources.future_collection_incorrect_reason_dialog_content_specification),
            "confirmBtnText" to getString(StringResources.future_collection_incorrect_reason_dialog_confirm_text),
            "cancelBtnText" to getString(StringResources.future_collection_incorrect_reason_dialog_cancel_text)
          )
        )
      }
      else -> {
        orderIncorrectDialog?.arguments?.putAll(
          bundleOf(
            "title" to getString(StringResources.future_collection_incorrect_reason_dialog_title),
            "content" to getString(StringResources.future_collection_incorrect_reason_dialog_content),
            "confirmBtnText" to getString(StringResources.future_collection_incorrect_reason_dialog_confirm_text),
            "cancelBtnText" to getString(StringResources.future_collection_incorrect_reason_dialog_cancel_text)
          )
        )
      }
    }
    orderIncorrectDialog?.show(childFragmentManager, "orderIncorrect")
  }

  private fun updateReasonItemsByDigitalBrochureStatus() {
    // A missing futureCollection or a null status counts as no brochure, which hides the
    // specification option.
    val hasDigitalBrochure = futureCollection?.digitalBrochureStatus ?: false
    if (hasDigitalBrochure) {
      binding.rbSpecification.visibility = View.VISIBLE
    } else {
      binding.rbSpecification.visibility = View.GONE
    }
  }

  fun onReasonGroupChecked(
    group: RadioGroup,
    @IdRes checkedId: Int
  ) {
    onCheckedChanged(checkedId)
  }

  fun onOtherReasonFocusChanged(
    view: View,
    hasFocus: Boolean
  ) {
    // Trimming waits until focus leaves the field, so spaces the user is still typing are not
    // removed.
    if (hasFocus) {
      return
    }
    binding.otherReasonDesc.trimText()
  }

  fun onUpdateOrderClicked(view: View) {
    CountLyCommonEventBuilder(
      eventName = "orderConfirmation",
      featureGroup = "garage",
      tabName = "garage",
      viewName = "garage:declineReason",
      eventEffect = "Submit reason to decline order"
    ).apply {
      addSegments("decline reason", getDeclineReason())
      futureCollection?.countlySegment()?.let { addSegments(it) }
      build().record()
    }
    showOrderIncorrectDialog()
  }

  fun onDeclineConfirmed() {
    declineOrder()
  }

  /**
   * Names the screen for view tracking.
   */
  override fun countlyView(): CountlyView = GarageView.DeclineReason()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    addToolbarWithPressHandler(binding.toolbar)
    updateReasonItemsByDigitalBrochureStatus()
    binding.reasonsGroup.setOnCheckedChangeListener { group, checkedId ->
      onReasonGroupChecked(group, checkedId)
    }
    binding.otherReasonDesc.setOnFocusChangeListener { v, hasFocus ->
      onOtherReasonFocusChanged(v, hasFocus)
    }
    binding.otherReasonDesc.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // The counter shows the full text length. Because of the 50-character filter it can reach
        // at most "50/50". For example, 12 characters show as "12/50".
        val count = binding.otherReasonDesc.text.length
        binding.otherReasonTextCount.text = String.format("%d/50", count)
      }

      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    // setFilters replaces any existing filters. Emoji handling comes from NameEmojiInputFilter,
    // and LengthFilter caps input at the same 50 the counter shows.
    binding.otherReasonDesc.setFilters(arrayOf(NameEmojiInputFilter(), InputFilter.LengthFilter(50)))
    binding.updateOrderBtn.setOnClickListener { onUpdateOrderClicked(it) }
    // This applies the state for whatever button is already checked, or -1 for none, since the
    // listener only fires on later changes.
    onCheckedChanged(binding.reasonsGroup.checkedRadioButtonId)
    // Results of vehicleOrderViewModel.decline arrive here as UiActions.
    observeUiAction(vehicleOrderViewModel) {
      handleOrderConfirmAction(it)
    }
  }
}
