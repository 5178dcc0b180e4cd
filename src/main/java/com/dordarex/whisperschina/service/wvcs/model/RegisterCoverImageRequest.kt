package com.dordarex.whisperschina.service.wvcs.model

import com.google.gson.annotations.SerializedName as mga

/**
 * Carries one image name, unlike the album request's list of beans.
 */
data class RegisterCoverImageRequest(@mga("vin") val vin: String, @mga("imageName") val imageName: String)
