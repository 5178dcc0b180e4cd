/*
 * A kotlinx-serializable snapshot of the self-nomination form, holding the chosen tag, the region
 * as both codes and names, the benefit texts and the selected image paths.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

import kotlinx.serialization.Serializable

/**
 * Only selectedTagId may be null; every other field always holds a value, even if that value is
 * empty.
 */
@Serializable
data class OwnerSurveySelfNominationDraft(
    val selectedTagId: Int?,
    val provinceCode: String,
    val cityCode: String,
    val province: String,
    val city: String,
    val benefitDescription: String,
    val selectedImagePaths: List<String>,
    val exclusiveBenefits: String,
)
