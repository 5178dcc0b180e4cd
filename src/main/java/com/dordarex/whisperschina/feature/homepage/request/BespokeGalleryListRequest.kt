/*
 * Bundles a region, series/tag id pairs, page size and an optional last-update timestamp that may
 * be null.
 */
package com.dordarex.whisperschina.feature.homepage.request

data class BespokeGalleryListRequest(
    val region: String,
    val gallerySeriesList: List<BespokeGalleryTagData>,
    val pageSize: Int,
    val lastUpdateTime: Long?
)
