/*
 * Holds a tag chip's text, colors, corner size and padding, with Composable presets that take
 * their defaults from the current theme during composition.
 */
package com.dordarex.whisperschina.uikit.compose.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency

data class RRTagStyle (
    val textStyle: TextStyle,
    val textColor: Color,
    val tagBgColor: Color,
    val strokeColor: Color,
    val stokeCornerSize: Dp,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
) {
    companion object {
        /**
         * Each argument has a theme default, so callers override only what differs; values are
         * passed by position in constructor order, which must stay in step with the fields.
         */
        @Composable
        fun default (
            style: TextStyle = WhispersTheme.typography.body3Regular,
            textColor: Color = WhispersTheme.colors.white,
            tagBgColor: Color = rr_transparency,
            strokeColor: Color = WhispersTheme.colors.whiteAlpha60,
            stokeCornerSize: Dp = 4.dp,
            horizontalPadding: Dp = 6.dp,
            verticalPadding: Dp = 2.dp,
        ) = RRTagStyle(style, textColor, tagBgColor, strokeColor, stokeCornerSize, horizontalPadding, verticalPadding)

        /**
         * Calls default with only the text style and padding changed, so the colors and the 4dp
         * corner stay as in default.
         */
        @Composable
        fun conciergeFeedCard (
        ) = default(
            style = WhispersTheme.typography.body2Regular,
            horizontalPadding = 8.dp,
            verticalPadding = 3.dp
        )
    }
}
