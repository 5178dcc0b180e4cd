/*
 * Groups a label resource, style, color and optional event for one benefit action.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import androidx.compose.ui.graphics.Color

internal data class BenefitActionConfig(
    val textRes: Int,
    val style: BenefitActionStyle,
    val color: Color,
    val actionEvent: BenefitListEvent?
)
