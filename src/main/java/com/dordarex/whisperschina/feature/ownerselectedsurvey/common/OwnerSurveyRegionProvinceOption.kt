/*
 * Pairs a province code and name with its list of city options.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.common

data class OwnerSurveyRegionProvinceOption(
    val code: String,
    val name: String,
    val cities: List<OwnerSurveyRegionCityOption>,
)
