package com.dordarex.whisperschina.feature.homepage.bean

/**
 * Gallery content data
 * Contains gallery title, description and tags
 *
 * @param galleryId Gallery ID
 * @param headLine Gallery title
 * @param description Gallery description
 * @param backgroundImage Gallery background image URL
 * @param galleryTagList List of gallery tags
 */
data class GalleryContent(
    val galleryId: Int?,
    val headLine: String?,
    val description: String?,
    val backgroundImage: String?,
    val galleryTagList: List<GalleryTag>
)
