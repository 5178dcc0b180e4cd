/*
 * Pairs a string resource label with the action run on click.
 */
package com.dordarex.whisperschina.uikit.compose.bottomsheet

import androidx.annotation.StringRes

data class BottomSheetMenuItem(
    @param:StringRes val stringRes: Int,
    val onClick: () -> Unit,
)
