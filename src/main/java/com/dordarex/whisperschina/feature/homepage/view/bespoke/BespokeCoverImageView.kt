/*
 * Shows a full-screen cover image that slowly zooms out and pans left over ten seconds, and scales
 * with vertical scroll. Image size is computed once from the screen size. One linear 0-to-1
 * animation drives both the image's shrinking scale and its leftward offset. A separate
 * scroll-based scale is applied to the box that clips the image. The outer box clips to the whole
 * screen, and the inner box clips to the screen height minus 200dp.
 */
package com.dordarex.whisperschina.feature.homepage.view.bespoke

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.uikit.compose.modifier.toPx

@Composable
fun BespokeCoverImageView(imageUrl: String, deltaY: Int) {
    val duration = 10_000
    val maxImageScale = 1.2f
    val minImageScale = 1.0f

    // Pans the image from left to right
    val panProgress = remember { Animatable(0f) }
    // The `Unit` key starts the pan only on first composition, so recompositions from `deltaY`
    // changes do not restart it.
    LaunchedEffect(Unit) {
        panProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = duration, easing = LinearEasing)
        )
    }

    val localContext = LocalContext.current
    val density = LocalDensity.current.density
    // Has no keys, so sizes stay fixed for this composition even if the screen changes. Example:
    // 1080x2400 px at density 3 gives 360x800dp, an available height of 600dp and a ratio of 0.6.
    val value = remember {
        val screenWidth = Dp(ScreenUtils.getScreenW(localContext).toFloat() / density)
        val screenHeight = Dp(ScreenUtils.getScreenH(localContext).toFloat() / density)
        val availableHeight = screenHeight - 200.dp
        val ratio = screenWidth / availableHeight

        val imgWidth: Dp
        val imgHeight: Dp
        // Either branch yields an image 1.2 times the screen width and 1.2 times the available
        // height. For the example, that is 432x720dp.
        if (ratio > 1) {
            imgWidth = screenWidth * maxImageScale
            imgHeight = imgWidth / ratio
        } else {
            val height = availableHeight * maxImageScale
            imgWidth = height * ratio
            imgHeight = height
        }

        BespokeCoverParams(screenWidth, screenHeight, availableHeight, imgWidth, imgHeight)
    }

    // Shifts the size of the image in response to vertical movement
    val scaleOfScroll = remember(deltaY) {
        derivedStateOf {
            if (deltaY == 0) {
                1f
            } else {
                // Converts available height to pixels to match `deltaY`. For example, 300px over
                // 1800px gives 300/1800*2+1 ≈ 1.33. A negative `deltaY` gives a scale below 1.
                deltaY / (value.availableHeight.value * density) * 2f + 1f
            }
        }
    }

    // Falls from 1.2 at the start to 1.0 when the pan ends.
    val panScale = maxImageScale - (maxImageScale - minImageScale) * panProgress.value
    // Moves from 0 to the negative of the extra width. For example, (432-360)dp at density 3 ends
    // at -216px.
    val panOffsetX = (value.imageWidth.toPx() - value.screenWidth.toPx()) * -1f * panProgress.value

    Box(
        modifier = Modifier
            .testTag("box_bes")
            .size(value.screenWidth, value.screenHeight)
            .clipToBounds(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .size(value.screenWidth, value.availableHeight)
                .graphicsLayer {
                    // Scales about the box centre, which is the default transform origin, before
                    // the inner clip.
                    scaleX = scaleOfScroll.value
                    scaleY = scaleOfScroll.value
                }
                .clipToBounds(),
            contentAlignment = Alignment.TopStart
        ) {
            // Measures the single image with its maximum size capped at the image size in pixels,
            // then places it at the top-left.
            Layout(
                content = {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(value.imageWidth, value.imageHeight)
                            .graphicsLayer {
                                scaleX = panScale
                                scaleY = panScale
                            },
                        contentScale = ContentScale.Crop
                    )
                },
                modifier = Modifier
                    .size(value.imageWidth, value.imageHeight)
                    .offset { IntOffset(panOffsetX.toInt(), 0) }
            ) { measurables, constraints ->
                val placeable = measurables[0].measure(
                    constraints.copy(
                        maxWidth = value.imageWidth.toPx().toInt(),
                        maxHeight = value.imageHeight.toPx().toInt()
                    )
                )
                // The `size` modifier fixes these constraints to the image size, so the layout
                // reports exactly that size.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }
}
