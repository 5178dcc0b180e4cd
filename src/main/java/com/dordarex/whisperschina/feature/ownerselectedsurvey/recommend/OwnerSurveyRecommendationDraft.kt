/*
 * Serializable form data for a recommendation: an optional tag, province and city codes with
 * names, two free-text fields and chosen image paths.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

import kotlinx.serialization.Serializable

@Serializable
data class OwnerSurveyRecommendationDraft(
    val selectedTagId: Int?,
    val provinceCode: String,
    val cityCode: String,
    val province: String,
    val city: String,
    val benefitDescription: String,
    val nominationReason: String,
    val selectedImagePaths: List<String>
)
