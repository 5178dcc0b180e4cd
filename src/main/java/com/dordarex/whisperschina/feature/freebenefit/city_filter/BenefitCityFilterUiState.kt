package com.dordarex.whisperschina.feature.freebenefit.city_filter

import com.dordarex.whisperschina.core.base.ViewLoadStatus

/**
 * 城市筛选页 UI 状态。
 */
data class BenefitCityFilterUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val exception: Exception? = null,
    val viewStatus: ViewLoadStatus = ViewLoadStatus.IDLE,

    /** 搜索关键字 */
    val searchKeyword: String = "",

    /** 当前选中城市 */
    val selectedCity: BenefitCityItem? = null,

    /** 热门城市列表 */
    val popularCities: List<BenefitCityItem> = emptyList(),

    /** 按字母分组的城市列表 */
    val groupedCities: List<BenefitCityGroup> = emptyList(),

    /** 搜索结果 */
    val searchResults: List<BenefitCityItem> = emptyList(),

    /** groupedCities 的字母索引 */
    val indexLetters: List<String> = emptyList()
)
