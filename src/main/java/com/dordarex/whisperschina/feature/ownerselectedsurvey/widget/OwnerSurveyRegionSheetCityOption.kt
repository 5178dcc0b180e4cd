/*
 * Holds one selectable city, its code and its display name.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.widget

data class OwnerSurveyRegionSheetCityOption(
    val code: String,
    val name: String,
)
