/*
 * Draws a draggable floating chat ball over a container, keeps it inside computed bounds, and
 * reports its position and gestures through callbacks. ConciergeHomeChatBallView measures its
 * container and builds layout metrics from that size and the insets. It hands both to a remembered
 * runtime state that syncs the stored center, drives idle rotation and builds gesture callbacks.
 * Pointer input tracks one pointer from down to up; movement beyond touch slop turns into a drag
 * whose delta is clamped by the metrics. While the entrance animation shows, the ball uses the
 * wider Lottie box and input is off until the fade-out clears the flag.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeChatPosition
import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeChatState
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import kotlinx.coroutines.delay

import kotlin.math.roundToInt

import unnamed.DrawableResources
import com.dordarex.whisperschina.R
import unnamed.StringResources

/**
 * 使用浮層 View 繪製可拖曳聊天球。
 *
 * @param state 浮層聊天球狀態。
 * @param hasAllBenefitsFilters 是否已出現 All Benefits Categories 篩選列。
 * @param topInset 頂部安全區高度。
 * @param hasBottomNav 是否顯示底部 Navigation。
 * @param modifier 浮層容器修飾符。
 * @param callbacks 位置與互動回呼集合。
 */
@Composable
internal fun ConciergeHomeChatBallView(
    state: ConciergeHomeChatState,
    hasAllBenefitsFilters: Boolean,
    topInset: Float,
    hasBottomNav: Boolean,
    modifier: Modifier = Modifier,
    callbacks: ConciergeHomeChatBallCallbacks,
) {
    // Nothing below runs until the state is ready, so the runtime state and every effect only come
    // into being from the first ready composition.
    if (!state.ready) return
    // Remembered without keys, so the entry-animation flag is read only once; later changes to
    // state.playEntryAnimation do not reach this runtime state.
    val runtimeState = remember { ConciergeHomeChatBallRuntimeState(state.playEntryAnimation) }
    val density = LocalDensity.current
    // Container size starts as whatever the runtime state holds until onSizeChanged writes the
    // measured size; layoutMetrics.isReady gates drawing until then.
    val layoutMetrics = rememberChatBallLayoutMetrics(
        containerSize = runtimeState.containerSize,
        hasAllBenefitsFilters = hasAllBenefitsFilters,
        topInset = topInset,
        hasBottomNav = hasBottomNav,
    )
    val scope = rememberCoroutineScope()

    // Runs after the runtime state has already captured the flag, so reporting it consumed lets
    // the caller clear it without cancelling the animation here.
    LaunchedEffect(state.playEntryAnimation) {
        if (state.playEntryAnimation) callbacks.onEntryAnimationConsumed()
    }

    // layoutMetrics is not a key, but it is rebuilt from the same inputs, so any change in size,
    // insets or stored center re-syncs the ball against fresh bounds.
    LaunchedEffect(runtimeState.containerSize, hasAllBenefitsFilters, topInset, hasBottomNav, state.center) {
        runtimeState.syncPosition(layoutMetrics, state.center, callbacks)
    }

    // Restarting on a drag or entrance change cancels any running idle rotation coroutine and
    // starts a new one with the current flags.
    LaunchedEffect(runtimeState.isDragging, runtimeState.isShowingEntranceAnimation) {
        runtimeState.rotateWhenIdle()
    }

    // A request id of 0 means no request has been made; each later change of the id triggers one
    // rotation reset.
    LaunchedEffect(runtimeState.rotationResetRequestId) {
        if (runtimeState.rotationResetRequestId > 0) runtimeState.resetRotation()
    }

    Box(
        modifier = modifier
            .onSizeChanged {
                // Writing the size recomposes, which rebuilds the metrics and re-runs the position
                // sync effect.
                runtimeState.containerSize = Size(it.width.toFloat(), it.height.toFloat())
            }
            .clip(RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        if (layoutMetrics.isReady && runtimeState.initialized) {
            // Rotation is passed as a lambda and read inside graphicsLayer, so rotation changes
            // redraw the layer without recomposing this content.
            ConciergeHomeChatBallContent(
                rotationDegrees = { runtimeState.rotationDegrees.value },
                showEntranceAnimation = runtimeState.isShowingEntranceAnimation,
                modifier = Modifier
                    .chatBallOffset(
                        center = runtimeState.center.value,
                        isShowingEntranceAnimation = runtimeState.isShowingEntranceAnimation,
                        density = density,
                    )
                    .chatBallPointerInput(
                        enabled = !runtimeState.isShowingEntranceAnimation,
                        metrics = layoutMetrics,
                        callbacks = runtimeState.createGestureCallbacks(
                            metrics = layoutMetrics,
                            callbacks = callbacks,
                            coroutineScope = scope,
                        ),
                    ),
            ) {
                // Clearing the flag shrinks the ball to its diameter, switches the offset math,
                // re-enables pointer input and restarts the idle rotation effect.
                runtimeState.isShowingEntranceAnimation = false
            }
        }
    }
}

@Composable
private fun ConciergeHomeChatBallContent(
    rotationDegrees: () -> Float,
    showEntranceAnimation: Boolean,
    modifier: Modifier = Modifier,
    onEntranceAnimationFinished: () -> Unit,
) {
    // CenterEnd keeps the ball at the right end of the wider entrance box, with the Lottie drawn
    // over it, which the x offset in chatBallOffset relies on.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd,
    ) {
        ConciergeHomeChatBallButton(
            rotationDegrees = rotationDegrees,
        )
        if (showEntranceAnimation) {
            ConciergeHomeChatEntranceAnimation(
                onFinished = onEntranceAnimationFinished,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ConciergeHomeChatBallViewPreview() {
    WhispersTheme {
        ConciergeHomeChatBallView(
            state = ConciergeHomeChatState(
                ready = true,
                center = ConciergeHomeChatPosition(0.5f, 0.82f),
            ),
            hasAllBenefitsFilters = false,
            topInset = 0f,
            hasBottomNav = true,
            callbacks = ConciergeHomeChatBallCallbacks({}, {}, {}),
        )
    }
}

@Composable
private fun ConciergeHomeChatEntranceAnimation(onFinished: () -> Unit) {
    val alphaAnimatable = remember { Animatable(1f) }
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.chat_entrance_animation),
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = 1,
    )

    // The fade timing does not follow Lottie progress: the animation stays fully visible for 4.5
    // s, fades over 1 s, and onFinished fires about 5.5 s after entry however long the composition
    // takes to load.
    LaunchedEffect(Unit) {
        delay(ENTRANCE_ANIMATION_VISIBLE_DURATION_MILLIS)
        alphaAnimatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = ENTRANCE_ANIMATION_FADE_OUT_DURATION_MILLIS,
                easing = LinearOutSlowInEasing,
            ),
        )
        onFinished()
    }

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .size(
                width = ENTRANCE_ANIMATION_WIDTH,
                height = ENTRANCE_ANIMATION_HEIGHT,
            )
            .alpha(alphaAnimatable.value),
    )
}

