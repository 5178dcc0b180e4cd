/*
 * Lets the user create or edit the delivery address for a lucky-draw order, filling in the hooks
 * of DeliveryInformationFragment. The order id is read from the arguments in onCreate and passed
 * as a Koin parameter when deliveryViewModel is first created. The delivery data is queried each
 * time the view reaches STARTED. Cancel, submit-success and timeout events each show a NormalPopup
 * whose buttons pop the back stack, and some also send a fragment result. The view model's
 * viewStatus and uiStatus.isAddAddress decide which dialog, wording and tracking name are used, so
 * create and edit flows differ only through that flag.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.delivery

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
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.luckydraw.main.toUserDrawDetail
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawCountLy
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import unnamed.StringResourceIds3

@Route(viewPage = "/luckyDraw/delivery_information")
class LuckyDrawDeliveryFragment : DeliveryInformationFragment() {

    /**
     * Stays empty until onCreate runs, and stays empty if the "orderId" argument is missing.
     */
    private var orderId = ""

    /**
     * The parameter lambda runs only when the view model is first created, so it captures whatever
     * orderId holds then. Accessing deliveryViewModel before onCreate would hand it "".
     */
    override val deliveryViewModel: LuckyDrawDeliveryViewModel by viewModel<LuckyDrawDeliveryViewModel> {
        buildOrderParameters()
    }

    /**
     * Confirms leaving only when the data has loaded successfully; any other status, such as
     * loading or error, goes straight back without a dialog.
     */
    override fun cancelSubmitDelivery() {
        val status = deliveryViewModel.viewStatus.value
        if (status != ViewLoadStatus.SUCCESS) {
            findNavController().popBackStack()
            return
        }
        val msg = if (isAddAddress()) {
            // The create-address text has the update limit time formatted into it; a null limit is
            // shown as 0.
            getString(StringResourceIds3.lucky_draw_delivery_cancel_create_address_dialog_desc).format(
                deliveryViewModel.uiStatus.value.updateLimitTime ?: 0
            )
        } else {
            getString(StringResourceIds3.lucky_draw_delivery_cancel_edit_address_dialog_desc)
        }
        // The confirm handler below is empty, so only the cancel button leaves the screen.
        NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResourceIds3.lucky_draw_delivery_cancel_dialog_title))
            .setDescription(msg)
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(
                getString(StringResourceIds3.lucky_draw_delivery_cancel_dialog_ok_button),
            )
            { _ -> }
            .setCancelBtn(
                getString(StringResourceIds3.lucky_draw_delivery_cancel_dialog_cancel_button),
            ) {
                findNavController().popBackStack()
            }
            .setShowLogo(false)
            .setCountlyView(LuckyDrawCountLy.showLuckyDrawView("campaign:deliveryDetailNotEnteredPopup", tabName))
            .show(childFragmentManager, "showCancelSubmitCDGiftDialog")
    }

    /**
     * Tracking view for the page itself, tagged with the base class's tabName.
     */
    override fun countlyView(): CountlyView {
        return LuckyDrawCountLy.showLuckyDrawView("campaign:drawDeliveryDetail", tabName)
    }

    /**
     * Read live from uiStatus on each call, so it reflects the latest loaded state rather than a
     * cached value.
     */
    override fun isAddAddress(): Boolean = deliveryViewModel.uiStatus.value.isAddAddress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle or a missing key both fall back to "".
        orderId = arguments?.getString("orderId") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block reruns each time the view returns to STARTED, for example after coming
            // back from the background, so the delivery data is fetched again with false;
            // retryQueryData passes true instead.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                deliveryViewModel.queryLuckyDrawDelivery(false)
            }
        }
    }

    override fun retryQueryData() {
        deliveryViewModel.queryLuckyDrawDelivery(true)
    }

    /**
     * Deliberately does nothing for this screen.
     */
    override fun showEmptyView(scrollView: View) {}

    override fun submitDeliveryInformation() {
        deliveryViewModel.updateDeliveryInformation()
    }

    /**
     * For a new address the dialog offers two exits: view the draw detail or just go back. For an
     * edit there is one OK button. Both dialogs share the same tracking view.
     */
    override fun submitDeliverySuccess() {
        val countLy =
            LuckyDrawCountLy.showLuckyDrawView("campaign:deliveryDetailSubmitSuccessfulPopup", tabName)
        if (isAddAddress()) {
            NormalPopup()
                .setShowTitle(true)
                .setTitle(getString(StringResourceIds3.lucky_draw_delivery_submit_success_dialog_title))
                .setDescription(getString(StringResourceIds3.lucky_draw_delivery_submit_success_dialog_desc))
                .setShowCancelBtn(true)
                .setShowConfirmBtn(true)
                .setConfirmBtn(
                    getString(StringResourceIds3.lucky_draw_delivery_submit_success_dialog_view_detail_button)
                ) {
                    // Pops this screen first, then opens the draw detail for the same orderId.
                    findNavController().popBackStack()
                    toUserDrawDetail(orderId)
                }
                .setCancelBtn(
                    getString(StringResourceIds3.lucky_draw_delivery_submit_success_dialog_cancel_button)
                ) {
                    // Tells listeners under this key that the address changed, with an empty
                    // bundle, before leaving. The view-detail path above does not send this
                    // result.
                    setFragmentResult("key_user_draw_address_detail_changed", bundleOf())
                    findNavController().popBackStack()
                }
                .setShowLogo(false)
                .setCountlyView(countLy)
                .show(childFragmentManager, "showUpdateLuckyDrawSuccessDialog")
        } else {
            NormalPopup()
                .setShowTitle(true)
                .setTitle(getString(StringResourceIds3.lucky_draw_delivery_submit_success_dialog_title))
                .setDescription(getString(StringResourceIds3.lucky_draw_delivery_submit_success_dialog_desc))
                .setShowCancelBtn(false)
                .setShowConfirmBtn(true)
                .setConfirmBtn(
                    getString(StringResourceIds3.lucky_draw_delivery_submit_success_dialog_ok_button)
                ) {
                    setFragmentResult("key_user_draw_address_detail_changed", bundleOf())
                    findNavController().popBackStack()
                }
                .setShowLogo(false)
                .setCountlyView(countLy)
                .show(childFragmentManager, "showUpdateLuckyDrawSuccessDialog")
        }
    }

    /**
     * Title, description and tracking name each follow isAddAddress, which is checked again at
     * each use. Whichever branch is taken, OK only pops the back stack.
     */
    override fun submitDeliveryTimeout() {
        val title = if (isAddAddress()) {
            getString(StringResourceIds3.lucky_draw_delivery_submit_failed_dialog_create_address_title)
        } else {
            getString(StringResourceIds3.lucky_draw_delivery_submit_failed_dialog_edit_address_title)
        }
        val desc = if (isAddAddress()) {
            getString(StringResourceIds3.lucky_draw_delivery_submit_failed_dialog_create_address_desc)
        } else {
            getString(StringResourceIds3.lucky_draw_delivery_submit_failed_dialog_edit_address_desc)
        }
        NormalPopup()
            .setShowTitle(true)
            .setTitle(title)
            .setDescription(desc)
            .setShowCancelBtn(false)
            .setShowConfirmBtn(true)
            .setConfirmBtn(
                getString(StringResourceIds3.lucky_draw_delivery_submit_failed_dialog_ok_button)
            ) {
                findNavController().popBackStack()
            }
            .setShowLogo(false)
            .setCountlyView(LuckyDrawCountLy.showLuckyDrawView(if (isAddAddress()) "campaign:deliveryDetailSubmitFailedPopup" else "campaign:deliveryDetailEditFailedPopup", tabName))
            .show(childFragmentManager, "submitDeliveryFailedDialog")
    }

    /**
     * The only positional Koin parameter is orderId, read at the moment the view model is built.
     */
    private fun buildOrderParameters(): ParametersHolder = parametersOf(
        orderId
    )
}
