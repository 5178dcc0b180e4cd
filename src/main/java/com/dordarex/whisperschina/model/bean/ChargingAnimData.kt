/*
 * Mutable start/end range and charge-level values for a charging animation.
 */
package com.dordarex.whisperschina.model.bean

data class ChargingAnimData(
    var loaded: Boolean = false,
    var startKm: Number,
    var endKm: Number,
    var startLevelPercent: Int,
    var endLevelPercent: Int,
    var duration: Long = 1000
)
