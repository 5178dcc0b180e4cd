/*
 * Draws an outlined, transparent, pill-shaped button whose content is either a loading indicator
 * or an optional icon followed by a label, plus a preview that renders four of its states. Enabled
 * state picks primary or grey for the border and label, and the click callback runs only when
 * enabled and not loading.
 */
package com.dordarex.whisperschina.uikit.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import com.dordarex.whisperschina.R

/**
 * The preview stacks four variants 20dp apart: default, disabled, loading and with an icon.
 */
@Composable
@WhispersPreview
fun PreviewSecondaryButton() {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        RRSecondaryButton("二级按钮", onClick = { })
        RRSecondaryButton("二级按钮", enabled = false, onClick = { })
        RRSecondaryButton("二级按钮", loading = true, onClick = { })
        RRSecondaryButton("二级按钮", icon = R.drawable.rr_ic_location_filled, onClick = { })
    }
}

/**
 * The caller's modifier is chained after the fixed 44dp height and fillMaxSize, so a size it sets
 * is applied within those constraints and cannot change the 44dp height.
 */
@Composable
fun RRSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: Int? = null,
    onClick: () -> Unit
) {
    // The 22dp corner radius is half of the 44dp height, which makes both ends full semicircles.
    // The container is transparent whether enabled or not, so only the border and label show the
    // disabled state.
    Button(
        onClick = {
            // Clicks are ignored while loading
            if (enabled && !loading) {
                onClick.invoke()
            }
        },
        modifier = Modifier
            .height(44.dp)
            .fillMaxSize()
            .then(modifier),
        enabled = enabled,
        shape = RoundedCornerShape(22.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = WhispersTheme.colors.transparency,
            disabledContainerColor = WhispersTheme.colors.transparency
        ),
        border = BorderStroke(
            width = 1.dp,
            color = if (enabled) WhispersTheme.colors.primary else WhispersTheme.colors.grey
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // While loading, the indicator replaces both the icon and the text, and it stays primary
        // even when disabled.
        if (loading) {
            LoadingIndicator(color = WhispersTheme.colors.primary)
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The icon is a drawable resource ID. With null, the Row holds only the text, so
                // no 10dp gap is added.
                if (icon != null) {
                    // The null contentDescription marks the icon as decorative. Unlike the text,
                    // its tint stays primary when disabled.
                    Icon(painter = painterResource(icon), contentDescription = null, tint = WhispersTheme.colors.primary)
                }
                // The label colour follows the same enabled rule as the border colour.
                Text(
                    text = text,
                    color = if (enabled) WhispersTheme.colors.primary else WhispersTheme.colors.grey,
                    style = WhispersTheme.typography.btn1Medium
                )
            }
        }
    }
}
