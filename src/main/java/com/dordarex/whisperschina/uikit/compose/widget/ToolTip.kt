/*
 * Draws a dismissable tooltip: a small triangular arrow above a dark rounded bar holding a line of
 * text and a close icon. A full-width column aligned to its end places both pieces against the
 * right edge, so the arrow sits near the bar's right end. Tapping the icon only calls the caller's
 * onClose, so the caller decides whether the tooltip stays shown.
 */
package com.dordarex.whisperschina.uikit.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_black_50
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_steel
import com.dordarex.whisperschina.uikit.compose.theme.rr_white

import unnamed.DrawableIds2

@Composable
fun ToolTip(modifier : Modifier, text: String, onClose: ()-> Unit) {

    // Upward-pointing triangle drawn as the tooltip's arrow
    val toolTipShape = GenericShape { size, _ ->
        with(size) {
            // In the 12x8dp box below, the apex lands at (6, 0) and the base runs from (12, 8) to
            // (0, 8).
            moveTo(x = size.width / 2f, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }
    }

    // fillMaxWidth comes before the caller's modifier, so the caller can further constrain or pad
    // the full-width column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The content is empty, so the shape is filled with the same composited colour as the bar
        // and reads as part of it; the 10dp end padding puts the apex 16dp from the right edge.
        Surface(
            modifier = Modifier
                .padding(end = 10.dp)
                .width(12.dp)
                .height(8.dp),
            shape = toolTipShape,
            color = rr_black_50.compositeOver(rr_steel)
        ){}

        // clip runs before background, so the fill stops at the 4dp rounded corners.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(rr_black_50.compositeOver(rr_steel))
                .height(40.dp)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(end = 8.dp)
                ,
                text = text,
                color = rr_grey,
                style = Body1_Regular
            )

            // Because clickable follows size, the touch target is the 32dp icon itself, without
            // the 8dp end padding.
            Icon(
                painter = painterResource(DrawableIds2.rr_ic_close_big),
                contentDescription = "Close",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(32.dp)
                    .clickable {
                        onClose.invoke()
                    },
                tint = rr_white
                )

        }
    }
}

@Composable
@Preview
private fun ToolTip_Preview() {
    // The preview passes an empty onClose, so tapping the icon does nothing.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart){
        ToolTip(
            modifier = Modifier,
            text = "xx",
            onClose = {

            }
        )
    }
}
