/*
 * Renders a tappable phone action for a dealer: a phone outline icon stacked above a label, both
 * in the primary color. The whole column passes taps to the caller's onClick lambda, and the
 * preview uses an empty handler.
 */
package com.dordarex.whisperschina.feature.perferreddealer.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Medium
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary

import unnamed.DrawableResources
import unnamed.StringResourceIds4

@Composable
fun DealerPhone(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click modifier comes first and the caller's modifier is chained after it with then, so
    // caller padding or sizing adds to the chain instead of replacing the click handling.
    Column(
        modifier = Modifier
            .onClick(onClick = onClick)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = DrawableResources.rr_ic_phone_outline),
            contentDescription = "ic_phone",
            modifier = Modifier
                .padding(vertical = 10.dp, horizontal = 20.dp),
            tint = rr_primary
        )

        Text(
            text = stringResource(id = StringResourceIds4.los_dealer_detail_phone),
            color = rr_primary,
            style = Body1_Medium
        )
    }
}

@Preview
@Composable
fun DealerPhonePreview() {
    DealerPhone(onClick = {})
}
