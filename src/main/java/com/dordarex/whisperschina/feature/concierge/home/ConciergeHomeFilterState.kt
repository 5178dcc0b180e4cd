/*
 * Immutable filter state for the concierge home screen, holding region and category options, the
 * current selection, which picker sheets are open, and the picked-only toggles.
 */
package com.dordarex.whisperschina.feature.concierge.home

/**
 * By default the selected city name matches the single default region, allRegion().
 */
data class ConciergeHomeFilterState(
    val regions: List<ConciergeHomeRegionOption> = listOf(ConciergeHomeRegionOption.allRegion()),
    val categories: List<ConciergeHomeCategoryOption> = emptyList(),
    val selectedRegionType: Int = 0,
    val selectedRegionCityName: String = ConciergeHomeRegionOption.allRegion().cityName,
    val selectedConciergeTagId: Long = 0L,
    val categorySheetVisible: Boolean = false,
    val regionSheetVisible: Boolean = false,
    val pickedVisible: Boolean = false,
    val pickedOnly: Boolean = false
)
