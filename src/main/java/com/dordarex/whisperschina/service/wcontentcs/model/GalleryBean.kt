/*
 * Carries a nullable url, title and message; no defaults, so callers must pass all three.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class GalleryBean(
    val url: String?,
    val title: String?,
    val message: String?
)
