/*
 * Wraps a gallery list together with its lastUpdateTime value; either may be null.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class BespokeGalleryListBean(
    val lastUpdateTime: Long?,
    val galleryList: List<BespokeGalleryBean>?
)
