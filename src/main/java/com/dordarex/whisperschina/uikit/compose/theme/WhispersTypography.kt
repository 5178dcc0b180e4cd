/*
 * Holds every text style the theme hands out through WhispersTheme.typography, in title, body and
 * button families.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class WhispersTypography(
    val bigTitleLight: TextStyle,
    val bigTitleMedium: TextStyle,
    val title1Regular: TextStyle,
    val title1Light: TextStyle,
    val title2Regular: TextStyle,
    val title2Medium: TextStyle,
    val title3Regular: TextStyle,
    val title3Light: TextStyle,
    val title3Medium: TextStyle,
    val title3LooseMedium: TextStyle,
    val title3ParagraphRegular: TextStyle,

    val body1ParagraphRegular: TextStyle,
    val body1Regular: TextStyle,
    val body1Light: TextStyle,
    val body1Medium: TextStyle,

    val body2Regular: TextStyle,
    val body2LooseRegular: TextStyle,
    val body2Light: TextStyle,
    val body2Medium: TextStyle,
    val body3Regular: TextStyle,

    val btn1Regular: TextStyle,
    val btn1Medium: TextStyle,
    val btn2Regular: TextStyle,
    val btn3Medium: TextStyle,
    val btn3Regular: TextStyle,
)
