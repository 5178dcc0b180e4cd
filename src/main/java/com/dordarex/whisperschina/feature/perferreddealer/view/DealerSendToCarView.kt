/*
 * Embeds the view-based SendToCarView in Compose at full width, building it once in factory and
 * passing the current params to showLocation on each update pass.
 */
package com.dordarex.whisperschina.feature.perferreddealer.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.feature.sendtocar.SendToCarView

@Composable
fun DealerSendToCarView(
    params: SendToCarLocationParams,
    dealerName: String,
    dealerAddress: String
) {
    // Dealer name and address reach the view only when the factory creates it, while update
    // reapplies params alone.
    AndroidView(
        factory = { context ->
            SendToCarView(context, params, dealerName, dealerAddress)
        },
        modifier = Modifier.fillMaxWidth(),
        update = {
            it.showLocation(params)
        }
    )
}
