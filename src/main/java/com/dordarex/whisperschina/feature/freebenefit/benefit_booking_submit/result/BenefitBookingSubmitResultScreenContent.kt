/*
 * Holds the resource ids for one result screen's title, description, icon and two button labels.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Each field is a resource id, not text, and the annotations let lint check its type.
 */
internal data class BenefitBookingSubmitResultScreenContent(
    @StringRes val titleRes: Int,
    @StringRes val descRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val primaryButtonTextRes: Int,
    @StringRes val secondaryButtonTextRes: Int,
)
