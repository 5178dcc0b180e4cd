/*
 * Exposes the current colors, spacings and typography, each read from its composition local, so
 * callers get whatever the nearest enclosing provider supplies.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object WhispersTheme {
    val colors: WhispersColors
        /**
         * Readable only from composable code; read-only means the getter emits no composition
         * group.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalWhispersColors.current

    val spacings: WhispersSpacings
        @Composable
        @ReadOnlyComposable
        get() = LocalWhispersSpacings.current

    val typography: WhispersTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalWhispersTypography.current
}
