package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.runtime.Immutable

/**
 * 顶栏展示快照。
 */
@Immutable
internal data class ConciergeHomeTopBarState(
    val blurVisible: Boolean = false,
    val titleScale: Float = 1f
)
