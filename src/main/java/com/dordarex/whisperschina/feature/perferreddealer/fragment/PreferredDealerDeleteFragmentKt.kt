/*
 * Draws the delete confirmation from the view model's state: a navigation bar with a back action,
 * a headline, a message naming the current dealer, and a confirm button pinned to the bottom. It
 * only reads uiState and forwards the confirm tap to the view model. The result of the delete is
 * not handled here; it reaches the hosting fragment as a UI action.
 */
package com.dordarex.whisperschina.feature.perferreddealer.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerDeleteViewModel
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.StringResourceIds7

@Composable
internal fun PreferredDealerDeleteScreen(
    viewModel: PreferredDealerDeleteViewModel,
    onClickBackBtn: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // dealer message and the button's loading flag.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The content column is inset 24 dp on each side, 32 dp below the bar and 34 dp above the
    // bottom edge.
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(StringResourceIds7.preferred_dealer_delete_title),
                onBack = onClickBackBtn,
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 34.dp)
                    .padding(top = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(StringResourceIds7.preferred_dealer_set_text_delete_headline),
                    color = rr_white,
                    style = Title2_Regular
                )
                // dealerName is passed as a format argument to the content string, so the message
                // changes whenever the state carries a different name.
                Text(
                    text = stringResource(StringResourceIds7.preferred_dealer_set_text_delete_content, uiState.dealerName),
                    style = Body1_Regular,
                    color = rr_white_alpha_60,
                    modifier = Modifier.padding(top = 24.dp)
                )
                // Pushes the confirm button to the bottom of the column
                Spacer(modifier = Modifier.weight(1f))
                // This padding adds to the column's 24 dp, so the button sits 40 dp from each
                // side, and its loading indicator follows uiState.isLoading.
                RRPrimaryButton(
                    text = stringResource(StringResourceIds7.preferred_dealer_delete_btn_confirm),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    loading = uiState.isLoading
                ) {
                    // This only starts the delete; success or failure is reported back to the
                    // fragment, not returned here.
                    viewModel.onConfirmClick()
                }
            }
        }
    )
}
