/*
 * Section body with content type id, description, explore-more flag and content items; every field
 * may be null.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class LayoutHorizontalBody(
    val contentTypeId: Long?,
    val description: String?, // 描述内容
    val exploreMore: Boolean?, // 是否展示更多
    val contentList: List<SectionBodyContentItem>? // 内容列表
) : ContentSectionBody()
