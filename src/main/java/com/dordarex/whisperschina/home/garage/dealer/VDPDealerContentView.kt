/*
 * Draws the dealer section from a view model's state. VDPDealerInfoView collects that state, shows
 * a segment selector and, when dealer item state is present, a bordered dealer card built by
 * DealerItem. Segment picks go back to the model through onDealerSegmentChange and return as new
 * state, while phone and info taps are handed to the caller unchanged. Inside the card, the label,
 * phone row and address each appear only when their flag or value allows.
 */
package com.dordarex.whisperschina.home.garage.dealer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dordarex.whisperschina.feature.perferreddealer.view.DealerOSSegment
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerPhone
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_sky
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60

import unnamed.DrawableResources
import unnamed.StringResourceIds

@Composable
private fun DealerItem(state: VDPDealerItemUiState?, onPhoneClick: () -> Unit, onInfoClick: () -> Unit){
    // A null state draws nothing, so a caller may pass an absent item without checking first.
    if(state == null) return
    // Padding is applied on both sides of the border: the outer 32dp insets the border itself and
    // the inner 24dp separates it from the content. On a 375dp wide screen the border spans 375 -
    // 64 = 311dp and the content 311 - 48 = 263dp.
    Box(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .border(1.dp, color = rr_darkGrey, shape = RectangleShape)
            .padding(all = 24.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 24dp spacer sits inside this branch, so the gap below the label disappears
            // together with the label.
            if(state.showOSLabel) {
                // Clipping before the background rounds the sky-coloured fill, and the padding
                // after it keeps the fill behind the padded area around the text.
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(4.dp))
                        .background(color = rr_sky)
                        .padding(vertical = 3.dp)
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(StringResourceIds.vdp_dealer_preferred_dealer),
                        color = rr_black
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
            }

            Row(modifier = Modifier.apply {  }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = state.dealerName,
                    color = rr_white,
                    style = Body1_Regular,
                )
                // Only the icon carries the click handler, so tapping the dealer name does not
                // call onInfoClick.
                Icon(
                    painter = painterResource(DrawableResources.ic_info_normal),
                    contentDescription = "ic_info",
                    tint = rr_white,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .onClick { onInfoClick.invoke() }
                )
            }
            // The phone row receives no number, only the callback, so what a tap does is left to
            // onPhoneClick.
            if(state.phoneExist) {
                DealerPhone(
                    onClick = onPhoneClick,
                    modifier = Modifier.padding(top = 24.dp)
                )
            }

            // Inside run, this is the non-null address; a null address drops the text together
            // with its 24dp top padding.
            state.fullAddress?.run {
                Text(
                    text = this,
                    color = rr_white_alpha_60,
                    style = Body1_Regular,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 24.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun DealerItem_Preview(){
    // The preview uses the state's constructor defaults on a black 375 by 500 box, matching the
    // light-on-dark colours of the card.
    val state = VDPDealerItemUiState()

    Box(
        modifier = Modifier
            .size(375.dp, 500.dp)
            .background(color = rr_black),
        contentAlignment = Alignment.Center
    ){
        DealerItem(state = state, {}, {})
    }
}

@Composable
fun VDPDealerInfoView(model: VDPDealerViewModel, onPhoneClick: () -> Unit, onInfoClick: () -> Unit) {
    // Collection pauses while the lifecycle is below STARTED, and the latest value is read again
    // when it resumes.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Rebuild the whole content whenever the dealer info key changes
    key(uiState.dealerInfoKey) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The selected value is forwarded to the model; the screen changes only when the
            // resulting state comes back through uiState.
            DealerOSSegment(uiState.isOS) {
                model.onDealerSegmentChange(it)
            }
            uiState.run {
                // The spacer is added only with the card, so an absent dealer leaves no empty gap
                // under the segment selector.
                if (dealerItemUiState != null) {
                    Spacer(modifier = Modifier.height(32.dp))
                    DealerItem(dealerItemUiState, onPhoneClick, onInfoClick)
                }
            }
        }
    }
}
