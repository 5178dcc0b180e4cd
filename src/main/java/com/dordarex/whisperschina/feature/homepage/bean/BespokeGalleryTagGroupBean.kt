package com.dordarex.whisperschina.feature.homepage.bean

/**
 * Every field is nullable, so a series may lack its id, name or tags.
 */
data class BespokeGalleryTagGroupBean(
    /**
     * Gallery series id
     */
    val gallerySeriesId: Int?,
    val gallerySeries: String?,
    /**
     * Tags in current series
     */
    val galleryTagList: List<GalleryTag>?,
)
