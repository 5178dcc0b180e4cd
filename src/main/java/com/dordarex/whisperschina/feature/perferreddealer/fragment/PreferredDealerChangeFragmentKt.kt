/*
 * Lays out the change-preferred-dealer screen: a navigation bar, a headline, and a sentence naming
 * the vehicle and current dealer from the view model. Below them are a primary "change" button and
 * a text "delete" button. The screen holds no state or navigation of its own. Each tap, and the
 * back action, is handed to a caller-supplied callback, which the fragment wires to navigation and
 * tracking.
 */
@file:JvmName("PreferredDealerChangeFragmentKt")

package com.dordarex.whisperschina.feature.perferreddealer.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerChangeViewModel
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import com.dordarex.whisperschina.R

@Composable
fun PreferredDealerChangeScreen(
    model: PreferredDealerChangeViewModel,
    onChangeDealer: () -> Unit,
    onDeleteDealer: () -> Unit,
    onBack: () -> Unit
) {
    // The bar's back action calls onBack directly, and the screen adds nothing around it.
    RRScaffold(topBar = {
        RRNavigationBar(
            stringResource(id = R.string.preferred_dealer_change_title),
            onBack = onBack)
    }, content = {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 34.dp)
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The three chained padding calls add up, so content starts 32dp below the bar, 24dp
            // in from each side and 34dp above the bottom.
            Text(
                text = stringResource(R.string.preferred_dealer_set_text_change_headline),
                color = rr_white,
                style = Title2_Regular
            )
            // The format arguments come from the view model in this order: vehicleNameState, then
            // dalerNameState. The string resource must use its placeholders in that order.
            Text(
                text = stringResource(
                    R.string.preferred_dealer_set_text_change_content,
                    model.vehicleNameState,
                    model.dalerNameState
                ),
                color = rr_white_alpha_60,
                style = Body1_Regular,
                modifier = Modifier
                    .padding(top = 24.dp)
            )
            // The weighted spacer takes whatever height is left in the Column. This pushes both
            // buttons to the bottom however long the text above is.
            Spacer(modifier = Modifier.weight(1f))
            // The 16dp horizontal padding adds to the column's 24dp, so the button sits 40dp from
            // each screen edge.
            RRPrimaryButton(
                text = stringResource(id = R.string.preferred_dealer_delete_btn_change),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                onClick = {
                    onChangeDealer()
                },
            )
            // The Box gives the delete button the same 40dp side inset as the change button and
            // leaves 18dp above it.
            Box(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The 14dp vertical padding and full width give the text button a larger touch
                // area than its label.
                RRTextButton(
                    text = stringResource(id = R.string.preferred_dealer_delete_btn_delete),
                    modifier = Modifier
                        .padding(vertical = 14.dp)
                        .fillMaxWidth(),
                    onClick = {
                        onDeleteDealer()
                    },
                )
            }

        }

    })
}
