/*
 * Builds the two RRFilterTagStyle values for the benefit city filter from WhispersTheme tokens, so
 * both must be called from composable code.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.tag.RRFilterTagStyle
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

/**
 * Tag 样式工厂。
 */
object BenefitCityFilterTagStyle {

    /**
     * Shares every argument with popularCity except the second and third.
     */
    @Composable
    fun currentSelection(): RRFilterTagStyle = RRFilterTagStyle.default(
        WhispersTheme.typography.body1Regular,
        WhispersTheme.colors.black,
        WhispersTheme.colors.primary,
        WhispersTheme.colors.primary,
        WhispersTheme.colors.black,
        32.dp
    )

    /**
     * Its third argument is a fixed Color, not a theme token.
     */
    @Composable
    fun popularCity(): RRFilterTagStyle = RRFilterTagStyle.default(
        WhispersTheme.typography.body1Regular,
        WhispersTheme.colors.whiteAlpha60,
        Color(0x19FFFFFF),
        WhispersTheme.colors.primary,
        WhispersTheme.colors.black,
        32.dp
    )
}
