/*
 * Draws a fixed-size two-part toggle in Compose: a bordered row split into an OS segment on the
 * left and a showroom segment on the right, with labels taken from string resources. The caller
 * owns the selection through isOsSelected. The row only reports taps through onSelect, so the
 * caller must flip the flag for the highlight to move. Segment draws each half as either
 * highlighted or plain, and a preview hosts the toggle on a black box and logs clicks.
 */
package com.dordarex.whisperschina.feature.perferreddealer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_15
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60

import timber.log.Timber

import unnamed.StringResourceIds

/**
 * Two-part toggle; [onSelect] gets 0 or 1 only when the unselected segment is tapped.
 */
@Composable
fun DealerOSSegment(
    isOsSelected: Boolean,
    onSelect: (index: Int) -> Unit = {}
) {
    // The row is fixed at 230 by 38 dp, and its background has no shape, so the rounded corners
    // come from the border and from each segment's own clip.
    Row(
        modifier = Modifier
            .size(
                width = 230.dp,
                height = 38.dp
            )
            .background(color = rr_white_alpha_15)
            .border(1.dp, rr_white_alpha_15, RoundedCornerShape(size = 6.dp)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Both segments use weight(1f), which splits the 230 dp width evenly at about 115 dp each.
        Segment(
            text = stringResource(id = StringResourceIds.dealer_segment_os),
            selected = isOsSelected,
            shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp),
            modifier = Modifier
                .weight(1f)
                .onClick {
                    // Tapping the segment that is already selected does nothing, so with
                    // isOsSelected true a tap on the left half never calls onSelect.
                    if (!isOsSelected) {
                        onSelect(0)
                    }
                }
        )
        Segment(
            text = stringResource(id = StringResourceIds.dealer_segment_showroom),
            selected = !isOsSelected,
            shape = RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp),
            modifier = Modifier
                .weight(1f)
                .onClick {
                    // The right half reports index 1 only while OS is the current selection.
                    if (isOsSelected) {
                        onSelect(1)
                    }
                }
        )
    }
}

@Preview
@Composable
fun DealerOSSegment_Preview() {
    Box(
        modifier = Modifier
            .size(300.dp)
            .background(rr_black),
        contentAlignment = Alignment.Center,
    ) {
        // The flag is a constant false here, so taps on the left log 0 but the highlight never
        // moves.
        DealerOSSegment(false, onSelect = {
            Timber.i("DealerOSSegment_Preview click: $it ")
        })
    }
}

/**
 * The caller's modifier, which carries the weight and click, is appended with then after the fill
 * height, clip and background.
 */
@Composable
private fun Segment(
    text: String,
    selected: Boolean,
    shape: RoundedCornerShape,
    modifier: Modifier
) {
    // The two branches differ only in background colour (primary or transparent) and text colour
    // (black or dimmed white).
    if (selected) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clip(shape)
                .background(color = rr_primary)
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = rr_black
            )
        }
    } else {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clip(shape)
                .background(color = rr_transparency)
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = rr_white_alpha_60
            )
        }
    }
}
