/*
 * Draws an animated on/off switch as two stacked canvases: a pill track whose colour fades between
 * rr_primary and rr_grey, and a white circle thumb that slides sideways. It holds no state; a tap
 * reports the inverted checked value, and the caller must pass the new value back for anything to
 * move.
 */
package com.dordarex.whisperschina.uikit.compose.control

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_white

@Composable
fun Preview_Toggle() {
    RRToggle(
        checked = false,
        enabled = false,
        onCheckedChange = {},
    )
}

@Composable
fun RRToggle(
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Thumb x runs from 2dp to 22dp over 200 ms; a 28dp thumb in the 52dp box then leaves a 2dp
    // gap at either end (22 + 28 = 50).
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) 22.dp else 2.dp,
        animationSpec = tween(200)
    )

    val trackColor by animateColorAsState(
        targetValue = if (checked) rr_primary else rr_grey,
        animationSpec = tween(200)
    )

    Box(
        modifier = Modifier
            .size(52.dp, 32.dp)
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled, onClick = {
                onCheckedChange(!checked)
            })
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // A 16dp radius is half the 32dp height, so the track ends are full semicircles.
            val trackHeightPx = 16.dp.toPx()
            drawRoundRect(
                color = trackColor,
                cornerRadius = CornerRadius(trackHeightPx, trackHeightPx)
            )
        }

        Canvas(
            modifier = Modifier
                .size(28.dp, 28.dp)
                .offset(0.dp, 2.dp)
                .offset(x = thumbOffset)
        ) {
            drawCircle(
                color = rr_white
            )
        }
    }
}
