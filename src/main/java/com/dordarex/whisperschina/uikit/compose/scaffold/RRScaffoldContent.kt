/*
 * Provides body content for scaffolds: an empty body, and a lazy column of thirty text rows with
 * 20 dp padding and 10 dp spacing between rows. The column is a BoxScope extension, so callers
 * must invoke it inside a Box-style scope. Each row is produced by itemTextContent from inside the
 * LazyColumn builder.
 */
package com.dordarex.whisperschina.uikit.compose.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

object RRScaffoldContent {
    @Composable
    fun emptyContent() {
        /* nop */
    }

    @Composable
    fun BoxScope.lazyColumnContent() {
        LazyColumn(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // items(30) produces indices 0 through 29 and passes each one to itemTextContent.
            items(30) {
                itemTextContent(it)
            }
        }
    }
    @Composable
    fun LazyItemScope.itemTextContent(index: Int) {
        // Every row shows the same "Content" text, using the theme's white colour and the
        // btn1Regular style.
        Text(
            text = "Content",
            color = WhispersTheme.colors.white,
            style = WhispersTheme.typography.btn1Regular,
        )
    }
}
