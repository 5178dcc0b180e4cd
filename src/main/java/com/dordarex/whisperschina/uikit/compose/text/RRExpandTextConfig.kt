/*
 * Holds caller-facing appearance settings for expandable text, including both action labels; its
 * sizes are Dp values, not pixels.
 */
package com.dordarex.whisperschina.uikit.compose.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class RRExpandTextConfig(
    val marginHorizontal: Dp,
    val style: TextStyle,
    val color: Color,
    val actionColor: Color,
    val expandText: String,
    val collapseText: String,
    val actionTopMargin: Dp
)