private fun Modifier.chatBallOffset(
    center: Offset,
    isShowingEntranceAnimation: Boolean,
    density: Density,
): Modifier {
    return this
        .size(
            if (isShowingEntranceAnimation) ENTRANCE_ANIMATION_WIDTH else DIAMETER,
            if (isShowingEntranceAnimation) ENTRANCE_ANIMATION_HEIGHT else DIAMETER,
        )
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val diameterPx = with(density) { DIAMETER.toPx() }
            // Places the ball's center, not the box's, at center.x. At density 2 the ball is 122
            // px; the entrance box is 390 px wide, so x = center.x − (390 − 61) = center.x − 329.
            // When idle, the 122 px box is shifted by 61 px.
            val enteredOffsetX = if (isShowingEntranceAnimation) {
                placeable.width.toFloat() - diameterPx / 2f
            } else {
                placeable.width / 2f
            }
            // The reported size is the placeable's own size; only the placement is moved, inside a
            // parent aligned TopStart.
            layout(placeable.width, placeable.height) {
                placeable.placeRelative(
                    x = (center.x - enteredOffsetX).roundToInt(),
                    y = (center.y - placeable.height / 2f).roundToInt(),
                )
            }
        }
}

private fun Modifier.chatBallPointerInput(
    enabled: Boolean,
    metrics: ConciergeChatBallLayoutMetrics,
    callbacks: ConciergeChatBallGestureCallbacks,
): Modifier {
    // Keying on enabled and metrics restarts the gesture coroutine when input is toggled or the
    // bounds change, so drags always clamp with current metrics.
    return pointerInput(enabled, metrics) {
        if (!enabled) return@pointerInput
        awaitEachGesture {
            handleChatBallGesture(metrics, callbacks)
        }
    }
}

/**
 * 追蹤單一指標從按下到放開的手勢，期間將移動交給 [handleChatBallPointerMove]。
 */
internal suspend fun AwaitPointerEventScope.handleChatBallGesture(
    metrics: ConciergeChatBallLayoutMetrics,
    callbacks: ConciergeChatBallGestureCallbacks,
) {
    // requireUnconsumed = false starts tracking even when another handler has already consumed the
    // down.
    val down = awaitFirstDown(requireUnconsumed = false)
    val gestureState = ConciergeChatBallGestureState(down.id)
    while (true) {
        val event = awaitPointerEvent()
        // If the tracked pointer is missing from an event, the gesture ends without calling
        // onGestureFinished.
        val change = event.changes.firstOrNull { it.id == gestureState.pointerId } ?: return
        // A release still ends the gesture even if something else consumed it, and it reports
        // whether this gesture had turned into a drag.
        if (change.changedToUpIgnoreConsumed()) {
            callbacks.onGestureFinished(gestureState.isDragging)
            return
        }
        handleChatBallPointerMove(change, metrics, callbacks, gestureState)
    }
}

