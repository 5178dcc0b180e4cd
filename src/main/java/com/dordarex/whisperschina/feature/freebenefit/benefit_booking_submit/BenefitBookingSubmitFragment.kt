/*
 * Hosts the benefit booking confirmation screen in Compose and turns everything it receives from
 * outside into events on the view model. onCreateView needs an "orderId" argument and passes the
 * screen entry the nav controller, the bridge's terms-acceptance callback and the opener for the
 * contact-time dialog. onCreate registers listeners for two fragment results, user info and
 * selected store. Those results, and the hours picked in the dialog, are each converted into a
 * BenefitBookingSubmitEvent and sent through viewModel.onEvent.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.timepicker.ConciergeTimeRangeDialog
import com.dordarex.whisperschina.feature.freebenefit.FreeBenefitModuleBridge
import com.dordarex.whisperschina.feature.freebenefit.select_store.BenefitSelectStoreItem
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import com.google.gson.Gson

@Route(viewPage = "/concierge_free_benefits/order_confirm")
class BenefitBookingSubmitFragment : BaseSecondComposeFragment() {
    private val viewModel: BenefitBookingSubmitViewModel by viewModel()
    private val freeBenefitModuleBridge: FreeBenefitModuleBridge by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 获取参数
        val orderId = arguments?.getString("orderId") ?: run {
            Timber.e("orderId is required")
            // Returning null leaves the fragment without a view, so the screen is never built when
            // no order id was passed.
            return null
        }
        return ComposeView(requireContext()).apply {
            setContent {
                    BenefitBookingSubmitScreenEntry(
                        navController = findNavController(),
                        orderId = orderId,
                        acceptConciergeTermsBeforeAction = freeBenefitModuleBridge::acceptConciergeTermsBeforeAction,
                        onShowContactTimeDialog = ::showContactTimeDialog,
                        viewModel = viewModel
                    )
            }
        }
    }

    /**
     * The current hours are passed in so the dialog can start from them, and the picked range is
     * routed back to the view model.
     */
    private fun showContactTimeDialog(startTime: Int?, endTime: Int?) {
        ConciergeTimeRangeDialog(startTime, endTime).apply {
            onTimeCharged = { startHour, endHour ->
                handleContactTimeChanged(startHour, endHour)
            }
        }.show(childFragmentManager, "ContactTimeRangeDialog")
    }

    private fun handleContactTimeChanged(startTime: Int, endTime: Int) {
        viewModel.onEvent(BenefitBookingSubmitEvent.OnContactTimeChanged(startTime, endTime))
    }

    //初始化监听事件
    override fun onCreate(savedInstanceState: Bundle?) {
        // Listeners are registered here, before any view exists, so results set by other screens
        // reach this fragment once it is started again.
        super.onCreate(savedInstanceState)
        
        // 监听用户信息更新结果
        setFragmentResultListener("key_update_user_info_result") { _, bundle ->
            handleUserInfoResult(bundle)
        }

        // 监听门店选择结果
        setFragmentResultListener("key_selected_store_result") { _, bundle ->
            handleSelectedStoreResult(bundle)
        }
    }

    private fun handleUserInfoResult(bundle: Bundle) {
        // Each field is sent only when the bundle holds it, so a result carrying only a name
        // leaves the phone number unchanged.
        bundle.getString("key_delivery_userName")?.let { name ->
            viewModel.onEvent(BenefitBookingSubmitEvent.OnUserNameChanged(name))
        }
        bundle.getString("key_delivery_phoneNumber")?.let { phone ->
            viewModel.onEvent(BenefitBookingSubmitEvent.OnPhoneNoChanged(phone))
        }
    }

    private fun handleSelectedStoreResult(bundle: Bundle) {
        val json = bundle.getString("selectedStore")

        // Gson returns null for a null string, so a bundle without "selectedStore" ends the
        // handler here without sending an event.
        val selectedStoreItem = Gson().fromJson(json, BenefitSelectStoreItem::class.java) ?: return
        viewModel.onEvent(BenefitBookingSubmitEvent.OnStoreChanged(store = selectedStoreItem))

    }
}
