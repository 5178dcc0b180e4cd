/*
 * Plain holder for the theme's colours. @Immutable promises Compose that an instance never changes
 * after construction, so readers can be skipped when an equal instance comes back.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colour set of WhispersTheme; whispersColors in ColorKt.kt passes the values in this order.
 */
@Immutable
data class WhispersColors(
    val primary: Color,
    val primaryDark: Color,
    val primaryDarkLight: Color,
    val sunset: Color,
    val sunsetDark: Color,
    val oopsRed: Color,
    val error: Color,
    val black: Color,
    val black20: Color,
    val black30: Color,
    val black50: Color,
    val black70: Color,
    val black80: Color,
    val blackOverlay: Color,
    val white: Color,
    val whiteAlpha60: Color,
    val whiteAlpha40: Color,
    val whiteAlpha30: Color,
    val whiteAlpha15: Color,
    val whiteOpacity10: Color,
    val darkGrey: Color,
    val grey: Color,
    val lightGrey: Color,
    val transparency: Color,
    val purple: Color,
    val purpleBlack: Color,
    val sky: Color,
    val steel: Color,
    val f7a177: Color,
    val toolBarBlur: Color,
    val blurAlpha25: Color,
) {
    /** White and grey at 0.7 alpha. */
    val white_0d7: Color get() = white.copy(alpha = 0.7f)
    /**
     * Computed on each read by copying grey's RGB with alpha 0.7, so it follows whatever grey the
     * set was built with.
     */
    val grey_0d7: Color get() = grey.copy(alpha = 0.7f)
}
