/*
 * Wraps the single, non-null album id used to ask for album details.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class AlbumDetailRequest(
    val albumId: String,
)
