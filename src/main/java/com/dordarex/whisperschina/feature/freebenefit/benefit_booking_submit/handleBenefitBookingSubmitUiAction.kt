/*
 * Maps each one-shot UI action of the benefit booking submit screen to a side effect. Most actions
 * pop back or navigate by route path with bundled arguments. Others invoke the contact-time dialog
 * callback, show a toast, or run the concierge terms-acceptance flow. Only the terms flow feeds an
 * event back into the view model; every other case goes one way, to the NavController or a
 * callback.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import android.app.Activity

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.navigationroute.navigateByPath

import com.google.gson.Gson

/**
 * 处理服务权益提交页的一次性 UI 事件。
 * @param action 服务权益提交页一次性 UI 事件，用于驱动导航、弹窗或提示。
 * @param navController 页面跳转使用的导航控制器。
 * @param activity 宿主 Activity；为空时不发起协议确认。
 * @param onShowContactTimeDialog 显示联系时间选择弹窗的回调，参数为起止分钟。
 * @param acceptConciergeTermsBeforeAction 在执行操作前请求用户接受礼宾服务协议的回调。
 * @param viewModel 当前页面状态 holder，协议接受后接收对应事件。
 */
internal suspend fun handleBenefitBookingSubmitUiAction(
    action: UiAction,
    navController: NavController,
    activity: Activity?,
    onShowContactTimeDialog: (startMinute: Int?, endMinute: Int?) -> Unit,
    acceptConciergeTermsBeforeAction: (Activity, () -> Unit) -> Unit,
    viewModel: BenefitBookingSubmitViewModel
) {
    // The parameter is the general UiAction type, so any action not matched below falls through
    // and nothing happens.
    when (action) {
        BenefitBookingSubmitUiAction.NavigateBack -> {
            navController.popBackStack()
        }

        BenefitBookingSubmitUiAction.RequestConciergeTermsAcceptance -> {
            // When activity is null, the request is dropped and the view model never receives
            // OnConciergeTermsAccepted.
            activity?.let { currentActivity ->
                acceptConciergeTermsBeforeAction(currentActivity) {
                    // This runs only inside the callback, so the event reaches the view model only
                    // if acceptConciergeTermsBeforeAction invokes it.
                    viewModel.onEvent(
                        BenefitBookingSubmitEvent.OnConciergeTermsAccepted
                    )
                }
            }
        }

        is BenefitBookingSubmitUiAction.NavigateToEditUserName -> {
            // The edit pages get the current value under a single key and are opened with
            // hasEnterAnimation = false.
            navController.navigateByPath(
                path = "/luckyDraw/delivery_edit_username",
                args = bundleOf("key_delivery_userName" to action.userName),
                hasEnterAnimation = false
            )
        }

        is BenefitBookingSubmitUiAction.NavigateToEditPhoneNo -> {
            navController.navigateByPath(
                path = "/luckyDraw/delivery_edit_phone",
                args = bundleOf("key_delivery_phoneNumber" to action.phoneNo),
                hasEnterAnimation = false
            )
        }

        is BenefitBookingSubmitUiAction.NavigateToSelectStore -> {
            navController.navigateByPath(
                path = "/concierge_free_benefits/select_store",
                args = bundleOf(
                    "equityCode" to action.equityCode,
                    "selectedSkuCode" to action.selectedSkuCode,
                    "couponId" to action.couponId
                ).apply {
                    // The store is serialized to JSON with Gson and put in only when it is
                    // non-null, so the destination finds no "selectedStore" key when no store is
                    // chosen.
                    action.selectedStore?.let { selectedStore ->
                        putString(
                            "selectedStore",
                            Gson().toJson(selectedStore)
                        )
                    }
                }
            )
        }

        is BenefitBookingSubmitUiAction.ShowContactTimeDialog -> {
            onShowContactTimeDialog(
                action.startMinute,
                action.endMinute
            )
        }

        is BenefitBookingSubmitUiAction.NavigateToSubmitResult -> {
            // The request object is sent as a Gson JSON string, while result and dragonPassOrderId
            // go in as-is; no hasEnterAnimation is passed here.
            navController.navigateByPath(
                path = "/concierge_free_benefits/order_confirm_result",
                args = bundleOf(
                    "result" to action.result,
                    "submitRequest" to Gson().toJson(action.request),
                    "dragonPassOrderId" to action.dragonPassOrderId
                )
            )
        }

        is BenefitBookingSubmitUiAction.ShowToast -> {
            showToast(null, message = action.message)
        }
    }
}
