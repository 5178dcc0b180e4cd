/*
 * On disposal, reports the first card's journey status to the optional callback. Nothing is
 * reported when the list is empty or that status is null.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.dordarex.whisperschina.service.wvcs.model.OrderJourney

internal class JourneyStatusDisposable(
    private val craftCards: MutableState<List<OrderJourney>>,
    private val onJourneyStatusChanged: ((Int) -> Unit)?
) : DisposableEffectResult {
    override fun dispose() {
        if (craftCards.value.isNotEmpty()) {
            craftCards.value.first().journeyStatus?.let {
                onJourneyStatusChanged?.invoke(it)
            }
        }
    }
}
