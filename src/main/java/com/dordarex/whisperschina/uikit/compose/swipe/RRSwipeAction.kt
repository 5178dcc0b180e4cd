package com.dordarex.whisperschina.uikit.compose.swipe

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Represents a swipe action button shown when the row is swiped.
 */
data class RRSwipeAction(
    val icon: Painter? = null,
    val label: String? = null,
    val backgroundColor: Color,
    val onTriggered: () -> Unit,
    val isEnabled: Boolean = true,
    val contentDescription: String? = null,
)
