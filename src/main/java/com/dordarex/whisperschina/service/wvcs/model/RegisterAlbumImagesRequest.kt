package com.dordarex.whisperschina.service.wvcs.model

import com.google.gson.annotations.SerializedName as mga

/**
 * Each mga key repeats its property name; keep both in step when renaming.
 */
data class RegisterAlbumImagesRequest(@mga("vin") val vin: String, @mga("imageNames") val imageNames: List<AlbumImageRequestBean>)
