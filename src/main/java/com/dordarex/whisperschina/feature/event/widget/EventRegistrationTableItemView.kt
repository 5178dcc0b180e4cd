/*
 * Composables for an event registration table: a label and value row with an optional arrow and
 * action button, and a grey text block that can be expanded. The row is stateless, and its clicks
 * go to caller callbacks. The text block keeps its own state. Layout results report whether the
 * text overflows and how many lines it has, and those values decide whether the toggle button is
 * shown. A preview shows both.
 */
package com.dordarex.whisperschina.feature.event.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular

import unnamed.DrawableResources6
import unnamed.StringResourceIds

/**
 * Shows text clamped to maxLines until toggled. For example, with maxLines 3 and five laid-out
 * lines, the collapsed text overflows, so the button appears. After a tap, the text has no line
 * limit and no longer overflows, but lineCount 5 > 3 keeps the button visible.
 */
@Composable
fun EventExpendText(text: String, maxLines: Int = 3) {
    // Plain remember resets this state when the composable leaves and re-enters. The first
    // composition sees false and 0, so the button can only appear once a layout has written these
    // values.
    val isOverflow = remember {
        mutableStateOf(false)
    }
    val lineCount = remember {
        mutableIntStateOf(0)
    }
    // rememberSaveable keeps the expanded choice across saved-state restoration, unlike the two
    // layout-derived values above.
    val expended = rememberSaveable {
        mutableStateOf(false)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 25.dp)
    ) {
        Text(
            text = text,
            color = rr_grey,
            style = Body2_Regular,
            maxLines = if (expended.value) Int.MAX_VALUE else maxLines,
            onTextLayout = {
                isOverflow.value = it.hasVisualOverflow
                lineCount.intValue = it.lineCount
            }
        )
        // The line count keeps the toggle visible once the text is expanded and no longer overflows
        if (isOverflow.value || lineCount.intValue > maxLines) {
            RRTextButton(
                text = stringResource(
                    if (
                        expended.value
                    ) StringResourceIds.event_info_service_pickup
                    else
                        StringResourceIds.event_info_service_extend
                ),
                textStyle = Body2_Regular,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.Start),
                onClick = {
                    expended.value = !expended.value
                }
            )
        }
    }
}

/**
 * One table row: a fixed-width label on the left and a right-aligned value filling the remaining
 * width. The default maxLines of Int.MAX_VALUE means values never ellipsize unless a caller passes
 * a limit. The value text and the arrow both fire onValueClick.
 */
@Composable
fun EventRegistrationTableItemView(
    label: String,
    value: String,
    maxLines: Int = Int.MAX_VALUE,
    showArrow: Boolean = false,
    actionText: String = "",
    showAction: Boolean = false,
    onValueClick: () -> Unit = {},
    onActionClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 18.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Width 80dp plus the 25dp start inset gives the label a fixed column, so values in
            // stacked rows start at the same x. The label also sits 2dp lower than the value text.
            Text(
                text = label,
                color = rr_grey,
                style = Body2_Regular,
                modifier = Modifier
                    .padding(start = 25.dp)
                    .padding(top = 2.dp)
                    .width(80.dp)
            )
            // weight(1f) takes only the width left after the label and the trailing arrow or
            // spacer. A long value therefore wraps or ellipsizes instead of pushing the arrow off
            // screen.
            Text(
                text = value,
                color = rr_white,
                style = Title3_Regular,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        onValueClick()
                    }
            )
            // With the arrow, the trailing space is 24dp icon plus 24dp spacer, 48dp in all.
            // Without it, the spacer is 25dp, so the value's right edge moves by that difference.
            if (showArrow) {
                Icon(
                    painter = painterResource(id = DrawableResources6.rr_ic_arrow_redirection),
                    contentDescription = null,
                    tint = rr_white,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            onValueClick()
                        }
                )
                Spacer(modifier = Modifier.width(24.dp))
            } else {
                Spacer(modifier = Modifier.width(25.dp))
            }
        }
        // The action button is right-aligned with a 25dp end inset, mirroring the label's start
        // inset. actionText is ignored unless showAction is true.
        if (showAction) {
            RRTextButton(
                text = actionText, modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(end = 25.dp)
                    .align(Alignment.End),
                onClick = { onActionClick() }
            )
        }
    }
}

@Preview
@Composable
fun EventRegistrationTableItemViewPreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        EventRegistrationTableItemView(
            "备注",
            "你好\n你好",
            maxLines = Int.MAX_VALUE,
            showArrow = true,
            showAction = true,
            actionText = "查看地图"
        )
        // The newlines give at least three lines before wrapping, so whether the toggle appears
        // depends on the preview width.
        EventExpendText("1.预订需至少提前72小时；\n2.参与礼遇的酒店将根据自身及酒店集团政策随时做调整，具体以实际咨询时为准。\n3.参与礼遇的酒店将根据自身及酒店集团政策随时做调整")
    }
}
