package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

import com.dordarex.whisperschina.core.base.UiAction

/**
 * 权益订单详情-UI Action
 */
sealed class BenefitOrderDetailUiAction : UiAction {

    /**
     * 显示提示Toast信息
     */
    data class ShowToast(val message: String) : BenefitOrderDetailUiAction()

    /**
     * 跳转页面：返回
     */
    data object NavigateBack : BenefitOrderDetailUiAction()

    /**
     * 跳转页面：WebView
     */
    data class NavigateToWebView(val url: String) : BenefitOrderDetailUiAction()

    /**
     * 跳转页面：Chat
     */
    data object NavigateToChat : BenefitOrderDetailUiAction()
}
