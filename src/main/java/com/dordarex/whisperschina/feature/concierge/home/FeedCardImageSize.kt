/*
 * Holds a width and height in Dp for a feed card image.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.ui.unit.Dp

internal data class FeedCardImageSize(
    val width: Dp,
    val height: Dp,
)
