/*
 * Offers the same three composables as RRBlurTopBarScaffoldContent: an index-labelled button for
 * lazy-list items, a titled navigation bar, and an empty bar composable.
 */
package com.dordarex.whisperschina.uikit.compose.scaffold

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

object RROverlayTopBarScaffoldContent {
    @Composable
    fun LazyItemScope.itemButtonContent(index: Int) {
        RRPrimaryButton(
            text = "Item #$index",
            onClick = { },
        )
    }

    /**
     * Only the title is passed, so every other RRNavigationBar parameter takes its default value.
     */
    @Composable
    fun navigationBarContent() {
        RRNavigationBar(title = "title")
    }

    @Composable
    fun emptyBarContent() {
        /* nop */
    }

}
