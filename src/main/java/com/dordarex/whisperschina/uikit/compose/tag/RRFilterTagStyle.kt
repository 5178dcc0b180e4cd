/*
 * Holds the colors, typography and dimensions that RRCapsule reads, with composable factories that
 * fill them from WhispersTheme. The factories read theme values, so they can only be called from
 * composable code; bottomSheetStyle reuses default with body1Regular instead of body2Regular and a
 * 32 dp height instead of 24 dp.
 */
package com.dordarex.whisperschina.uikit.compose.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

data class RRFilterTagStyle(
    val textStyle: TextStyle,
    val textColor: Color,
    val tagBgColor: Color,
    val cornerSize: Dp = 28.dp,
    val horizontalPadding: Dp = 16.dp,
    val height: Dp = 24.dp,
    val selectedBgColor: Color,
    val selectedTextColor: Color,
) {
    companion object {

        @Composable
        fun bottomSheetStyle(): RRFilterTagStyle {
            return default(
                style = WhispersTheme.typography.body1Regular,
                height = 32.dp,
            )
        }

        @Composable
        fun default(
            style: TextStyle = WhispersTheme.typography.body2Regular,
            textColor: Color = WhispersTheme.colors.whiteAlpha60,
            tagBgColor: Color = WhispersTheme.colors.whiteOpacity10,
            selectedBgColor: Color = WhispersTheme.colors.primary,
            selectedTextColor: Color = WhispersTheme.colors.black,
            height: Dp = 24.dp,
        ): RRFilterTagStyle {

            // cornerSize and horizontalPadding are not passed, so every style from these factories
            // keeps the 28 dp and 16 dp constructor defaults.
            return RRFilterTagStyle(
                style,
                textColor,
                tagBgColor,
                height = height,
                selectedBgColor = selectedBgColor,
                selectedTextColor = selectedTextColor,
            )
        }
    }
}
