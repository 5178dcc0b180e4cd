package com.dordarex.whisperschina.feature.concierge.home

/**
 * 列表头部的内容：
 *   - bannerItems：Banner 列表
 *   - recommendItems / recommendsTitle：推荐内容及其标题
 *   - recommendCurrentPage：当前推荐页码
 */
data class ConciergeHomeHeaderState(
    val bannerItems: List<ConciergeHomeBannerItem> = emptyList(),
    val recommendItems: List<ConciergeHomeRecommendItem> = emptyList(),
    val recommendsTitle: String = "",
    val recommendCurrentPage: Int = 0
)
