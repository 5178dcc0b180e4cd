/*
 * Implements the gift delivery-address screen by overriding the hooks of the shared
 * DeliveryInformationFragment for retry, submit, success, timeout, cancel, the empty state and
 * tracking. The orderId read from the arguments in onCreate is passed to the Koin-provided view
 * model, which queries the delivery data each time the view reaches STARTED and sends the address
 * update. Each outcome is shown as a NormalPopup. Its buttons pop the back stack, open the status
 * detail for the same order, or publish a fragment result under
 * KEY_CD_GIFT_ADDRESS_DETAIL_CHANGED. Whether the form adds or edits an address is read from the
 * view model's ui state, and this chooses the texts, buttons and tracking view names.
 */
package com.dordarex.whisperschina.feature.gift.delivery

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.showNoDataView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.gift.toCDGiftStatusDetail
import com.dordarex.whisperschina.feature.gift.util.CDGiftCountLy
import com.dordarex.whisperschina.feature.luckydraw.main.delivery.DeliveryInformationFragment
import com.dordarex.whisperschina.feature.luckydraw.main.delivery.DeliveryInformationUiState
import com.dordarex.whisperschina.route_annotation.Route

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.DrawableResources
import unnamed.StringResources

@Route(viewPage = "/cdGift/delivery")
class GiftDeliveryInformationFragment : DeliveryInformationFragment() {

    companion object {
        /**
         * Fragment result key, sent with an empty bundle, when a successful submit is closed
         * through OK in edit mode or Cancel in add mode. The View detail path does not send it.
         */
        const val KEY_CD_GIFT_ADDRESS_DETAIL_CHANGED = "key_cd_gift_address_detail_changed"

    }

    private var orderId: String = ""

    /**
     * The viewModel delegate is lazy, so parametersOf captures whatever orderId holds at first
     * access. deliveryViewModel must therefore not be touched before onCreate has set orderId.
     */
    override val deliveryViewModel: GiftDeliveryInformationViewModel by viewModel {
        parametersOf(orderId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves orderId as an empty string, not null.
        orderId = arguments?.getString("orderId").orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is removed after it is handled so it acts only once. The arguments bundle
        // outlives the view, so a recreated view would otherwise call fromTransition again.
        if (arguments?.getBoolean("from_transition") ?: false) {
            deliveryViewModel.fromTransition()
            arguments?.remove("from_transition")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle runs the block again every time the view enters STARTED, for
            // example on returning from the status detail. The block is cancelled when the view
            // drops below STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                deliveryViewModel.queryCDGiftDelivery((false))
            }
        }
    }

    override fun retryQueryData() {
        // Same query as the automatic one in onViewCreated, but with the flag set to true.
        deliveryViewModel.queryCDGiftDelivery(true)

    }

    override fun submitDeliveryInformation() {
        deliveryViewModel.updateCDDeliveryInformation()
    }

    override fun submitDeliverySuccess() {
        // The tracking view is built once and attached to whichever popup is shown below.
        val countlyView = CDGiftCountLy.showView("campaign:deliveryDetailSubmitSuccessfulPopup", tabName)
        // Add mode offers View detail or Cancel. Edit mode offers only OK.
        if (isAddAddress()) {
            NormalPopup()
                .setShowTitle(true)
                .setTitle(getString(StringResources.cd_gift_delivery_submit_success_dialog_title))
                .setDescription(getString(StringResources.cd_gift_delivery_submit_success_dialog_description))
                .setShowCancelBtn(true)
                .setShowConfirmBtn(true)
                .setConfirmBtn(getString(StringResources.cd_gift_delivery_submit_success_dialog_view_detail_button)) {
                    // View detail pops this screen first and then opens the status detail for the
                    // same order, so going back from the detail skips the form. No fragment result
                    // is sent on this path.
                    onSubmitSuccessViewDetailClick(
                        this@GiftDeliveryInformationFragment,
                        it
                    )
                }
                .setCancelBtn(getString(StringResources.cd_gift_delivery_submit_success_dialog_cancel_button)) {
                    onSubmitSuccessCancelClick(
                        this@GiftDeliveryInformationFragment,
                        it
                    )
                }
                .setShowLogo(false)
                .setCountlyView(countlyView)
                .show(
                    childFragmentManager, "showUpdateLuckyDrawSuccessDialog"
                )
        } else {
            NormalPopup()
                .setShowTitle(true)
                .setTitle(getString(StringResources.cd_gift_delivery_submit_success_dialog_title))
                .setDescription(getString(StringResources.cd_gift_delivery_submit_success_dialog_description))
                .setShowCancelBtn(false)
                .setShowConfirmBtn(true)
                .setConfirmBtn(getString(StringResources.cd_gift_delivery_submit_success_dialog_ok_button)) {
                    onSubmitSuccessOkClick(
                        this@GiftDeliveryInformationFragment,
                        it
                    )
                }
                .setShowLogo(false)
                .setCountlyView(countlyView)
                .show(
                    childFragmentManager, "showUpdateCDGiftSuccessDialog"
                )
        }

    }

