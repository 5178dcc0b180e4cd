/*
 * Draws a bordered dealer card from an optional DealerDetailCardUiState, stacking up to three
 * centred rows: a dealer type label, the DealerPhone composable and the full address. Each row
 * appears only when its state field is non-null or true, so the card's height follows the data. A
 * null state draws nothing at all. A preview renders sample state on a black background.
 */
package com.dordarex.whisperschina.feature.perferreddealer.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60

import unnamed.StringResourceIds

/**
 * The caller's onClick is passed only to DealerPhone; nothing else in the card takes clicks.
 */
@Composable
fun DealerDetailCard(
    state: DealerDetailCardUiState?,
    onClick: () -> Unit
) {
    state?.let {
        // Modifier order matters here: the 32dp padding before the border is an outer margin, the
        // 24dp padding after it insets the content inside the border, and fillMaxWidth then takes
        // the width that is left.
        Box(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 32.dp)
                .border(1.dp, rr_darkGrey, shape = RectangleShape)
                .padding(24.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                it.dealerTypResId?.let { typResId ->
                    Text(
                        text = stringResource(id = typResId),
                        color = rr_white,
                        style = Body1_Regular
                    )
                    // Each spacer belongs to the row above it, so a hidden row also drops its gap;
                    // with no address, the phone row's spacer still sits at the bottom.
                    Spacer(modifier = Modifier.height(24.dp))
                }
                if (it.phoneExist) {
                    DealerPhone(onClick)
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // The inner it shadows the state and is the address string.
                it.fullAddress?.let {
                    Text(
                        text = it,
                        color = rr_white_alpha_60,
                        textAlign = TextAlign.Center,
                        style = Body1_Regular
                    )
                }
            }
        }
    }
}


/**
 * The black background keeps the white and 60% alpha text visible, and the empty trailing lambda
 * stands in for onClick.
 */
@Preview(name = "Pixel 4", device = Devices.PIXEL_4, showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun DealerDetailCard_Preview() {
    DealerDetailCard(
        state = DealerDetailCardUiState(
            fullAddress = "经销商地址",
            dealerTypResId = StringResourceIds.los_dealer_detail_type_os,
            phoneExist = true
        )
    ) {

    }
}
