/*
 * Groups every input for one build of the expandable text, mixing pixel width with the Dp-based
 * config.
 */
package com.dordarex.whisperschina.uikit.compose.text

import androidx.compose.ui.text.TextMeasurer

internal data class RRExpandTextBuildInput(
    val text: String,
    val maxLineCount: Int,
    val isExpanded: Boolean,
    val actionStyle: RRExpandTextActionStyle,
    val config: RRExpandTextConfig,
    val maxWidthPx: Int,
    val textMeasurer: TextMeasurer
)
