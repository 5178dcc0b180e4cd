/*
 * Wraps the Material3 horizontal and vertical dividers with app defaults: a thickness of 0.5 dp
 * and the theme's darkGrey color, read from WhispersTheme when they are composed. Any argument a
 * caller passes overrides these defaults. The two preview functions show each divider inside
 * WhispersTheme.
 */
package com.dordarex.whisperschina.uikit.compose.divider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

/**
 * This is a Double, so .dp turns it into 0.5 dp, the default thickness of both dividers.
 */
private const val DIVIDER_THICKNESS = 0.5

@WhispersPreview
@Composable
fun HorizontalDividerPreview() {
    WhispersTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            RRHorizontalDivider()
        }
    }
}

/**
 * @param modifier Modifier - 布局修饰符，默认为[Modifier]
 * @param thickness Dp - 分割线的厚度，默认为[DIVIDER_THICKNESS]
 * @param color Color - 分割线的颜色，默认取自[WhispersTheme]的darkGrey
 */
@Composable
fun RRHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DIVIDER_THICKNESS.dp,
    color: Color = WhispersTheme.colors.darkGrey,
) = HorizontalDivider(
    modifier = modifier,
    thickness = thickness,
    color = color,
)

/**
 * @param modifier Modifier - 布局修饰符，默认为[Modifier]
 * @param thickness Dp - 分割线的厚度，默认为[DIVIDER_THICKNESS]
 * @param color Color - 分割线的颜色，默认取自[WhispersTheme]的darkGrey
 */
@Composable
fun RRVerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DIVIDER_THICKNESS.dp,
    color: Color = WhispersTheme.colors.darkGrey,
) = VerticalDivider(
    modifier = modifier,
    thickness = thickness,
    color = color,
)

@WhispersPreview
@Composable
fun VerticalDividerPreview() {
    WhispersTheme {
        // The fixed 40 dp height gives the vertical divider a set span, since the Material3
        // VerticalDivider fills its parent's height.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .height(40.dp),
        ) {
            RRVerticalDivider()
        }
    }
}