    override fun submitDeliveryTimeout() {
        // isAddAddress re-reads the ui state on each of its three calls here. Only the title,
        // description and tracking name depend on the mode; the single OK button always pops back.
        val title = if (isAddAddress()) {
            getString(StringResources.cd_gift_delivery_submit_failed_dialog_create_address_title)
        } else {
            getString(StringResources.cd_gift_delivery_submit_failed_dialog_edit_address_title)
        }

        val desc = if (isAddAddress()) {
            getString(StringResources.cd_gift_delivery_submit_failed_dialog_create_address_desc)
        } else {
            getString(StringResources.cd_gift_delivery_submit_failed_dialog_edit_address_desc)
        }
        val countlyViewName = if (isAddAddress()) {
            "campaign:deliveryDetailSubmitFailedPopup"
        } else {
            "campaign:deliveryDetailEditFailedPopup"
        }
        NormalPopup()
            .setShowTitle(true)
            .setTitle(title)
            .setDescription(desc)
            .setShowCancelBtn(false)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResources.cd_gift_delivery_submit_failed_dialog_ok_button)) {
                onSubmitFailedOkClick(
                    this@GiftDeliveryInformationFragment,
                    it
                )
            }
            .setShowLogo(false)
            .setCountlyView(CDGiftCountLy.showView(countlyViewName, tabName))
            .show(
                childFragmentManager,
                "submitCDGiftDeliveryFailedDialog"
            )
    }

    override fun cancelSubmitDelivery() {
        // Until the data has loaded successfully, cancel closes the screen at once, without a
        // confirmation dialog.
        if (deliveryViewModel.viewStatus.value != ViewLoadStatus.SUCCESS) {
            findNavController().popBackStack()
            return
        }
        // The cast throws ClassCastException if uiStatus holds another type. A null limit falls
        // back to 0; for example, a limit of 3 is formatted into the add-mode text's placeholder
        // as 3.
        val updateLimitTime =
            (deliveryViewModel.uiStatus.value as DeliveryInformationUiState).updateLimitTime
                ?: 0

        val desc = if (isAddAddress()) {
            String.format(
                getString(StringResources.cd_gift_delivery_cancel_create_address_dialog_desc),
                updateLimitTime
            )
        } else {
            getString(StringResources.cd_gift_delivery_cancel_edit_address_dialog_desc)
        }
        NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResources.cd_gift_delivery_cancel_dialog_title))
            .setDescription(desc)
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResources.cd_gift_delivery_cancel_dialog_continue_button)) {
                doNothing(
                    it
                )
            }
            .setCancelBtn(getString(StringResources.cd_gift_delivery_cancel_dialog_exit_button)) {
                onCancelExitClick(
                    this@GiftDeliveryInformationFragment,
                    it
                )
            }
            .setShowLogo(false)
            .setCountlyView(CDGiftCountLy.showView("campaign:deliveryDetailNotEnteredPopup", tabName))
            .show(childFragmentManager, "showCancelSubmitCDGiftDialog")


    }

    override fun showEmptyView(scrollView: View) {
        // Empty state uses the gift-specific icon and the "not exist" title and description.
        showNoDataView(scrollView)
            .setIcon(DrawableResources.ic_gift_no_activated_error)
            .setTitle(StringResources.cd_gift_error_not_exist_title)
            .setContentText(
                StringResources.cd_gift_error_not_exist_description
            )
    }

    override fun countlyView(): CountlyView {
        // Tracking view for the screen itself, named under the current tabName.
        return CDGiftCountLy.showView("campaign:giftDeliveryDetail", tabName)
    }

    private fun onCancelExitClick(fragment: GiftDeliveryInformationFragment, view: View) {
        // Each click handler receives this fragment explicitly and acts through it; the clicked
        // view is passed along but not read.
        fragment.findNavController().popBackStack()
    }

    private fun onSubmitFailedOkClick(fragment: GiftDeliveryInformationFragment, view: View) {
        fragment.findNavController().popBackStack()
    }

    private fun onSubmitSuccessViewDetailClick(fragment: GiftDeliveryInformationFragment, view: View) {
        fragment.findNavController().popBackStack()
        fragment.toCDGiftStatusDetail(fragment.orderId)
    }

    private fun onSubmitSuccessOkClick(fragment: GiftDeliveryInformationFragment, view: View) {
        // The result is set before popping, so it is already published when this screen leaves the
        // back stack.
        fragment.setFragmentResult(
            KEY_CD_GIFT_ADDRESS_DETAIL_CHANGED, bundleOf()
        )
        fragment.findNavController().popBackStack()
    }

    private fun onSubmitSuccessCancelClick(fragment: GiftDeliveryInformationFragment, view: View) {
        // This uses the same result key as the OK path in edit mode.
        fragment.setFragmentResult(
            KEY_CD_GIFT_ADDRESS_DETAIL_CHANGED, bundleOf()
        )
        fragment.findNavController().popBackStack()
    }

    /**
     * Handler for the Continue button; taking a View lets it match the shape of the other click
     * handlers.
     */
    private fun doNothing(view: View) {

    }

    override fun isAddAddress(): Boolean {
        // Uses the same cast as cancelSubmitDelivery and reflects the latest ui state at the time
        // of the call.
        return (deliveryViewModel.uiStatus.value as DeliveryInformationUiState).isAddAddress
    }
}
