package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The spacing set of WhispersTheme: spacing2 is the bottom safe-area padding, spacing3 the top bar
 * height and listBottom the top padding of error content.
 */
@Immutable
data class WhispersSpacings(val spacing2: Dp, val spacing3: Dp, val listBottom: Dp) {
    val bottomSafetyPadding: Dp get() = spacing2
    val topBarHeight: Dp get() = spacing3
    val errorContentPadding: Dp get() = listBottom
}
