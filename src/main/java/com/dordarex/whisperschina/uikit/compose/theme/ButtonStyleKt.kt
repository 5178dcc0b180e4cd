/*
 * Defines a button text style as a getter, so each read calls rrTextStyle again rather than
 * caching one value.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val BTN1_Medium: TextStyle
    get() = rrTextStyle(
        weight = FontWeight.Medium,
        size = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.1.sp
    )
