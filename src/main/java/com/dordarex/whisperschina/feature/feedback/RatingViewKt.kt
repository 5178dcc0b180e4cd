/*
 * Draws a row of five star icons that shows and edits a rating from 0 to 5. The composable keeps
 * its own rating state, seeded from the `rating` argument. Dragging across the row moves the
 * rating as the finger moves, and reports it to `onRateChanged` once, when the drag ends or is
 * cancelled. Tapping a star sets the rating and reports it at once. `enableGesture` turns off both
 * ways of editing.
 */
package com.dordarex.whisperschina.feature.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary

import unnamed.DrawableResources3

@Composable
fun RatingView(
    modifier: Modifier = Modifier,
    rating: Int = 0,
    size: Dp = 40.dp,
    tint: Color = rr_primary,
    enableGesture: Boolean = true,
    onRateChanged: ((rating: Int) -> Unit)? = null
) {
    // `remember` has no key, so `rating` is read only on the first composition; later `rating`
    // arguments don't reset the shown value.
    val rateValue = remember {
        mutableIntStateOf(rating)
    }
    // Star painters and drag callbacks read the rating through this derived state.
    val rateState = remember {
        derivedStateOf {
            rateValue.intValue
        }
    }

    Row (
        modifier = Modifier
            .pointerInput(Unit) {
                // Moves only update the state; the listener is told once per drag, on end or
                // cancel, with the last computed value.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        onRateChanged?.invoke(rateState.value)
                    },
                    onDragCancel = {
                        onRateChanged?.invoke(rateState.value)
                    },
                ) { change, dragAmount ->
                    if (enableGesture) {
                        // Map the horizontal drag position to a star count clamped to 0..5
                        val star = change.position.x / size.toPx()
                        // A finger left of the row gives a negative x and 0 stars; x at or beyond
                        // five star widths (200px with 40px stars) gives 5.
                        rateValue.intValue = if (star < 0) {
                            0
                        } else if (star >= 5) {
                            5
                        } else {
                            // The star under the finger is counted, e.g. x = 100px with
                            // 40px stars gives 2.5, so 3 stars. Positions over the first star give
                            // 1.
                            star.toInt() + 1
                        }
                    }
                }
            }
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val stars = (1..5).toList()
        // Star n is highlighted when n ≤ rating, so a rating of 3 fills stars 1–3 and 0 fills
        // none.
        stars.forEach { star ->
            val starPainter = painterResource(
                id = if (star <= rateState.value) {
                    DrawableResources3.rarting_start_highlight
                } else {
                    DrawableResources3.rarting_start
                }
            )

            Icon(
                painter = starPainter,
                contentDescription = "rating_$star",
                modifier = Modifier
                    .size(size)
                    .clickable(enabled = enableGesture) {
                        // The tap sets the state and reports the tapped star straight away,
                        // without waiting for any drag callback.
                        rateValue.intValue = star
                        onRateChanged?.invoke(star)
                    },
                tint = tint
            )
        }
    }
}

@WhispersPreview
@Composable
private fun RatingViewPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Shows the defaults (40dp, primary tint) beside a small grey variant, both at rating 3.
        RatingView(
            rating = 3
        )
        RatingView(
            rating = 3,
            size = 16.dp,
            tint = rr_grey
        )
    }
}
