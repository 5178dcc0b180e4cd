/*
 * Draws a segmented switch: a bordered, rounded row of equal-width text cells, one of which is
 * highlighted. RRSegmentSwitch clamps the requested index, picks each cell's corner shape from its
 * position, and passes label, selection, enabled flag and a click callback to RRSegmentCell, which
 * turns those flags into colors. The caller owns selectedIndex and must update it from onSelect
 * for the highlight to move.
 */
package com.dordarex.whisperschina.uikit.compose.segment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

@Composable
private fun RRSegmentCell(
    label: String,
    selected: Boolean,
    enabled: Boolean,
    shape: RoundedCornerShape,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only an enabled, selected cell gets the primary fill, so a selected cell in a disabled
    // switch looks unselected.
    val bgColor =
        if (enabled && selected) WhispersTheme.colors.primary else WhispersTheme.colors.transparency
    // Black text sits only on the primary fill; every other case uses whiteAlpha60.
    val textColor = if (enabled && selected) {
        WhispersTheme.colors.black
    } else if (enabled) {
        WhispersTheme.colors.whiteAlpha60
    } else {
        WhispersTheme.colors.whiteAlpha60
    }
    Box(
        modifier = modifier
            .fillMaxHeight()
            .background(bgColor, shape)
            .onClick(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = label, color = textColor, style = WhispersTheme.typography.body1Medium)
    }
}

@Composable
fun RRSegmentSwitch(
    options: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSelect: (Int) -> Unit,
) {
    // An empty list renders nothing, and the early return is needed because coerceIn(0, -1) would
    // throw IllegalArgumentException.
    if (options.isEmpty()) return
    // Out-of-range indexes still highlight a cell: with two options, 5 becomes 1 and -1 becomes 0.
    val safeIndex = selectedIndex.coerceIn(0, options.lastIndex)
    val r = 6.dp
    val shape = RoundedCornerShape(r)

    Row(
        modifier = modifier
            .height(38.dp)
            .border(
                width = 1.dp,
                color = WhispersTheme.colors.whiteAlpha15,
                shape = shape
            )
            .background(WhispersTheme.colors.whiteAlpha15, shape),
        verticalAlignment = Alignment.Top
    ) {
        options.forEachIndexed { index, label ->
            // Only the outer cells get rounded corners on their outer side
            val cellShape = when (index) {
                // With a single option, index 0 is also lastIndex, but this first branch wins, so
                // only its left corners are rounded.
                0 -> RoundedCornerShape(topStart = r, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = r)
                options.lastIndex -> RoundedCornerShape(topEnd = r, bottomEnd = r)
                else -> RoundedCornerShape(0.dp)
            }
            // weight(1f) splits the row width equally, and the callback reports the tapped index,
            // not the clamped one.
            RRSegmentCell(
                label = label,
                selected = index == safeIndex,
                enabled = enabled,
                shape = cellShape,
                onClick = { onSelect(index) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@WhispersPreviewWrapSize
@Composable
private fun RRSegmentSwitchPreview() {
    val options = listOf("Option A", "Option B")
    RRSegmentSwitch(
        modifier = Modifier.fillMaxWidth(),
        options = options,
        selectedIndex = 0,
        onSelect = {},
        enabled = true,
    )
}
