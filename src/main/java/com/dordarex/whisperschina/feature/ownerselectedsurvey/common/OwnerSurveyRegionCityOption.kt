/*
 * Holds one selectable city's code and display name within a province option.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.common

data class OwnerSurveyRegionCityOption(
    val code: String,
    val name: String,
)
