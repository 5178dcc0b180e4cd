/*
 * Chooses between content that sizes itself and a fixed Dp height.
 */
package com.dordarex.whisperschina.uikit.compose.bottomsheet

import androidx.compose.ui.unit.Dp

sealed interface BottomSheetContentHeightMode {
    data object Dynamic : BottomSheetContentHeightMode
    data class Fixed(val height: Dp) : BottomSheetContentHeightMode
}
