/*
 * Draws a centered-vertical row of count dots, each 8dp and spaced 8dp apart. The dot at
 * selectedIndex is white and the rest are gray.
 */
package com.dordarex.whisperschina.uikit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RRPageIndicator(
    selectedIndex: Int,
    count: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws nothing. A selectedIndex outside 0 until count leaves
        // every dot gray.
        for (i in 0 until count) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        color = if (i == selectedIndex) Color.White else Color.Gray,
                        shape = RoundedCornerShape(4.dp)
                    )
            )
        }
    }
}
