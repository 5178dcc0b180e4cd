/*
 * Settings for the row's value text: line limit, overflow and an optional tap action. The defaults
 * show all lines.
 */
package com.dordarex.whisperschina.uikit.compose.table

import androidx.compose.ui.text.style.TextOverflow

data class RRKeyValueRowValueConfig(
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextOverflow = TextOverflow.Clip,
    val onClick: (() -> Unit)? = null,
)
