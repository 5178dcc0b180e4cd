/*
 * Moves the card instantly by the drag's horizontal component, with no animation, while the finger
 * is down.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

internal suspend fun snapCardOffset(
    offsetX: Animatable<Float, AnimationVector1D>,
    dragAmount: Offset
) {
    offsetX.snapTo(offsetX.value + dragAmount.x)
}
