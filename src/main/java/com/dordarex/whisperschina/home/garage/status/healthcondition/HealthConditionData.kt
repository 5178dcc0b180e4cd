/*
 * Holds the status text, dot visibility and colours, and unknown flag for showing one vehicle
 * health state.
 */
package com.dordarex.whisperschina.home.garage.status.healthcondition

data class HealthConditionData(
    val statusDesc: String,
    val showDot: Boolean = false,
    val dotColor: Int = 0,
    val isUnKnown: Boolean,
    val descColor: Int = 0
)
