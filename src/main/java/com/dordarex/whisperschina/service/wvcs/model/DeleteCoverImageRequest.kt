package com.dordarex.whisperschina.service.wvcs.model

import com.google.gson.annotations.SerializedName as SerializedField

/**
 * Each field's serialized name is set by a SerializedField annotation on its backing field.
 */
data class DeleteCoverImageRequest (
    @field:SerializedField("vin") val vin: String,
    @field:SerializedField("imageId") val imageId: String
)
