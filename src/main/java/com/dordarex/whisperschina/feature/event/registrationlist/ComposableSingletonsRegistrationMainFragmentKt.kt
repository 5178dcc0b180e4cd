/*
 * Declares two internal composables with empty bodies, a tab indicator content taking a
 * TabIndicatorScope and a placeholder, so neither one emits any UI.
 */
package com.dordarex.whisperschina.feature.event.registrationlist

import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable

@NonRestartableComposable
@Composable
internal fun tabIndicatorContent(scope: TabIndicatorScope) {
}

@Composable
internal fun placeholderContent() {
}
