/*
 * Lays content out full-screen, with a top bar drawn over it rather than above it, and can show
 * toasts below that bar. The Box stacks its children in order: RRScaffold with the content first,
 * then the top bar, then the toast host, so each later child paints over the earlier ones. Content
 * gets no top offset, so it must leave room for the bar itself, as the preview does with a leading
 * spacer.
 */
package com.dordarex.whisperschina.uikit.compose.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.scaffold.RROverlayTopBarScaffoldContent.emptyBarContent
import com.dordarex.whisperschina.uikit.compose.scaffold.RROverlayTopBarScaffoldContent.itemButtonContent
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.toast.RRToastHost
import com.dordarex.whisperschina.uikit.compose.toast.RRToastState
import com.dordarex.whisperschina.uikit.compose.toast.rememberRRToastState

@Composable
fun RROverlayTopBarScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = { emptyBarContent() },
    toastState: RRToastState? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // The status bar inset is read from the window so the toast offset follows the real inset on
    // each device.
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
    val statusBarHeight = statusBarPadding.calculateTopPadding()

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        RRScaffold(
            modifier = Modifier.fillMaxSize()
        ) {
            content()
        }
        // Composed after the scaffold so the bar overlays the content instead of taking space from
        // it.
        topBar()
        // With a null state no toast host is composed.
        toastState?.let { toastState ->
            RRToastHost(
                modifier = Modifier.padding(
                    top = statusBarHeight + WhispersTheme.spacings.topBarHeight + 16.dp
                ),
                state = toastState
            )
        }
    }
}

@WhispersPreview
@Composable
fun RROverlayTopBarScaffoldPreview() {
    val toastState = rememberRRToastState()
    // Keyed on Unit, so the toast is shown once, when the preview first composes, for 1000 ms.
    LaunchedEffect(Unit) {
        toastState.show("This is a toast message", duration = 1000L)
    }
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
    // The same sum as the scaffold's toast offset, without the 16 dp gap, so the first list item
    // starts just below the overlaid bar.
    val topInset = statusBarPadding.calculateTopPadding() + WhispersTheme.spacings.topBarHeight
    RROverlayTopBarScaffold(
        topBar = {
            emptyBarContent()
        },
        toastState = toastState,
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                item { Spacer(modifier = Modifier.height(topInset)) } // Add space for the top bar
                items(20) {
                    itemButtonContent(it)
                }
            }
        }
    )
}
