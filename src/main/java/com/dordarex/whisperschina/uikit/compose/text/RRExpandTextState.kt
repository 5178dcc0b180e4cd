/*
 * Holds a built result: styled text plus an optional action range, label and text, each defaulting
 * to null.
 */
package com.dordarex.whisperschina.uikit.compose.text

import androidx.compose.ui.text.AnnotatedString

internal data class RRExpandTextState(
    val annotatedText: AnnotatedString,
    val actionRange: IntRange? = null,
    val actionLabel: String? = null,
    val actionText: String? = null,
)
