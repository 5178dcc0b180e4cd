/*
 * Holds the navigation bar's blur flag and title opacity together.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

data class OwnerSurveyNavigationBarVisualState(
    val blurEnabled: Boolean,
    val titleAlpha: Float
)
