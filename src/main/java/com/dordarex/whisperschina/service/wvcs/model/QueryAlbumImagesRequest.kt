package com.dordarex.whisperschina.service.wvcs.model

/**
 * A query album images request.
 *
 * @property vin vin
 */
data class QueryAlbumImagesRequest(
    val vin: String
)
