/*
 * Draws a toast as a rounded, width-capped bubble colored by style, and hosts the state's current
 * toast at the top center of the available space. The host reads the state's current toast, draws
 * nothing when it is null, and starts an effect keyed by the toast's id that waits out the
 * duration and then dismisses that id. Because the effect is keyed by id, a new toast cancels the
 * old timer and starts its own. Previews render both styles inside the theme.
 */
package com.dordarex.whisperschina.uikit.compose.toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import kotlinx.coroutines.delay

@Composable
fun RRToast(
    message: String,
    modifier: Modifier = Modifier,
    style: RRToastStyle = RRToastStyle.Black,
) {
    // Both when expressions must cover every style, so a new style needs a branch in each.
    val containerColor = when (style) {
        RRToastStyle.Black -> WhispersTheme.colors.black80
        RRToastStyle.Primary -> WhispersTheme.colors.primary
    }
    val contentColor = when (style) {
        RRToastStyle.Black -> WhispersTheme.colors.white
        RRToastStyle.Primary -> WhispersTheme.colors.black
    }

    // Clip comes before background so the fill takes the rounded shape, and padding comes after it
    // so the padded area is filled too; a message wider than 325 dp wraps inside the cap.
    Box(
        modifier = modifier
            .widthIn(max = 325.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(containerColor)
            .padding(
                horizontal = 20.dp,
                vertical = 9.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = message,
            color = contentColor,
            style = WhispersTheme.typography.body1Regular,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun RRToastHost(
    state: RRToastState,
    modifier: Modifier = Modifier,
) {
    // Returning early also skips the effect below, so no timer runs while nothing is shown.
    val currentToast = state.currentToast ?: return
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        RRToast(
            message = currentToast.visuals.message,
            style = currentToast.visuals.style,
        )
    }
    // Dismisses the shown toast after its duration, unless it stays until dismissed by hand
    LaunchedEffect(currentToast.id) {
        // With auto-dismiss off, the toast stays until something else dismisses it.
        if (!currentToast.visuals.autoDismiss) return@LaunchedEffect
        // A zero or negative duration skips the wait and dismisses at once; with the short
        // duration, the toast stays for 1500 ms.
        if (currentToast.visuals.duration > 0) {
            delay(currentToast.visuals.duration)
        }
        // This runs only if the key did not change during the wait; a newer toast cancels this
        // coroutine first.
        state.dismiss(currentToast.id)
    }
}

/**
 * The same state survives recomposition but is recreated if this call leaves the composition.
 */
@Composable
fun rememberRRToastState(): RRToastState = remember { RRToastState() }

@WhispersPreviewWrapSize
@Composable
private fun RRToastPreview() {
    WhispersTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            RRToast(
                message = "toast message",
            )
            RRToast(
                message = "primary message",
                style = RRToastStyle.Primary,
            )
        }
    }
}

@WhispersPreviewWrapSize
@Composable
private fun RRToastHostPreview() {
    WhispersTheme {
        Column(
            modifier = Modifier.padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            RRToast("toast message")
            RRToast(
                message = "primary message",
                style = RRToastStyle.Primary,
            )
        }
    }
}

@WhispersPreviewWrapSize
@Composable
private fun RRPrimaryToastPreview() {
    WhispersTheme {
        Column(
            modifier = Modifier.padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            RRToast(
                message = "primary message",
                style = RRToastStyle.Primary,
            )
        }
    }
}
