/*
 * Details one gallery: it shares id, title and tags with BespokeGalleryBean and adds page and
 * share URLs, share settings, region and content id.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class BespokeGalleryDetailBean(
    val galleryId: Int?,
    val galleryDetailTitle: String?,
    val galleryHtmlUrl: String?,
    val galleryShareHtmlUrl: String?,
    val galleryShareDescription: String?,
    val galleryShareThumbUrl: String?,
    val galleryShareEnabled: Boolean?,
    val region: String?,
    val contentId: Int?,
    val galleryTagList: List<GalleryTag>?
)
