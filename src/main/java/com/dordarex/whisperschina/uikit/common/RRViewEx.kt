/*
 * Shows the enabled state through alpha alone: 1.0 when enabled, 0.5 when disabled.
 */
package com.dordarex.whisperschina.uikit.common

import android.view.View

fun View.setEnableStyle(enabled: Boolean) {
    alpha = if (enabled) {
        1.0f
    } else {
        0.5f
    }
}
