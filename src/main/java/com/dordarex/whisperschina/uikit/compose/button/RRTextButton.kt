/*
 * Renders a tappable text label in the primary color, optionally followed by an icon, laid out in
 * a centered row. When disabled, the whole row fades to 30% opacity and ignores taps. The preview
 * shows the enabled, disabled and small-text-with-chevron variants.
 */
package com.dordarex.whisperschina.uikit.compose.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.BTN2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.BTN3_Medium
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary

import unnamed.DrawableIds2

/**
 * Stacks the three variants 30dp apart so the faded disabled state can be compared directly with
 * the enabled one.
 */
@Preview
@Composable
fun Preview_PrimaryButton() {
    Column(
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(vertical = 30.dp)
    ) {
        RRTextButton(text = "文字按钮", enabled = true, onClick = { })
        RRTextButton(text = "文字按钮", enabled = false, onClick = { })
        RRTextButton(
            text = "小字标注按钮",
            enabled = true,
            textStyle = BTN3_Medium,
            iconRes = DrawableIds2.rr_ic_chevron_right_small,
            onClick = { }
        )
    }
}

@Composable
fun RRTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = BTN2_Regular,
    @DrawableRes iconRes: Int? = null,
    onClick: () -> Unit
) {
    // Fade and click handling come before the caller's modifier. Any padding or background the
    // caller passes therefore lies inside both the tap area and the 30% fade.
    Row(
        modifier = Modifier
            .alpha(if (enabled) 1f else 0.3f)
            .clickable(enabled = enabled, onClick = { onClick() })
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = rr_primary,
            style = textStyle
        )
        // The icon is added only when a resource is given. It has no content description, so
        // accessibility services announce only the text, and it shares the text's tint.
        if (iconRes != null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = rr_primary
            )
        }
    }
}
