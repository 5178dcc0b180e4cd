/*
 * Draws a settings-style table row in Compose. RRTableArrow stacks the main row and an optional
 * description in a Column inside a Box, then overlays a thin divider on the Box's bottom edge.
 * RowContent lays out, from left to right, the caller's content, the title, an optional value and
 * a trailing icon. The preview renders three variants.
 */
package com.dordarex.whisperschina.uikit.compose.table

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body3_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular

import unnamed.DrawableIds

/**
 * Table row with leading content, a title, an optional value and a trailing arrow icon.
 * An optional description is shown below the row, and a divider at the bottom.
 */
@Composable
fun RRTableArrow(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    value: String? = null,
    @DrawableRes iconRes: Int? = null,
    valueColor: Color = rr_primary,
    iconColor: Color = rr_grey,
    showDivider: Boolean = true,
    titleStyle: TextStyle = Title2_Regular,
    content: @Composable () -> Unit = { }
) {
    // heightIn(64.dp) sets only a minimum height, so a long description makes the row taller than
    // 64dp. When the Column is shorter, Center alignment centres it vertically.
    Box(
        modifier = modifier.heightIn(64.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The arguments are passed by position, so their order must match RowContent's
            // parameter list.
            RowContent(title, value, iconRes, valueColor, iconColor, titleStyle, content)
            // With a null description nothing is added, and the Column holds only the row.
            description?.let {
                Text(text = it, color = rr_grey, style = Body2_Regular)
            }
        }
        if (showDivider) {
            // Box children overlap, so this divider is drawn over the bottom of the Column's area
            // instead of being placed below it.
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 0.5.dp,
                color = rr_darkGrey
            )
        }
    }
}

@Composable
private fun RowContent(
    title: String,
    value: String? = null,
    iconRes: Int? = null,
    valueColor: Color = rr_primary,
    iconColor: Color = rr_grey,
    titleStyle: TextStyle = Title2_Regular,
    content: @Composable () -> Unit = { },
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's content comes first, so it sits at the leading edge, before the title.
        content()
        // weight(1f) gives the title all the width left after the content, value and icon. This
        // pushes the value and icon to the trailing edge, and the 25dp end padding keeps a gap
        // before them.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 25.dp),
            style = titleStyle
        )
        value?.let {
            Text(text = it, color = valueColor, style = Body3_Regular)
        }
        // A null iconRes falls back to the right-arrow drawable. A null contentDescription makes
        // accessibility services skip the icon.
        Icon(
            painter = painterResource(id = iconRes ?: DrawableIds.rr_ic_arrow_right),
            contentDescription = null,
            tint = iconColor
        )
    }
}

@Preview
@Composable
fun Preview_TableArrow() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses every default: no description, no value, the right-arrow icon and a divider.
        RRTableArrow(
            title = "标题"
        )
        RRTableArrow(
            title = "标题",
            description = "如遇充电时间缩短或增加都将通知您新的预估时间。如遇充电时间缩短或增加都将通知您新的预估时间。"
        )
        // Shows the value text with a different icon, tinted in the primary colour.
        RRTableArrow(
            title = "标题",
            value = "设置",
            iconRes = DrawableIds.rr_ic_arrow_fold,
            iconColor = rr_primary
        )
    }
}
