/*
 * Pairs an image file name with its thumbnail file name, and both are non-null.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class AlbumImageRequestBean(
    val imageName: String,
    val thumbnailName: String
)
