/*
 * Immutable state for a recall detail screen, with loading, normal and empty flags, an optional
 * error and the campaign's texts.
 */
package com.dordarex.whisperschina.feature.recall

import com.dordarex.whisperschina.core.base.UiState

data class RecallDetailUiState(
    val loading: Boolean = false,
    val normal: Boolean = false,
    val empty: Boolean = false,
    val exception: Exception? = null,
    val campaignId: String = "",
    val title: String = "",
    val description: String = "",
) : UiState
