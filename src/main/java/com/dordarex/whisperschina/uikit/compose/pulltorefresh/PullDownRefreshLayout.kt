/*
 * Pull-to-refresh container: vertical drags anywhere in the box move the content down by a damped
 * offset that is clamped at maxOffset, and releasing at that clamp calls onRefresh. The caller
 * owns isRefreshing. While it is true, the content is animated to and held at maxOffset, and drags
 * are ignored. A header drawn over the content fades in with pull progress, slides down with it
 * and spins its icon while refreshing. offsetY resets to zero on every drag end or cancel, so the
 * content eases back to the top unless isRefreshing holds it open.
 */
package com.dordarex.whisperschina.uikit.compose.pulltorefresh

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.modifier.toDp
import com.dordarex.whisperschina.uikit.compose.modifier.toPx
import com.dordarex.whisperschina.uikit.compose.theme.Body3_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import unnamed.StringResourceIds7
import unnamed.DrawableIds2

@Composable
fun RRPullDownRefreshLayout(
    modifier: Modifier = Modifier, maxOffset: Float = 110.dp.toPx(),
    onRefresh: () -> Unit, isRefreshing: Boolean,
    content: @Composable () -> Unit
) {
    // Damped drag distance in pixels, kept within 0..maxOffset; upward drags shrink it but never
    // below 0.
    var offsetY by remember { mutableFloatStateOf(0f) }

    // True only during an active drag; together with isRefreshing it decides whether the header is
    // composed at all.
    var isPulling by remember { mutableStateOf(false) }

    // While refreshing this animates to maxOffset whatever the drag did; otherwise it follows
    // offsetY, so after release it eases back to 0 instead of jumping.
    val animatedOffset by animateFloatAsState(targetValue = if (isRefreshing) maxOffset else offsetY)

    Box(modifier = modifier
        .fillMaxSize()
        .pointerInput(isRefreshing) {
            // Keying pointerInput on isRefreshing restarts this detector when the flag changes, so
            // the callbacks read the current value and not the one captured when the detector was
            // first started.
            detectVerticalDragGestures(
                onDragStart = {
                    isPulling = true
                },
                onDragCancel = {
                    offsetY = 0f
                    isPulling = false
                },
                onDragEnd = {
                    if (offsetY >= maxOffset && !isRefreshing) {
                        // Fires only when the pull reached the clamp. For example, with maxOffset
                        // 330 px, 440 px of finger travel is needed (440 × 0.75 = 330); a shorter
                        // pull just springs back.
                        onRefresh()
                    }
                    offsetY = 0f
                    isPulling = false
                },
                onVerticalDrag = { _, dragAmount ->
                    if (!isRefreshing) {
                        // damped drag distance, clamped to the refresh threshold
                        offsetY = (offsetY + dragAmount * 0.75f).coerceIn(0f, maxOffset)
                    }
                }
            )
        }, contentAlignment = Alignment.TopStart
    ) {
        // Content is shifted down by the animated offset but keeps fillMaxSize, so the shift
        // pushes its lower part past the box's bottom edge.
        Column(modifier = Modifier
            .offset(y = animatedOffset.toDp())
            .fillMaxSize(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            content()
        }

        // The header vanishes as soon as a drag ends without refreshing, even while the content is
        // still animating back up.
        if (isPulling || isRefreshing) {
            RRRefreshHeader(animatedOffset, maxOffset, isRefreshing)
        }
    }
}

/**
 * Indicator whose alpha and position follow the offset, with a label that switches between the
 * pulling, release and loading texts.
 */
@Composable
private fun RRRefreshHeader(offset: Float, maxOffset: Float, isRefreshing: Boolean) {
    // Fraction of the threshold reached; offset 165 of a 330 maxOffset gives alpha 0.5.
    val progress = (offset / maxOffset).coerceIn(0f, 1f)
    // The rotation keeps running while the header is composed, but its angle is applied only while
    // refreshing.
    val infiniteTransition = rememberInfiniteTransition()
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing)
        )
    )

    // The header is maxOffset tall with its children at the bottom. Moved by offset − maxOffset,
    // it sits fully above the top at offset 0, and its bottom edge tracks the content's top,
    // filling the gap at maxOffset.
    Column(
        Modifier
            .fillMaxWidth()
            .height(maxOffset.toDp())
            .alpha(progress)
            .offset(y = offset.toDp() - maxOffset.toDp()),
        verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = DrawableIds2.rr_icon_pulldown_loading),
            contentDescription = null,
            modifier = if (isRefreshing) Modifier.rotate(rotation) else Modifier
        )
        // Refreshing takes priority, then reaching maxOffset (possible only at the clamp) prompts
        // release, otherwise the pulling text shows.
        Text(
            text = if (isRefreshing) stringResource(id = StringResourceIds7.refresh_loading) else if (offset >= maxOffset) stringResource(id = StringResourceIds7.refresh_release_to_load) else stringResource(id = StringResourceIds7.refresh_pull_downing),
            modifier = Modifier.padding(2.dp),
            color = rr_white,
            style = Body3_Regular
        )
    }
}
