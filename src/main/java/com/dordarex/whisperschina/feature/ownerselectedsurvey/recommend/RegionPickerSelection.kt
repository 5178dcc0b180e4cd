package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

/**
 * File-private; holds picker positions as indices, not region codes.
 */
private data class RegionPickerSelection(
    val provinceIndex: Int,
    val cityIndex: Int,
)
