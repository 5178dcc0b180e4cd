package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitRedemptionCodeBottomSheetState
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrderDetailResponse

/**
 * 权益订单详情-UI State模型
 */
data class BenefitOrderDetailUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val exception: Exception? = null,
    val viewStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    val dragonPassOrderId: String? = null,
    val detail: QueryFreeBenefitOrderDetailResponse? = null,
    val isPhoneNoVisible: Boolean = false,
    val openExternalDialog: Boolean = false,
    val redemptionCodeBottomSheet: BenefitRedemptionCodeBottomSheetState? = null,
    val remarkBottomSheetContent: String? = null,
)
