/*
 * Request body that pairs a vin with the ids of the album images to delete.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class DeleteAlbumImagesRequest (
    val vin: String,
    val imageIds: List<String>
)
