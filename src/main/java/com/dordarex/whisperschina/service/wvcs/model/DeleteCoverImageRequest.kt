package com.dordarex.whisperschina.service.wvcs.model

import com.google.gson.annotations.SerializedName

/**
 * Each field's serialized name is set by a SerializedName annotation on its backing field.
 */
data class DeleteCoverImageRequest (
    @field:SerializedName("vin") val vin: String,
    @field:SerializedName("imageId") val imageId: String
)
