package com.dordarex.whisperschina.feature.homepage.bean

/**
 * Gallery tag
 * @param galleryTagId Tag ID
 * @param galleryTag Tag name
 */
data class GalleryTag(
    val galleryTagId: Int?,
    val galleryTag: String?
)
