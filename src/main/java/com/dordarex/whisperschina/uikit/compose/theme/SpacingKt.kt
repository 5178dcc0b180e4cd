/*
 * Holds the app's spacing values in one shared instance and exposes it through a static
 * composition local whose default is that instance.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

val whispersSpacings = WhispersSpacings(spacing2 = 34.dp, spacing3 = 48.dp, listBottom = 212.dp)


val LocalWhispersSpacings: ProvidableCompositionLocal<WhispersSpacings> = staticCompositionLocalOf { defaultWhispersSpacings() }

fun defaultWhispersSpacings() = whispersSpacings
