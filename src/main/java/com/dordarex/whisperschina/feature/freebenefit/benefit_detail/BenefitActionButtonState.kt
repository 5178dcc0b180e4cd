/*
 * Describes one benefit action button: label string resource, style, click action, and whether it
 * is enabled (enabled by default).
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import androidx.annotation.StringRes

data class BenefitActionButtonState(
    @StringRes val textRes: Int,
    val style: BenefitActionButtonStyle,
    val action: BenefitActionClick,
    val enabled: Boolean = true,
)
