/*
 * Shows a centred placeholder for an empty screen: an icon, a title, an optional description and
 * an optional reload button, stacked vertically. All inputs are resource IDs resolved at
 * composition time. Callers choose which optional parts appear through description and showButton.
 */
package com.dordarex.whisperschina.core.base.baseview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import unnamed.DrawableIds
import unnamed.StringResources

@Composable
fun ComposeEmptyView(
    modifier: Modifier = Modifier,
    icon: Int = DrawableIds.rr_ic_whisper_logo,
    title: Int = StringResources.no_content_title,
    description: Int? = StringResources.no_content_desc,
    buttonText: Int = StringResources.click_reload,
    showButton: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The column carries a clickable modifier that is disabled, so the column itself never handles
    // a tap; only the button can.
    Column(
        modifier = modifier
            .clickable(enabled = false, onClick = {}),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
            tint = rr_white
        )

        Text(
            modifier = Modifier.padding(top = 15.dp),
            text = stringResource(title),
            style = Title2_Regular,
            color = rr_lightGrey
        )

        // Passing null for description drops both the text and its 10dp top gap, so the button, if
        // shown, sits 16dp below the title.
        description?.let {
            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = stringResource(description),
                style = Body1_Regular,
                color = rr_grey
            )
        }

        // The button is hidden by default, so onClick can only fire when a caller passes
        // showButton = true.
        if (showButton) {
            RRTextButton(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(buttonText),
                onClick = onClick
            )
        }
    }
}


/**
 * Turns the button on so the preview renders every default part of the placeholder.
 */
@Preview
@Composable
fun ComposeEmptyViewPreview() {
    ComposeEmptyView(showButton = true)
}
