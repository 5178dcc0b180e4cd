/*
 * Draws one labelled row with a fixed-width grey key on the left, a right-aligned white value
 * filling the rest of the width, and optional caller content after it. RRKeyValueRowValueConfig
 * supplies the value's line limit, overflow and tap action.
 */
package com.dordarex.whisperschina.uikit.compose.table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

@Composable
fun RRKeyValueRow(
    key: String,
    value: String,
    modifier: Modifier = Modifier,
    width: Dp = 80.dp,
    config: RRKeyValueRowValueConfig = RRKeyValueRowValueConfig(),
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Rows without a value are not shown at all
    if (value.isBlank()) return
    // The row's full width and 25dp/18dp padding are set first, so a caller's modifier is applied
    // inside that padding rather than replacing it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 18.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.width(width),
            text = key,
            color = WhispersTheme.colors.grey,
            style = WhispersTheme.typography.body2Regular
        )
        // Weight 1 gives this inner row all the width left after the key and the 8dp gap, and End
        // arrangement pushes the value and content to the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With fill set to false, the value takes only as much width as its text needs, up to
            // the remaining space, so a short value stays beside the trailing content instead of
            // stretching.
            Text(
                modifier = Modifier
                    .weight(1f, false)
                    .clickable { config.onClick?.invoke() },
                text = value,
                color = WhispersTheme.colors.white,
                textAlign = TextAlign.End,
                overflow = config.overflow,
                maxLines = config.maxLines,
                style = WhispersTheme.typography.title3Regular
            )
            // Invoked in the inner row's scope, so the content follows the value and may use
            // weight.
            content?.invoke(this)
        }
    }
}

@WhispersPreview
@Composable
private fun RRKeyValueRowStatesPreview() {
    WhispersTheme {}
}
