package com.dordarex.whisperschina.home.garage.jointaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.title3_Paragraph_Regular

/**
 * Shared layout for a title, a message and two stacked buttons; both click lambdas are only
 * forwarded to the buttons.
 */
@Composable
internal fun ContentScreen(
    title: String,
    message: String,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 32.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = rr_white,
            style = title2_Regular
        )
        Text(
            text = message,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            color = rr_grey,
            style = title3_Paragraph_Regular
        )

        // The weighted spacer takes all leftover height, so the texts stay at the top and both
        // buttons are pushed to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // Buttons get 16dp of horizontal padding on top of the column's 24dp, so they are narrower
        // than the texts.
        RRPrimaryButton(
            text = primaryButtonText,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onButtonClick = { onPrimaryClick() }
        )
        // The text button has a fixed 45dp height, with a 22dp gap below the primary button.
        RRTextButton(
            text = secondaryButtonText,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 22.dp)
                .height(45.dp)
                .fillMaxWidth(),
            onButtonClick = { onSecondaryClick() }
        )
    }
}
