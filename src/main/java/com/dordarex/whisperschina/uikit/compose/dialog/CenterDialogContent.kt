/*
 * Shows fixed placeholder text as the body of a centre dialog, with colour and type style taken
 * from WhispersTheme.
 */
package com.dordarex.whisperschina.uikit.compose.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

@Composable
fun CenterDialogContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Column aligns children to the start, but textAlign centres the lines within the
        // Text's own width, inset 24dp on each side.
        Text(
            text = "This is a center dialog content area." +
                    "This is a center dialog content area.",
            modifier = Modifier
                .padding(horizontal = 24.dp),
            color = WhispersTheme.colors.lightGrey,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.body1Regular
        )
    }
}
