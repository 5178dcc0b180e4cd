/*
 * Holds the full UI state of a self-nomination survey form as one immutable value. It covers the
 * loaded tag and region options, the form inputs, per-field warning flags, which dialogs are open,
 * and draft and agreement bookkeeping. Derived getters work out the selected tag and whether every
 * required input is present. They read trimmed text, so whitespace-only input counts as empty, and
 * the companion regex backs the phone check.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyRegionProvinceOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyTagOption

/**
 * Every property has a default, so the no-argument constructor yields an empty form; changes are
 * made by copy() rather than mutation.
 */
data class OwnerSurveySelfNominationState(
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
    val contactUserName: String = "",
    val contactPhoneNo: String = "",
    val benefitDescription: String = "",
    val selectedImagePaths: List<String> = emptyList(),
    val imagePreviewIndex: Int? = null,
    val exclusiveBenefits: String = "",
    val agreementChecked: Boolean = false,
    val agreementHtmlUrl: String = "",
    val agreementHtmlTitle: String = "",
    val hasAgreementDocumentBeenShown: Boolean = false,
    val showValidationErrors: Boolean = false,
    val regionWarning: Boolean = false,
    val tagWarning: Boolean = false,
    val contactUserNameWarning: Boolean = false,
    val contactPhoneWarning: Boolean = false,
    val benefitDescriptionWarning: Boolean = false,
    val exclusiveBenefitsWarning: Boolean = false,
    val showRegionDialog: Boolean = false,
    val showCategoryDialog: Boolean = false,
    val showSubmitSuccessDialog: Boolean = false,
    val showUnsavedChangesDialog: Boolean = false,
    val showCachedDraftDialog: Boolean = false,
    val submittedFeedbackId: String? = null,
    val cachedDraft: OwnerSurveySelfNominationDraft? = null,
    val hasCheckedCachedDraftOnSuccess: Boolean = false
) {
    // Null when selectedTagId is null or when no entry in tags has that id, for example after tags
    // is replaced by a list lacking it.
    val selectedTag: OwnerSurveyTagOption?
        get() = tags.firstOrNull { it.id == selectedTagId }

    // Because provinceCode defaults to a non-blank value, the province check is what requires a
    // region to be picked. Example: contactPhoneNo " 13800000000 " passes after trimming, while
    // "1380000000" (ten digits) fails. This getter does not look at loading; submitButtonEnabled
    // covers that separately.
    val submitEnabled: Boolean
        get() = selectedTagId != null &&
            provinceCode.isNotBlank() &&
            province.isNotBlank() &&
            trimmedContactUserName.isNotEmpty() &&
            isContactPhoneValid() &&
            trimmedBenefitDescription.isNotEmpty() &&
            trimmedExclusiveBenefits.isNotEmpty()

    /**
     * 规则：输入必须是中国大陆 11 位手机号（1 开头）。
     */
    fun isContactPhoneValid(): Boolean {
        return trimmedContactPhoneNo.matches(CHINA_MAINLAND_PHONE_REGEX)
    }

    /**
     * 规则：提交按钮仅在加载中时不可点击。
     */
    val submitButtonEnabled: Boolean
        get() = !loading

    private val trimmedContactUserName: String
        get() = contactUserName.trim()

    private val trimmedContactPhoneNo: String
        get() = contactPhoneNo.trim()

    private val trimmedBenefitDescription: String
        get() = benefitDescription.trim()

    private val trimmedExclusiveBenefits: String
        get() = exclusiveBenefits.trim()

    private companion object {
        // A leading 1 followed by exactly ten digits, eleven characters in all, with no limit on
        // the second digit.
        val CHINA_MAINLAND_PHONE_REGEX = Regex("^1\\d{10}$")
    }
}
