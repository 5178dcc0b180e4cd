/*
 * Pairs a nullable vin with a nullable DriveTrain; either may be absent.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class LSCItem(
    val vin: String?,
    val driveTrain: DriveTrain?
)
