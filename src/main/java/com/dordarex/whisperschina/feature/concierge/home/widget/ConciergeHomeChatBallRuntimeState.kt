/*
 * Holds the Compose state for a draggable, spinning chat ball: its animated center, its rotation
 * angle and flags for dragging and the entrance animation. syncPosition places the ball once
 * layout metrics are ready and reports the result. On the first call it uses the saved position;
 * on later calls it re-clamps the current center. The gesture callbacks from
 * createGestureCallbacks move the center while dragging and, on release, animate it to a snap
 * target in the job kept in snapJob. A drag-session counter lets a new drag cancel that job and
 * stops a stale release from clearing isDragging.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeChatPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ConciergeHomeChatBallRuntimeState(
    playEntryAnimation: Boolean,
) {
    var containerSize by mutableStateOf(Size.Zero)
    var initialized by mutableStateOf(false)
    var isDragging by mutableStateOf(false)
    /**
     * Bumped on each drag start; finishDragging compares its captured copy against this to tell
     * whether a newer drag has begun.
     */
    var dragSessionId by mutableIntStateOf(0)
    /**
     * Only ever increases, once per drag start, so each new drag yields a distinct value.
     */
    var rotationResetRequestId by mutableIntStateOf(0)
    var isShowingEntranceAnimation by mutableStateOf(playEntryAnimation)
    val center = Animatable(Offset.Zero, Offset.VectorConverter)
    val rotationDegrees = Animatable(0f)
    /**
     * The latest release animation, kept so startDragging can cancel it.
     */
    var snapJob: Job? by mutableStateOf(null)

    suspend fun syncPosition(
        metrics: ConciergeChatBallLayoutMetrics,
        savedCenter: ConciergeHomeChatPosition?,
        callbacks: ConciergeHomeChatBallCallbacks,
    ) {
        // When metrics are not ready, both center and initialized stay untouched, so the first
        // real call still applies savedCenter.
        if (!metrics.isReady) return
        val targetCenter = resolveTargetCenter(metrics, savedCenter)
        center.snapTo(targetCenter)
        callbacks.onPositionChanged(targetCenter.toChatPosition())
    }

    fun createGestureCallbacks(
        metrics: ConciergeChatBallLayoutMetrics,
        callbacks: ConciergeHomeChatBallCallbacks,
        coroutineScope: CoroutineScope,
    ): ConciergeChatBallGestureCallbacks {
        return ConciergeChatBallGestureCallbacks(
            currentCenter = { center.value },
            onDragStarted = ::startDragging,
            onDrag = { dragAmount ->
                dragBy(
                    layoutMetrics = metrics,
                    dragAmount = dragAmount,
                    coroutineScope = coroutineScope,
                )
            },
            onDragFinished = {
                finishDragging(
                    layoutMetrics = metrics,
                    callbacks = callbacks,
                    coroutineScope = coroutineScope,
                )
            },
            onClick = callbacks.onClick,
        )
    }

    suspend fun resetRotation() {
        rotationDegrees.snapTo(0f)
    }

    suspend fun rotateWhenIdle() {
        // These flags are checked once on entry only; a drag that starts mid-loop does not stop it
        // unless the caller cancels the coroutine.
        if (isDragging || isShowingEntranceAnimation) return
        // Spins a full turn, then waits before the next one, until cancelled.
        while (true) {
            // The target is relative to the current angle, so the angle keeps growing (0, 360,
            // 720…) until a snap back to 0.
            rotationDegrees.animateTo(
                targetValue = rotationDegrees.value + 360f,
                animationSpec = tween(
                    durationMillis = 2500,
                    easing = FastOutSlowInEasing,
                ),
            )
            delay(4000L)
        }
    }

    private fun resolveTargetCenter(
        layoutMetrics: ConciergeChatBallLayoutMetrics,
        savedCenter: ConciergeHomeChatPosition?,
    ): Offset {
        // After the first call, saved positions are ignored and the current center is re-clamped,
        // for example after the container changes size.
        if (initialized) {
            return layoutMetrics.clamp(center.value)
        }

        initialized = true
        // A null saved position falls back to the default center; a saved one is first clamped
        // into range.
        return savedCenter?.toOffset()?.let(layoutMetrics::clamp)
            ?: layoutMetrics.defaultCenter
    }

    private fun startDragging() {
        // Cancelling stops a running release animation, so it cannot fight this drag's snapTo
        // calls.
        snapJob?.cancel()
        dragSessionId += 1
        isDragging = true
        rotationResetRequestId += 1
    }

    private fun dragBy(
        layoutMetrics: ConciergeChatBallLayoutMetrics,
        dragAmount: Offset,
        coroutineScope: CoroutineScope,
    ) {
        // snapTo suspends, so each drag delta launches its own coroutine; for example,
        // (100,100)+(5,-3) gives (105,97) when that point lies within bounds.
        coroutineScope.launch {
            center.snapTo(layoutMetrics.clamp(center.value + dragAmount))
        }
    }

    private fun finishDragging(
        layoutMetrics: ConciergeChatBallLayoutMetrics,
        callbacks: ConciergeHomeChatBallCallbacks,
        coroutineScope: CoroutineScope,
    ) {
        // Captured before launching, so the coroutine can later compare it with the current
        // session.
        val sessionId = dragSessionId
        snapJob = coroutineScope.launch {
            val snappedCenter = layoutMetrics.snapTarget(center.value)
            center.animateTo(
                targetValue = snappedCenter,
                animationSpec = tween(
                    durationMillis = 250,
                    easing = FastOutSlowInEasing,
                ),
            )
            // Reports the snap target itself rather than center.value, so the reported position is
            // the exact resting point.
            callbacks.onPositionChanged(snappedCenter.toChatPosition())
            // A newer drag may have started meanwhile; only the latest session ends dragging.
            if (sessionId == dragSessionId) {
                rotationDegrees.snapTo(0f)
                isDragging = false
            }
        }
    }
}
