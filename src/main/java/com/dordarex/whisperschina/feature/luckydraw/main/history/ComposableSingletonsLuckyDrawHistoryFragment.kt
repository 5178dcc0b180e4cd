package com.dordarex.whisperschina.feature.luckydraw.main.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

import unnamed.StringResourceIds3

/**
 * Keeps composable lambdas as vals on an object, so each is built once and the same instance is
 * reused on every recomposition.
 */
internal object ComposableSingletonsLuckyDrawHistoryFragment {
  // Title bar for the history page; its back action does nothing.
  internal val historyNavigationBar: @Composable () -> Unit = {
    RRNavigationBar(
      stringResource(StringResourceIds3.lucky_draw_history_title),
      onBack = {},
    )
  }
}
