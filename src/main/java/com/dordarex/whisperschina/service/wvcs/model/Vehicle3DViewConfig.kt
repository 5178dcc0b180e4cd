/*
 * Pairs a vehicle model code with a nullable URL for its 3D view.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class Vehicle3DViewConfig (
    val modelCode: String,
    val url: String?,
    )
