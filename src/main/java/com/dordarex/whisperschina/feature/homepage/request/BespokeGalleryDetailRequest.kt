/*
 * Wraps one integer gallery id; instances with the same id compare equal.
 */
package com.dordarex.whisperschina.feature.homepage.request

data class BespokeGalleryDetailRequest(
    val galleryId: Int
)
