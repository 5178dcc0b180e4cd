/*
 * One banner entry; the update tip is off unless showUpdateTip is passed.
 */
package com.dordarex.whisperschina.feature.concierge.home

data class ConciergeHomeBannerItem(
    val title: String,
    val category: ConciergeHomeBannerCategory,
    val action: String,
    val showUpdateTip: Boolean = false,
)
