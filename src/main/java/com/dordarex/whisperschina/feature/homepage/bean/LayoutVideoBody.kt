/*
 * Same fields as LayoutHorizontalBody plus background image and video; only backgroundVideo is
 * var, so it can be reassigned.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class LayoutVideoBody(
    val contentTypeId: Long?,
    val backgroundImage: String?,
    var backgroundVideo: String?,
    val description: String?, // 描述内容
    val exploreMore: Boolean?, // 是否展示更多
    val contentList: List<SectionBodyContentItem>? // 内容列表
) : ContentSectionBody()
