/*
 * Renders the navigation bar with the year-book title and a back action that does nothing.
 */
package com.dordarex.whisperschina.feature.homepage.fragment.bespoke

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.StringResourceIds2

@Composable
fun navigationBarContent() {
    RRNavigationBar(
        title = stringResource(StringResourceIds2.bespoke_year_book_title),
        onBack = {}
    )
}
