/*
 * One entry of a gallery list, holding its id, title, background image and tags, all nullable.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class BespokeGalleryBean(
    val galleryId: Int?,
    val galleryDetailTitle: String?,
    val galleryBackgroundImageUrl: String?,
    val galleryTagList: List<GalleryTag>?
)
