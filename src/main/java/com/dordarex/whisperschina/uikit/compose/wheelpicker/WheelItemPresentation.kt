/*
 * Per-row wheel values: vertical offsets, rotation, alpha, a selection flag and a distance level.
 */
package com.dordarex.whisperschina.uikit.compose.wheelpicker

internal data class WheelItemPresentation(
    val itemOffsetY: Float,
    val mappedOffsetY: Float,
    val rotationXValue: Float,
    val alphaValue: Float,
    val isSelected: Boolean,
    val distanceLevel: Int
)
