/*
 * Immutable province entry that pairs a code and name with its nested city options.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.widget

internal data class OwnerSurveyRegionSheetProvinceOption(
    val code: String,
    val name: String,
    val cities: List<OwnerSurveyRegionSheetCityOption>,
)
