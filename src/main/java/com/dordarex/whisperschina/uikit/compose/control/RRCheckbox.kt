/*
 * Draws a stateless checkbox row: a 20dp square outline, a check icon laid over it when checked,
 * and a text label, plus a preview showing one unchecked and one checked instance. The caller owns
 * the checked state: a tap anywhere on the row reports the negated value through onCheckedChange,
 * and the box only changes once the caller passes the new value back in.
 */
package com.dordarex.whisperschina.uikit.compose.control

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey

import unnamed.DrawableIds

@Preview
@Composable
fun Preview_RRCheckbox() {
    Row(
        modifier = Modifier.padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        RRCheckbox(text = "Group1", checked = false) { }
        // This padding ends up inside the clickable area, so the 20dp gap in front of the second
        // checkbox is also tappable.
        RRCheckbox(text = "Group2", modifier = Modifier.padding(start = 20.dp), checked = true) { }
    }
}

/**
 * The border and text colors default to the same grey in both states, so unless the caller
 * overrides them, only the icon shows the state. checked defaults to true.
 */
@Composable
fun RRCheckbox(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    checkedBorderColor: Color = rr_grey,
    uncheckedBorderColor: Color = rr_grey,
    checkIconTint: Color = rr_lightGrey,
    checkedTextColor: Color = rr_grey,
    uncheckedTextColor: Color = rr_grey,
    onCheckedChange: (Boolean) -> Unit
) {
    // clickable comes before the caller's modifier, so any padding or size the caller passes sits
    // inside the tap target.
    Row(
        modifier = Modifier
            .clickable { onCheckedChange(!checked) }
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The canvas and the icon are both 20dp and centered, so the icon lies exactly over the
        // outline.
        Box(contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.size(20.dp)) {
                // With no size given, the rect fills the canvas, and the 1dp stroke is centered on
                // its edge.
                drawRect(
                    color = if (checked) checkedBorderColor else uncheckedBorderColor,
                    style = Stroke(width = 1.dp.toPx())
                )
            }

            if (checked) {
                Icon(
                    painter = painterResource(id = DrawableIds.rr_ic_checkbox_checked),
                    tint = checkIconTint,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            }
        }

        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = if (checked) checkedTextColor else uncheckedTextColor,
            style = Body1_Regular
        )
    }
}
