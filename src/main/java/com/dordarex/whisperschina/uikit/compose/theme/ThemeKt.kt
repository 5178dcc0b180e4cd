/*
 * Theme wrapper that installs typography, colours and spacings into composition locals for
 * everything inside content. Each parameter defaults to the shared app instance, so callers
 * override only what they pass.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun WhispersTheme(
    typography: WhispersTypography = whispersTypography,
    colors: WhispersColors = whispersColors,
    spacings: WhispersSpacings = whispersSpacings,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalWhispersTypography provides typography,
        LocalWhispersColors provides colors,
        LocalWhispersSpacings provides spacings,
        content = content
    )
}
