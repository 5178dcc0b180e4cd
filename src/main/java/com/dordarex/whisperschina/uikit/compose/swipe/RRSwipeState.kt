/*
 * Tracks a swipeable row's horizontal offset and revealed side in Compose snapshot state, so any
 * composable reading them recomposes on change. Drag input goes through dragBy, which clamps the
 * offset to the reveal limits. open, close and toggle go through settleTo on the supplied scope,
 * which assigns the target directly. The snap methods write state at once on the caller's thread.
 * maxStartRevealPx and maxEndRevealPx must hold measured widths before open or snapToSide can
 * leave zero offset.
 */
package com.dordarex.whisperschina.uikit.compose.swipe

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

@Stable
class RRSwipeState(
    private val coroutineScope: CoroutineScope,
    initialSide: RRSwipeSide? = null,
) {
    /**
     * Offset in pixels. Positive values reveal the start item, negative reveal the end items.
     */
    internal var offsetPx by mutableFloatStateOf(0f)
        private set

    val offset: Float
        get() = offsetPx

    /**
     * Starts from initialSide while the offset starts at 0, so with a measured width isOpen stays
     * false until the offset moves.
     */
    private var _currentSide by mutableStateOf(initialSide)

    val currentSide: RRSwipeSide?
        get() = _currentSide

    internal var maxStartRevealPx by mutableFloatStateOf(0f)
    internal var maxEndRevealPx by mutableFloatStateOf(0f)

    var isAnimating by mutableStateOf(false)
        internal set

    /**
     * Whether the swipe action is currently open
     */
    val isOpen: Boolean
        get() =
            when (_currentSide) {
                // Open means the full width is reached: offset 40 against maxStartRevealPx 120
                // gives false.
                RRSwipeSide.Start -> offsetPx >= maxStartRevealPx
                RRSwipeSide.End -> -offsetPx >= maxEndRevealPx
                null -> false
            }

    fun open(side: RRSwipeSide) {
        // The target is read inside the launched coroutine, so it uses the reveal widths current
        // when that coroutine runs.
        coroutineScope.launch {
            val target =
                when (side) {
                    RRSwipeSide.Start -> maxStartRevealPx
                    RRSwipeSide.End -> -maxEndRevealPx
                }

            settleTo(target)
        }
    }

    fun close() {
        coroutineScope.launch {
            settleTo(0f)
        }
    }

    /**
     * Instantly moves to side without animation
     */
    fun snapToSide(side: RRSwipeSide) {
        // Sets the side explicitly, even when the width is still 0 and the offset stays 0.
        offsetPx =
            when (side) {
                RRSwipeSide.Start -> maxStartRevealPx
                RRSwipeSide.End -> -maxEndRevealPx
            }

        _currentSide = side
    }

    /**
     * Instantly move to closed state without animation
     */
    fun snapToClosed() {
        offsetPx = 0f
        _currentSide = null
    }

    fun toggle(side: RRSwipeSide) {
        // A matching side at zero offset still opens rather than closes.
        if (currentSide == side && offsetPx != 0f) {
            close()
        } else {
            open(side)
        }
    }

    internal fun dragBy(deltaPx: Float) {
        // An unmeasured side is bounded by this step's own size: offset 10 plus delta 5 with
        // maxStartRevealPx 0 gives 5.
        val startMax = if (maxStartRevealPx <= 0f) abs(deltaPx) else maxStartRevealPx
        val endMax = if (maxEndRevealPx <= 0f) abs(deltaPx) else maxEndRevealPx
        // Measured example: maxStartRevealPx 120, offset 100, delta 50 gives 120.
        offsetPx = (offsetPx + deltaPx).coerceIn(-endMax, startMax)

        _currentSide =
            when {
                offsetPx > 0f -> RRSwipeSide.Start
                offsetPx < 0f -> RRSwipeSide.End
                else -> null
            }
    }

    internal fun settleTo(
        targetOffset: Float,
        onAnimationEnd: (() -> Unit)? = null,
    ) {
        // isAnimating is reset before onAnimationEnd runs, so the callback sees the final offset
        // and side.
        coroutineScope.launch {
            isAnimating = true
            offsetPx = targetOffset

            _currentSide =
                when {
                    offsetPx > 0f -> RRSwipeSide.Start
                    offsetPx < 0f -> RRSwipeSide.End
                    else -> null
                }
            isAnimating = false
            onAnimationEnd?.invoke()
        }
    }
}
