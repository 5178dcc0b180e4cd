/*
 * Pairs a gallery series id with a tag id; BespokeGalleryListRequest carries a list of these.
 */
package com.dordarex.whisperschina.feature.homepage.request

data class BespokeGalleryTagData(
    val gallerySeriesId: Int,
    val galleryTagId: Int
)
