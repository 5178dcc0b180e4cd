/*
 * Immutable value holder for screen, available and image sizes in Dp, compared by value.
 */
package com.dordarex.whisperschina.feature.homepage.view.bespoke

import androidx.compose.ui.unit.Dp

data class BespokeCoverParams(
    val screenWidth: Dp,
    val screenHeight: Dp,
    val availableHeight: Dp,
    val imageWidth: Dp,
    val imageHeight: Dp
)
