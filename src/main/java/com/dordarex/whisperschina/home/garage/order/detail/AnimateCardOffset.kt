/*
 * Settles a dragged card once the drag ends. It either flies the card off-screen and hands it to
 * removeAndPutBack, or animates it back to offset zero.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import com.dordarex.whisperschina.service.wvcs.model.OrderJourney
import kotlinx.coroutines.CoroutineScope

internal suspend fun animateCardOffset(
    cardPassed: Boolean,
    cards: List<OrderJourney>,
    card: OrderJourney,
    offsetX: Animatable<Float, AnimationVector1D>,
    width: Float,
    animationInterval: Int,
    onCardsChanged: (List<OrderJourney>) -> Unit,
    coroutineScope: CoroutineScope,
    onJourneyStatusChanged: (Int?) -> Unit
) {
    // Only a passed card whose status matches the front card's is dismissed. Every other case
    // resets.
    if (cardPassed && cards.firstOrNull()?.journeyStatus == card.journeyStatus) {
        // Target is one full width past the side the card was dragged toward: offset 40 with width
        // 1080 goes to 1080, offset -40 goes to -1080.
        val velocity = if (offsetX.value > 0) width else -width
        offsetX.animateTo(
            velocity,
            animationSpec = tween(animationInterval, easing = EaseInOut)
        )
        // Runs only after the fly-out finishes, because animateTo suspends until it completes.
        removeAndPutBack(
            card, cards, onCardsChanged, coroutineScope, onJourneyStatusChanged, animationInterval,
            offsetX
        )
    } else {
        // reset back
        offsetX.animateTo(0f, animationSpec = tween(animationInterval, easing = EaseInOut))
    }
}
