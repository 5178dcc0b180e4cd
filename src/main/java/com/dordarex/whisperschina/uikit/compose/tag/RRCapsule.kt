/*
 * Draws a single-line, pill-shaped text label whose colors switch between a normal pair and a
 * selected pair taken from an RRFilterTagStyle, plus a preview showing one unselected capsule.
 * Height, corner radius, horizontal padding and typography all come from the style, so appearance
 * changes by passing a different style rather than editing this composable.
 */
package com.dordarex.whisperschina.uikit.compose.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize

@Composable
fun RRCapsule(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    style: RRFilterTagStyle = RRFilterTagStyle.default(),
) {
    // Selection only swaps colors; size, shape and text style are the same either way.
    val textColor = if (selected) style.selectedTextColor else style.textColor
    val bgColor = if (selected) style.selectedBgColor else style.tagBgColor

    // Clip comes before background so the fill takes the rounded shape, and padding comes after
    // background so the padded area is filled too; vertical padding is zero because the height is
    // fixed.
    Box(
        modifier = modifier
            .height(style.height)
            .clip(RoundedCornerShape(style.cornerSize))
            .background(bgColor)
            .padding(horizontal = style.horizontalPadding, vertical = 0.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Text that is too long is cut to one line with an ellipsis instead of growing the
        // fixed-height box.
        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style.textStyle,
        )
    }
}

@Composable
@WhispersPreviewWrapSize
fun RRCapsulePreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RRCapsule("filter tag")
    }
}
