/*
 * A label with a radio-style ring, drawn on Canvas, plus a preview showing one unselected and one
 * selected instance. The control keeps no state: the caller passes selected and gets the toggled
 * value from onCheckedChange on each tap, so it must pass that value back in for the look to
 * change.
 */
package com.dordarex.whisperschina.uikit.compose.control

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary

@Preview
@Composable
fun Preview_RRRadioButton() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RRRadioButton(text = "Group1", selected = false) {
        }
        RRRadioButton(
            text = "Group2",
            modifier = Modifier.padding(start = 20.dp),
            selected = true
        ) {
        }
    }
}

@Composable
fun RRRadioButton(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = true,  // being selected/Unselected
    selectedDotColor: Color = rr_primary,
    selectedRingColor: Color = rr_primary,
    unselectedRingColor: Color = rr_primary,
    selectedTextColor: Color = rr_primary,
    unselectedTextColor: Color = rr_primary,
    onCheckedChange: (Boolean) -> Unit, // call back
) {
    // The caller's modifier comes after clickable, so any padding it adds (such as the preview's
    // 20dp start) still lies inside the tappable area.
    Row(
        modifier = Modifier
            .clickable {
                // This sends the inverse of the current state, so tapping a selected button
                // reports false and can deselect it.
                onCheckedChange(!selected)
            }
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // Both canvases are centred: the 20dp ring has a 10dp radius and the 12dp dot a 6dp
        // radius, leaving a 4dp gap.
        Box(contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.size(20.dp), onDraw = {
                drawCircle(
                    color = if (selected) selectedRingColor else unselectedRingColor,
                    style = Stroke(width = 1.dp.toPx()) // Line width
                )
            })
            // The dot is only composed when selected, so selectedDotColor has no effect otherwise.
            if (selected) {
                Canvas(modifier = Modifier.size(12.dp), onDraw = {
                    drawCircle(
                        color = selectedDotColor,
                    )
                })
            }
        }

        // Every colour defaults to rr_primary, so with defaults the text looks the same in both
        // states.
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = if (selected) selectedTextColor else unselectedTextColor,
            style = Body1_Regular,
        )
    }
}
