/*
 * Holds composable lambdas created once as object properties, giving navigation bar slots two text
 * buttons with empty click handlers and a fixed title text.
 */
package com.dordarex.whisperschina.uikit.compose.toolbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton

/**
 * Sample slot content for the navigation bar.
 */
internal object ComposableSingletons {
    val deleteButton: @Composable () -> Unit = {
        RRTextButton(
            "删除",
            onClick = { }
        )
    }

    val titleText: @Composable () -> Unit = {
        Text("title")
    }

    /**
     * Renders the same button as deleteButton but is a separate lambda instance.
     */
    val secondDeleteButton: @Composable () -> Unit = {
        RRTextButton(
            "删除",
            onClick = { }
        )
    }
}
