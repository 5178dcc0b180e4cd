package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

/**
 * 省份与城市的选中索引
 */
internal data class RegionPickerSelection(
    val provinceIndex: Int,
    val cityIndex: Int
)
