/*
 * Bottom bar state: a required primary button, plus an optional secondary button and helper text.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

data class BenefitBottomActionState(
    val primaryButton: BenefitActionButtonState,
    val secondaryButton: BenefitActionButtonState? = null,
    val helperText: String? = null,
)
