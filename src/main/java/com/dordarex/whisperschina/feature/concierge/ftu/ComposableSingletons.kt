package com.dordarex.whisperschina.feature.concierge.ftu

import androidx.compose.runtime.Composable
import com.dordarex.whisperschina.service.wccs.model.FtvItemBeam

// Renders the FTU screen with a single sample item and a no-op finish callback
internal val renderConciergeFtuScreen: @Composable () -> Unit = {

    ConciergeFtuScreen(
        listOf(
            FtvItemBeam(
                1,
                "24/7 Concierge",
                "Bespoke support for every journey.",
                "",
                "1",
                "24/7 Concierge",
                "Bespoke support for every journey."
            )
        ),
        {

        }
    )

}
