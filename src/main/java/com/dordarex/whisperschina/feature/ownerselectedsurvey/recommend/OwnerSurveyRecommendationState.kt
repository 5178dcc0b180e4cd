/*
 * Holds the screen state of the owner survey recommendation form: loaded tag and region options,
 * the user's choices and texts, picked images, per-field warning flags and which dialog is open.
 * Computed properties derive the chosen tag and whether the form counts as complete.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyRegionProvinceOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyTagOption

data class OwnerSurveyRecommendationState(
    val loading: Boolean = false,
    val error: String? = null,
    val viewStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    val tags: List<OwnerSurveyTagOption> = emptyList(),
    val regionOptions: List<OwnerSurveyRegionProvinceOption> = emptyList(),
    val selectedTagId: Int? = null,
    val provinceCode: String = "100001",
    val cityCode: String = "",
    val province: String = "",
    val city: String = "",
    val benefitDescription: String = "",
    val nominationReason: String = "",
    val selectedImagePaths: List<String> = emptyList(),
    val imagePreviewIndex: Int? = null,
    val showValidationErrors: Boolean = false,
    val regionWarning: Boolean = false,
    val tagWarning: Boolean = false,
    val benefitDescriptionWarning: Boolean = false,
    val nominationReasonWarning: Boolean = false,
    val showRegionDialog: Boolean = false,
    val showCategoryDialog: Boolean = false,
    val showSubmitSuccessDialog: Boolean = false,
    val showUnsavedChangesDialog: Boolean = false,
    val showCachedDraftDialog: Boolean = false,
    val submittedFeedbackId: String? = null,
    val cachedDraft: OwnerSurveyRecommendationDraft? = null,
    val hasCheckedCachedDraftOnSuccess: Boolean = false,
) {
    /**
     * Recomputed on each read, so text holding only spaces counts as empty in submitEnabled.
     */
    private val trimmedBenefitDescription: String
        get() = benefitDescription.trim()

    private val trimmedNominationReason: String
        get() = nominationReason.trim()

    /**
     * Null both when no tag is selected and when selectedTagId matches no id in tags.
     */
    val selectedTag: OwnerSurveyTagOption?
        get() = tags.firstOrNull { it.id == selectedTagId }

    /**
     * Depends only on loading, not on field completeness, so the button stays enabled with an
     * incomplete form.
     */
    val submitButtonEnabled: Boolean
        get() = !loading

    /**
     * City fields are not checked. With the defaults, provinceCode is already non-blank but
     * province is empty, so this stays false until a province name is set.
     */
    val submitEnabled: Boolean
        get() = selectedTagId != null &&
            provinceCode.isNotBlank() &&
            province.isNotBlank() &&
            trimmedBenefitDescription.isNotEmpty() &&
            trimmedNominationReason.isNotEmpty()
}
