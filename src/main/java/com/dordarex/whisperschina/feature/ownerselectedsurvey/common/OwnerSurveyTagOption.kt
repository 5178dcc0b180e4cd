/*
 * Holds one selectable tag as a numeric id and a display title.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.common

data class OwnerSurveyTagOption(
    val id: Int,
    val title: String,
)
