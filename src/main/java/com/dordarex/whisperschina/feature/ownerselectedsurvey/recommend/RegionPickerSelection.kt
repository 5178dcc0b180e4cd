package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

/**
 * Holds picker positions as indices, not region codes.
 */
internal data class RegionPickerSelection(
    val provinceIndex: Int,
    val cityIndex: Int,
)
