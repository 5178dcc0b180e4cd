/*
 * A top navigation bar for Compose screens: a box of fixed height placed below the status bar,
 * with a 60dp back button at the start, caller actions pushed to the end, and an optional title
 * centred over the whole bar. The string overload wraps its text in a centred Text and hands it to
 * the slot overload, which does all of the layout. A back tap calls onBack when it is given and
 * otherwise pops the NavController's stack. With neither set, the tap does nothing.
 */
package com.dordarex.whisperschina.uikit.compose.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular

import unnamed.DrawableIds2

@Composable
fun RRNavigationBar(
    title: String,
    modifier: Modifier = Modifier,
    controller: NavController? = null,
    onBack: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    navigationIcon: Int = DrawableIds2.rr_ic_navigation_back
) {
    // The 60dp padding on each side matches the width of the back-button box, so the text stays
    // centred on the bar and never runs under the icon.
    RRNavigationBar(
        title = {
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 60.dp)
                    .fillMaxWidth(),
                color = rr_lightGrey,
                textAlign = TextAlign.Center,
                style = Title3_Regular
            )
        },
        modifier = modifier,
        controller = controller,
        onBack = onBack,
        actions = actions,
        navigationIcon = navigationIcon
    )
}

@Composable
fun RRNavigationBar(
    title: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    controller: NavController? = null,
    onBack: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    navigationIcon: Int = DrawableIds2.rr_ic_navigation_back
) {
    // The inset padding is applied before height, so the bar's total height is the status-bar
    // inset plus topBarHeight, and its content starts below the status bar.
    Box(
        modifier
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .height(WhispersTheme.spacings.topBarHeight),
        contentAlignment = Alignment.Center
    ) {
        // The weighted spacer takes all width not used by the back button and the actions, which
        // pushes the actions to the end edge.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A non-null onBack returns Unit rather than null when invoked, so the elvis fallback
            // runs only when onBack itself is null.
            Box(contentAlignment = Alignment.Center,
                modifier = Modifier
                    .width(60.dp)
                    .fillMaxHeight()
                    .onClick {
                        // Without a back handler, fall back to popping the navigation stack
                        onBack?.invoke() ?: controller?.popBackStack()
                    }) {
                // navigationIcon is a drawable resource id, and the icon is tinted white whatever
                // the drawable's own colours are.
                Icon(
                    painter = painterResource(id = navigationIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            actions?.invoke()
        }
        // The title is drawn after the Row in the same Box, so it sits on top of the back button
        // and actions instead of sharing the row's width.
        title?.invoke()
    }
}

/**
 * Shows both overloads stacked, each with a Delete action and no controller or onBack.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTopToolbar() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RRNavigationBar(
            title = "center",
            actions = {
                Text(text = "Delete", color = Color.White)
            }
        )
        RRNavigationBar(
            title = {
                Text(text = "title", color = Color.White)
            },
            actions = {
                Text(text = "Delete", color = Color.White)
            }
        )
    }
}
