/*
 * Immutable screen state for a list of strings, made of status flags, an optional exception and
 * the data.
 */
package com.dordarex.whisperschina.feature.recall

import com.dordarex.whisperschina.core.base.UiState

/**
 * Every field has a default, so RecallListUiState() gives all flags false, no exception and an
 * empty list.
 */
data class RecallListUiState(
    val loading: Boolean = false,
    val empty: Boolean = false,
    val normal: Boolean = false,
    val exception: Exception? = null,
    val data: List<String> = emptyList()
) : UiState
