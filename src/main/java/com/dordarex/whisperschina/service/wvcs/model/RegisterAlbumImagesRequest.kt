package com.dordarex.whisperschina.service.wvcs.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key repeats its property name; keep both in step when renaming.
 */
data class RegisterAlbumImagesRequest(@SerializedName("vin") val vin: String, @SerializedName("imageNames") val imageNames: List<AlbumImageRequestBean>)
