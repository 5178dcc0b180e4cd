/*
 * Draws a full-width, 72 dp tall dark-grey strip holding a fixed instruction line, for use inside
 * a Box. The function is declared on BoxScope, so it can only be called from a Box's content. It
 * uses no BoxScope members itself. Colours come from WhispersTheme and text style from
 * MaterialTheme.
 */
package com.dordarex.whisperschina.uikit.compose.swipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

@Composable
fun BoxScope.swipeHintText() {
    // CenterStart centres the text vertically and pins it to the leading edge.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(WhispersTheme.colors.darkGrey),
        contentAlignment =
            Alignment.CenterStart,
    ) {
        // The 16 dp horizontal padding keeps the text off the strip's edges.
        Text(
            text = "Swipe me left or right",
            modifier =
                Modifier
                    .padding(horizontal = 16.dp),
            color = WhispersTheme.colors.white,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
