/*
 * Adds one full-width card per coupon to a lazy list. A card click becomes OnCouponCardClicked
 * carrying that coupon, and other card events go straight to onEvent.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponSummary

internal fun LazyListScope.benefitListItems(
    coupons: List<FreeBenefitCouponSummary>,
    onEvent: (BenefitListEvent) -> Unit,
) {
    // An empty list adds no rows. No keys are given, so rows are tracked by position.
    items(coupons) { coupon ->
        BenefitListItemCard(
            coupon,
            { onEvent(BenefitListEvent.OnCouponCardClicked(coupon)) },
            onEvent,
            Modifier.fillMaxWidth(),
        )
    }
}
