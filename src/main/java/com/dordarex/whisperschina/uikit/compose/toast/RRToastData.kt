package com.dordarex.whisperschina.uikit.compose.toast

import androidx.compose.runtime.Immutable

/**
 * Pairs a toast's look with the id the host keys its timer on.
 */
@Immutable
data class RRToastData(
    val id: Long,
    val visuals: RRToastVisuals,
)
