/*
 * Builds the header of a free-benefit order detail: an icon and a title chosen from the order
 * status and the coupon type, plus the server's status description. toStatusDisplay maps each
 * status to a title string and an icon drawable. The coupon type only changes the title for an
 * accepted order. The composable returns before drawing anything when the status is null.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponType
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitOrderStatus
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrderDetailResponse
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import unnamed.DrawableResources3
import unnamed.StringResIds2

/**
 * Order status header: the status icon and title, with the server's status text below. An order
 * without a status draws nothing.
 */
@Composable
internal fun BenefitOrderStatusCardView(
    response: QueryFreeBenefitOrderDetailResponse,
    modifier: Modifier = Modifier,
) {
    // A null status returns before any layout is emitted, so the caller's modifier and padding
    // take up no space.
    val display = response.status?.toStatusDisplay(response.couponType) ?: return
    Row(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no content description, and is tinted white whatever
        // colours the drawable has.
        Icon(
            painter = painterResource(display.iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = WhispersTheme.colors.white,
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // This is guarded because titleRes may be null, although each branch of
            // toStatusDisplay supplies one.
            display.titleRes?.let {
                Text(stringResource(it), color = WhispersTheme.colors.white, style = WhispersTheme.typography.title2Regular)
            }
            // A null or blank description draws no second line.
            response.statusDesc?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = WhispersTheme.colors.grey, style = WhispersTheme.typography.body2Regular)
            }
        }
    }
}

/**
 * An accepted code or QR order has had its code sent; an accepted booking is completed.
 */
private fun FreeBenefitOrderStatus.toStatusDisplay(couponType: FreeBenefitCouponType?) = when (this) {
    // With no else branch, this when has to list every status, so any new status needs a mapping
    // here before it compiles.
    FreeBenefitOrderStatus.CANCELLED -> BenefitOrderStatusDisplay(
        StringResIds2.free_benefit_order_status_cancelled,
        DrawableResources3.free_benefit_order_state_cancelled,
    )
    // R_ACCEPTED with BOOKING shows "completed". With any other coupon type, or a null one, it
    // shows "code sent". Both use the accepted icon.
    FreeBenefitOrderStatus.R_ACCEPTED -> BenefitOrderStatusDisplay(
        if (couponType == FreeBenefitCouponType.BOOKING) StringResIds2.free_benefit_order_status_completed
        else StringResIds2.free_benefit_order_status_code_sent,
        DrawableResources3.free_benefit_order_state_accepted,
    )
    // "Waiting for acceptance" and "followed" share the in-service title and the followed icon.
    FreeBenefitOrderStatus.R_TO_BE_ACCEPTED, FreeBenefitOrderStatus.FOLLOWED -> BenefitOrderStatusDisplay(
        StringResIds2.free_benefit_order_status_in_service,
        DrawableResources3.free_benefit_order_state_followed,
    )
}
