/*
 * Builds page scaffolds. RRScaffold places an optional top bar above a full-size Box, which holds
 * the page content and, when a toast state is given, a toast host layered over that content.
 * RRCenterTitleScaffold fills that top bar with an RRNavigationBar. The preview passes a
 * remembered toast state through the titled variant and fires one toast when it starts.
 */
package com.dordarex.whisperschina.uikit.compose.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.modifier.mainBackground
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.toast.RRToastHost
import com.dordarex.whisperschina.uikit.compose.toast.RRToastState
import com.dordarex.whisperschina.uikit.compose.toast.rememberRRToastState
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

/**
 * Only builds the top bar from title and onBackClick; every other argument passes to RRScaffold
 * unchanged.
 */
@Composable
fun RRCenterTitleScaffold(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    state: RRToastState? = null,
    content: @Composable BoxScope.() -> Unit,
) = RRScaffold(
    modifier = modifier,
    topBar = {
        RRNavigationBar(
            title = title,
            onBack = onBackClick, // todo need displat back icon?
        )
    },
    state = state,
    content = content,
)

/**
 * Render an RRScaffold component; the top bar is empty by default
 *
 * @param modifier modifier for this composable, will be merged with internal modifier
 * @param topBar top bar composable
 * @param state toast host state
 * @param content main page content composable
 *
 */
@Composable
fun RRScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    state: RRToastState? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // Window insets are set to zero, so the padding Scaffold hands down covers only the top bar
    // slot. The background comes from mainBackground on the caller's modifier, while the container
    // colour stays transparent so that background shows through. consumeWindowInsets marks the
    // padding as used, so inset-aware children do not add it again.
    Scaffold(
        modifier = modifier.mainBackground(),
        topBar = topBar,
        containerColor = WhispersTheme.colors.transparency,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .consumeWindowInsets(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
            // Composed after content, so the toast host draws above it in the Box, offset 16dp
            // below the top bar. With a null state no host is composed and no toast can appear.
            state?.let {
                RRToastHost(
                    state = it,
                    modifier = Modifier.padding(top = 16.dp),
                )
            }
        }
    }
}

@WhispersPreview
@Composable
fun RRScaffoldPreview() {
    val state = rememberRRToastState()
    // Keyed on Unit, so the toast is requested once when the preview first composes, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        state.show("This is a toast message", duration = 1000L)
    }
    RRCenterTitleScaffold(
        title = "Title",
        onBackClick = {},
        state = state,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            item {
                Text(text = "Item 1")
            }
            item {
                Text(text = "Item 2")
            }
        }
    }
}
