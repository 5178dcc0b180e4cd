/*
 * Pairs a VIN with one image name, which Gson serializes as vin and imageName.
 */
package com.dordarex.whisperschina.service.wvcs.model

import com.google.gson.annotations.SerializedName

data class RegisterCoverImageRequest(@SerializedName("vin") val vin: String, @SerializedName("imageName") val imageName: String)
