/*
 * Two visual variants for an action, chosen through BenefitActionConfig.style.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

internal enum class BenefitActionStyle {
    Filled,
    Outlined
}
