/*
 * Visual styles a benefit action button can be drawn with.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

enum class BenefitActionButtonStyle {
    Primary,
    Secondary,
    Disabled,
}