private fun AwaitPointerEventScope.handleChatBallPointerMove(
    change: PointerInputChange,
    metrics: ConciergeChatBallLayoutMetrics,
    callbacks: ConciergeChatBallGestureCallbacks,
    gestureState: ConciergeChatBallGestureState,
) {
    // positionChange is the delta since the previous event, and it is summed into totalDrag to
    // compare against touch slop.
    val positionChange = change.positionChange()
    if (positionChange != Offset.Zero) {
        gestureState.totalDrag = gestureState.totalDrag + positionChange
        if (gestureState.shouldStartDragging(viewConfiguration.touchSlop)) {
            gestureState.isDragging = true
            callbacks.onDragStarted()
        }
        // Example: with center (100, 500), a move of (−30, 0) and a clamp that keeps x ≥ 80, the
        // new center is (80, 500), so onDrag gets (−20, 0).
        if (gestureState.isDragging) {
            // 以夾限後的新中心與目前中心之差作為拖曳位移。
            callbacks.onDrag(
                metrics.clamp(callbacks.currentCenter() + positionChange) - callbacks.currentCenter(),
            )
            // Consumed only once dragging, so movement within slop stays available to other
            // handlers such as scrolling.
            change.consume()
        }
    }
}

@Composable
internal fun ConciergeHomeChatBallButton(rotationDegrees: () -> Float) {
    Box(
        modifier = Modifier.size(DIAMETER),
        contentAlignment = Alignment.Center,
    ) {
        // The frame alone rotates, reading the degrees in the draw phase; its null description
        // leaves the unrotated inner image as the only announced element.
        Image(
            painter = painterResource(DrawableResources.image_chat_frame),
            contentDescription = null,
            modifier = Modifier
                .size(DIAMETER)
                .graphicsLayer {
                    rotationZ = rotationDegrees()
                },
            contentScale = ContentScale.Fit,
        )
        Image(
            painter = painterResource(DrawableResources.image_chat_soe),
            contentDescription = stringResource(StringResources.concierge_home_chat),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(DIAMETER),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun rememberChatBallLayoutMetrics(
    containerSize: Size,
    hasAllBenefitsFilters: Boolean,
    topInset: Float,
    hasBottomNav: Boolean,
): ConciergeChatBallLayoutMetrics {
    val density = LocalDensity.current
    // Metrics are rebuilt only when the container size, any inset input or the density changes,
    // with every dp value converted to pixels at that moment.
    return remember(containerSize, hasAllBenefitsFilters, topInset, hasBottomNav, density) {
        with(density) {
            ConciergeChatBallLayoutMetrics(
                ConciergeChatBallLayoutBounds(
                    containerSize.width,
                    containerSize.height,
                    topInset,
                    if (hasAllBenefitsFilters) ALL_BENEFITS_FILTERS_HEIGHT.toPx() else 0f,
                    if (hasBottomNav) {
                        // With the nav bar, 72 + 34 = 106 dp is reserved at the bottom, otherwise
                        // 34 dp; at density 3 that is 318 px versus 102 px.
                        BOTTOM_NAV_HEIGHT.toPx() + BOTTOM_SAFE_PADDING.toPx()
                    } else {
                        BOTTOM_SAFE_PADDING.toPx()
                    },
                ),
                DIAMETER.toPx(),
                HORIZONTAL_PADDING.toPx(),
                VERTICAL_BOUNDARY_PADDING.toPx(),
            )
        }
    }
}

/**
 * Copies x and y without scaling, so a stored position is in the same pixel space as the ball's
 * Offset.
 */
internal fun Offset.toChatPosition(): ConciergeHomeChatPosition = ConciergeHomeChatPosition(x, y)

internal fun ConciergeHomeChatPosition.toOffset(): Offset = Offset(x, y)

private val DIAMETER = 61.dp
/**
 * The entrance box is 195 × 62 dp; the 61 dp ball sits at its right end.
 */
private val ENTRANCE_ANIMATION_WIDTH = 195.dp
private val ENTRANCE_ANIMATION_HEIGHT = 62.dp
private val HORIZONTAL_PADDING = 14.dp
private val VERTICAL_BOUNDARY_PADDING = 18.dp
private val ALL_BENEFITS_FILTERS_HEIGHT = 88.dp
private val BOTTOM_NAV_HEIGHT = 72.dp
private val BOTTOM_SAFE_PADDING = 34.dp

private const val FULL_ROTATION_DEGREES = 360f
private const val IDLE_ROTATION_DURATION_MILLIS = 2_500
private const val IDLE_ROTATION_INTERVAL_MILLIS = 4_000L
private const val SNAP_TO_EDGE_DURATION_MILLIS = 250
private const val ENTRANCE_ANIMATION_VISIBLE_DURATION_MILLIS = 4_500L
private const val ENTRANCE_ANIMATION_FADE_OUT_DURATION_MILLIS = 1_000
