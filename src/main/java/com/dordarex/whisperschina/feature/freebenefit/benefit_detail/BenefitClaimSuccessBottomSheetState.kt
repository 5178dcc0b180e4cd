/*
 * Claim-success dialog content: the body tip, plus a nullable text-button label resource and
 * action.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import androidx.annotation.StringRes

data class BenefitClaimSuccessBottomSheetState(
    val receiveSuccessTip: String,
    @StringRes val primaryButtonTextRes: Int?,
    val primaryAction: BenefitActionClick?,
)
