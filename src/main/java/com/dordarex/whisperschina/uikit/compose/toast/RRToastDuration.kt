package com.dordarex.whisperschina.uikit.compose.toast

/**
 * Display times in milliseconds, as the host passes them to delay.
 */
object RRToastDuration {
    const val SHORT = 1500L
    const val LONG = 3000L
}
