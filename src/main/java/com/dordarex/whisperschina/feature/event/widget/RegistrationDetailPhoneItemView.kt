/*
 * Draws one row of a registration detail: a grey label in a fixed 80dp column, the phone number
 * right-aligned in the remaining width, and a 24dp icon at the end. The composable keeps no state.
 * The caller decides which icon shows through isCiphertext and must pass the phoneNumber text that
 * goes with it. Only the icon reacts to taps, by calling onClick, so a caller that wants a
 * show/hide toggle flips isCiphertext there and recomposes the row.
 */
package com.dordarex.whisperschina.feature.event.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import unnamed.DrawableResources6

@Composable
fun RegistrationDetailPhoneItemView(
    label: String,
    phoneNumber: String,
    isCiphertext: Boolean,
    onClick: () -> Unit = {}
) {
    // The two padding calls combine to 25dp on the left and right and 18dp on the top and bottom.
    // Alignment.Top keeps the label level with the first line of the number when the number wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp)
            .padding(vertical = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 80dp width keeps numbers lined up in one column across rows whatever the label
        // length. The 2dp top offset lines the smaller Body2 text up with the Title3 number.
        Text(
            modifier = Modifier
                .width(80.dp)
                .padding(top = 2.dp),
            text = label,
            color = rr_grey,
            style = Body2_Regular,
        )
        // weight(1f) gives the number all the width left after the 80dp label and the icon's 8dp
        // gap plus 24dp size. TextAlign.End then pushes it against the icon.
        Text(
            modifier = Modifier.weight(1f),
            text = phoneNumber,
            color = rr_white,
            overflow = TextOverflow.Ellipsis,
            style = Title3_Regular,
            textAlign = TextAlign.End
        )
        // clickable comes after padding and size, so the tap area is the 24dp icon only; the 8dp
        // gap before it does not respond.
        Icon(
            painter = painterResource(
                if (isCiphertext) {
                    DrawableResources6.ic_phone_ciphertext
                } else {
                    DrawableResources6.ic_phone_plaintext
                }
            ),
            modifier = Modifier
                .padding(start = 8.dp)
                .size(24.dp)
                .clickable(onClick = onClick),
            tint = rr_white,
            contentDescription = null,
        )
    }
}

/**
 * Shows the ciphertext icon state. The third argument fills isCiphertext by position, and onClick
 * keeps its empty default.
 */
@Composable
@WhispersPreview
fun RegistrationDetailPhoneItemViewPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RegistrationDetailPhoneItemView(
            label = "备注",
            phoneNumber = "13000000000",
            true,
        )
    }
}
