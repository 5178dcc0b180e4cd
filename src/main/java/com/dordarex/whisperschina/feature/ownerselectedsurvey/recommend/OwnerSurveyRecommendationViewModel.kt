/*
 * Runs the recommendation form screen. UI events enter through onEvent, which mostly rewrites one
 * immutable state held in a MutableStateFlow, while one-shot effects such as navigation, toasts
 * and opening the image picker go out through sendUiAction. On page load the category config is
 * fetched, and only after a successful load is the stored draft read and offered for restore.
 * Region options are fetched on the first tap of the region field and kept for later taps. Submit
 * validates fields in a fixed order, uploads images before posting the feedback, and removes the
 * stored draft only once the server accepts it; leaving with unsaved input stores a draft instead.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ResourceProvider
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyImageUploadHelper
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.buildOwnerSurveyRegionOptions
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyRegionProvinceOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyTagOption
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.repository.area.IAreaRepository
import com.dordarex.whisperschina.service.commonapi.ICommonService
import com.dordarex.whisperschina.service.cwus.bean.Area
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.ConciergeFeedbackConfigBean
import com.dordarex.whisperschina.service.wccs.request.SubmitConciergeFeedbackRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.StringResourceIds7

/**
 * 内容摘要：业主甄选-推荐碎碎念 ViewModel，负责配置加载、表单维护、图片上传和草稿缓存。
 */
internal class OwnerSurveyRecommendationViewModel(
    private val wccsService: IWCCSService,
    private val areaRepository: IAreaRepository,
    private val localStorage: ILocalStorage,
    private val resourceProvider: ResourceProvider,
    commonService: ICommonService,
) : BaseViewModel() {

    /**
     * The screen's single state. Every handler changes it through update { copy(...) }, so
     * coroutines running at the same time don't overwrite each other's field changes.
     */
    private val _state = MutableStateFlow(OwnerSurveyRecommendationState())
    /**
     * commonService is only passed to this helper, so it is not kept as a property.
     */
    private val imageUploadHelper = OwnerSurveyImageUploadHelper(commonService)
    /**
     * Read-only view for the UI, so callers cannot emit their own state.
     */
    val state: StateFlow<OwnerSurveyRecommendationState> = _state

    /**
     * Maps each event either to a direct state update or to a helper. Every sendUiAction call here
     * sits inside a viewModelScope.launch block.
     */
    fun onEvent(event: OwnerSurveyRecommendationEvent) {
        when (event) {
            OwnerSurveyRecommendationEvent.OnPageLoaded -> queryConfigIfNeeded()
            is OwnerSurveyRecommendationEvent.OnTagSelected -> _state.update {
                // Picking any tag clears the category warning that a failed submit may have set.
                it.copy(selectedTagId = event.tagId, tagWarning = false)
            }
            OwnerSurveyRecommendationEvent.OnRegionFieldClicked -> queryRegionOptionsIfNeeded()
            is OwnerSurveyRecommendationEvent.OnRegionConfirmed -> _state.update {
                it.copy(
                    provinceCode = event.provinceCode,
                    cityCode = event.cityCode,
                    province = event.province,
                    city = event.city,
                    regionWarning = false,
                )
            }

            is OwnerSurveyRecommendationEvent.OnBenefitDescriptionChanged -> _state.update {
                // The warning stays on only if it was already on and the new text is still blank.
                // With the warning on, "  " keeps it and "a" clears it; this handler can never
                // turn it on, because only submit does that.
                it.copy(
                    benefitDescription = event.benefitDescription,
                    benefitDescriptionWarning = it.benefitDescriptionWarning && event.benefitDescription.trim().isBlank()
                )
            }

            is OwnerSurveyRecommendationEvent.OnNominationReasonChanged -> _state.update {
                // Same rule as the benefit text: typing any non-space character clears the reason
                // warning.
                it.copy(
                    nominationReason = event.nominationReason,
                    nominationReasonWarning = it.nominationReasonWarning && event.nominationReason.trim().isBlank()
                )
            }

            is OwnerSurveyRecommendationEvent.OnRegionDialogVisibilityChanged -> _state.update {
                it.copy(showRegionDialog = event.visible)
            }

            is OwnerSurveyRecommendationEvent.OnCategoryDialogVisibilityChanged -> _state.update {
                it.copy(showCategoryDialog = event.visible)
            }

            is OwnerSurveyRecommendationEvent.OnImageSelected -> {
                // Blank paths are ignored and leave the state unchanged.
                if (event.imagePath.isBlank()) return
                _state.update {
                    // Appends, drops duplicates keeping the first copy, then caps at
                    // MAX_IMAGE_COUNT. For example [a, b] + c gives [a, b, c], then take(2) gives
                    // [a, b], so a third pick is dropped without notice. The preview index is
                    // reset because the list may have changed.
                    it.copy(
                        selectedImagePaths = (it.selectedImagePaths + event.imagePath).distinct().take(MAX_IMAGE_COUNT),
                        imagePreviewIndex = null,
                    )
                }
            }

            OwnerSurveyRecommendationEvent.OnAddImageClicked -> viewModelScope.launch {
                sendUiAction(OwnerSurveyRecommendationUiAction.OpenImagePicker)
            }

            is OwnerSurveyRecommendationEvent.OnImagePreviewClicked -> {
                OwnerSelectedSurveyCountly.openImageViewer(
                    viewName = "concierge:ownerSurveyRecommendForm",
                    isSelfNomination = false,
                )
                // The open-viewer event is tracked before the index to preview is stored.
                _state.update { it.copy(imagePreviewIndex = event.index) }
            }

            OwnerSurveyRecommendationEvent.OnImagePreviewDismissed -> _state.update {
                it.copy(imagePreviewIndex = null)
            }

            is OwnerSurveyRecommendationEvent.OnImageRemoved -> _state.update { current ->
                current.copy(
                    selectedImagePaths = current.selectedImagePaths.filterIndexed { index, _ ->
                        index != event.index
                    },
                    imagePreviewIndex = null,
                )
            }

            is OwnerSurveyRecommendationEvent.OnSubmitSuccessDialogVisibilityChanged -> _state.update {
                it.copy(showSubmitSuccessDialog = event.visible)
            }

            is OwnerSurveyRecommendationEvent.OnUnsavedChangesDialogVisibilityChanged -> _state.update {
                it.copy(showUnsavedChangesDialog = event.visible)
            }

            // Only hides the dialog. The form stays as it is and nothing is saved.
            OwnerSurveyRecommendationEvent.OnUnsavedChangesContinueEditingClicked -> _state.update {
                it.copy(showUnsavedChangesDialog = false)
            }

            OwnerSurveyRecommendationEvent.OnUnsavedChangesExitClicked -> handleUnsavedChangesExitClicked()

            is OwnerSurveyRecommendationEvent.OnCachedDraftDialogVisibilityChanged -> _state.update {
                it.copy(showCachedDraftDialog = event.visible)
            }

            // Applies the draft read at load time. If no draft is held, the dialog is simply
            // closed.
            OwnerSurveyRecommendationEvent.OnCachedDraftContinueEditingClicked -> {
                val cachedDraft = _state.value.cachedDraft
                if (cachedDraft == null) {
                    _state.update { it.copy(showCachedDraftDialog = false) }
                } else {
                    OwnerSelectedSurveyCountly.resumeDraft(isSelfNomination = false)
                    _state.update {
                        // applyDraftToState also nulls cachedDraft, so the same draft cannot be
                        // applied a second time.
                        applyDraftToState(it, cachedDraft).copy(showCachedDraftDialog = false)
                    }
                }
            }

            OwnerSurveyRecommendationEvent.OnCachedDraftRestartClicked -> handleCachedDraftRestartClicked()

            OwnerSurveyRecommendationEvent.OnSubmitClicked -> submit()
            // Retry passes forceRefresh, so it sends a new request even while loading is set, and
            // it shows a toast on failure, unlike the silent first load.
            OwnerSurveyRecommendationEvent.OnRetryClicked -> queryConfig(forceRefresh = true, showToastOnError = true)
            OwnerSurveyRecommendationEvent.OnBackClicked -> handleBackClicked()
            OwnerSurveyRecommendationEvent.OnSubmitSuccessBackClicked -> viewModelScope.launch {
                sendUiAction(OwnerSurveyRecommendationUiAction.NavigateBack)
            }

            OwnerSurveyRecommendationEvent.OnHistoryClicked -> viewModelScope.launch {
                sendUiAction(OwnerSurveyRecommendationUiAction.NavigateToHistory)
            }

            OwnerSurveyRecommendationEvent.OnViewDetailClicked -> {
                val feedbackId = _state.value.submittedFeedbackId
                // A missing or blank id turns the click into a no-op, with no tracking event and
                // no navigation.
                if (feedbackId.isNullOrBlank()) return
                OwnerSelectedSurveyCountly.openOwnerSurveyDetail(
                    viewName = "concierge:ownerSurveySubmitSuccess",
                    isSelfNomination = false,
                )
                viewModelScope.launch {
                    sendUiAction(OwnerSurveyRecommendationUiAction.NavigateToDetail(feedbackId))
                }
            }
        }
    }

    /**
     * After a successful config load, a repeated page-loaded event only runs the draft check if it
     * is still pending and never refetches. In any other status it starts a silent, non-forced
     * fetch.
     */
    private fun queryConfigIfNeeded() {
        if (_state.value.viewStatus == ViewLoadStatus.SUCCESS) {
            if (_state.value.hasCheckedCachedDraftOnSuccess) return
            viewModelScope.launch {
                checkAndPromptCachedDraftIfNeeded()
            }
            return
        }
        queryConfig(forceRefresh = false, showToastOnError = false)
    }

    private fun queryConfig(forceRefresh: Boolean, showToastOnError: Boolean) {
        // A non-forced call is skipped while any load holds the shared loading flag, including the
        // region fetch.
        if (!forceRefresh && _state.value.loading) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    loading = true,
                    error = null,
                )
            }
            // Both a successful response with no body and a failed one end in applyConfig, which
            // resets loading.
            val result = wccsService.queryConciergeFeedbackConfig(CATEGORY_RECOMMEND)
            if (result.isSuccess) {
                applyConfig(result.data?.data)
            } else {
                applyConfig(null, result.errorMsg)
                if (showToastOnError) {
                    sendUiAction(OwnerSurveyRecommendationUiAction.ShowToast(result.errorMsg))
                }
            }
            // Runs after both branches. checkAndPromptCachedDraftIfNeeded returns early unless
            // viewStatus is SUCCESS, so a failed load never offers the draft.
            checkAndPromptCachedDraftIfNeeded()
        }
    }

    /**
     * viewStatus follows only the error string: null or blank gives SUCCESS, anything else gives
     * ERROR. The tags are rebuilt from the config each time, and a null config yields an empty
     * list.
     */
    private fun applyConfig(
        config: ConciergeFeedbackConfigBean?,
        error: String? = null,
    ) {
        _state.update {
            it.copy(
                loading = false,
                error = error,
                viewStatus = if (error.isNullOrBlank()) ViewLoadStatus.SUCCESS else ViewLoadStatus.ERROR,
                tags = config?.conciergeTagList.orEmpty().mapNotNull { tag ->
                    val tagId = tag.conciergeTagId ?: return@mapNotNull null
                    // Tags with no id, or with a null or blank name, are dropped. For example
                    // {1,"A"}, {null,"B"} and {2," "} leave only {1,"A"}.
                    val tagName = tag.conciergeTag?.takeIf(String::isNotBlank) ?: return@mapNotNull null
                    OwnerSurveyTagOption(id = tagId, title = tagName)
                },
                selectedTagId = it.selectedTagId,
            )
        }
    }

    /**
     * Returns while any load is running. Once regionOptions is filled, later taps only reopen the
     * dialog without another request.
     */
    private fun queryRegionOptionsIfNeeded() {
        if (_state.value.loading) return
        if (_state.value.regionOptions.isNotEmpty()) {
            _state.update { it.copy(showRegionDialog = true) }
            return
        }
        viewModelScope.launch {
            // Uses the same loading flag as the config load, so a non-forced config load will not
            // start while this one runs.
            _state.update { it.copy(loading = true, error = null) }
            val result = areaRepository.getArea()
            if (result.isSuccess) {
                _state.update {
                    it.copy(
                        loading = false,
                        showRegionDialog = true,
                        regionOptions = buildRegionOptions(result.data?.data)
                    )
                }
            } else {
                // On failure regionOptions stays empty, so the next tap on the field tries the
                // fetch again.
                _state.update { it.copy(loading = false) }
                sendUiAction(OwnerSurveyRecommendationUiAction.ShowToast(result.errorMsg))
            }
        }
    }

    /**
     * Resolves the three localized labels and hands them, together with the area data, to
     * buildOwnerSurveyRegionOptions.
     */
    private fun buildRegionOptions(area: Area?): List<OwnerSurveyRegionProvinceOption> {
        return buildOwnerSurveyRegionOptions(
            area = area,
            nationwideName = resourceProvider.getString(R.string.owner_survey_self_recommend_nationwide),
            overseasName = resourceProvider.getString(R.string.owner_survey_self_recommend_overseas),
            otherName = resourceProvider.getString(R.string.owner_survey_self_recommend_other),
        )
    }

    /**
     * Works on a snapshot taken before the coroutine starts, so edits made during the upload are
     * not part of the request.
     */
    private fun submit() {
        val payload = _state.value
        val validationError = firstValidationMessage(payload)
        if (validationError != null) {
            // All four warnings are computed at once from the same snapshot, while the toast shows
            // only the first message.
            _state.update {
                it.copy(
                    showValidationErrors = true,
                    regionWarning = payload.provinceCode.isBlank() || payload.province.isBlank(),
                    tagWarning = payload.selectedTagId == null,
                    benefitDescriptionWarning = payload.benefitDescription.trim().isBlank(),
                    nominationReasonWarning = payload.nominationReason.trim().isBlank()
                )
            }
            viewModelScope.launch { sendUiAction(OwnerSurveyRecommendationUiAction.ShowToast(validationError)) }
            return
        }

        viewModelScope.launch {
            _state.update { it.copy(loading = true) }
            // Images are uploaded first. Any exception stops the submit before the feedback
            // request is sent and resets loading.
            val uploadResult = imageUploadHelper.uploadImages(payload.selectedImagePaths)
            if (uploadResult.exception != null) {
                _state.update { it.copy(loading = false) }
                sendUiAction(OwnerSurveyRecommendationUiAction.UploadImageFail(uploadResult.exception))
                return@launch
            }
            // selectedTagId is non-null here because validation passed. Blank city and cityCode
            // are sent as null, and the contact fields and exclusiveBenefits are always null on
            // this form.
            val apiRequest = SubmitConciergeFeedbackRequest(
                category = CATEGORY_RECOMMEND,
                conciergeTagId = payload.selectedTagId ?: 0,
                conciergeTag = payload.selectedTag?.title.orEmpty(),
                provinceCode = payload.provinceCode.trim(),
                cityCode = payload.cityCode.trim().ifBlank { null },
                province = payload.province.trim(),
                city = payload.city.trim().ifBlank { null },
                contactUserName = null,
                contactPhoneNo = null,
                benefitDescription = payload.benefitDescription.trim(),
                reason = payload.nominationReason.trim(),
                imageNameList = uploadResult.imageNameList,
                exclusiveBenefits = null,
            )
            // Sends the feedback request built from the snapshot and the uploaded image names.
            val result = wccsService.submitConciergeFeedback(apiRequest)
            // loading is cleared before the result is checked, so it is reset on both success and
            // failure.
            _state.update { it.copy(loading = false) }
            // The submit is tracked whether it succeeds or fails, with the error id from
            // result.errorCode() and the region joined by regionSegment.
            OwnerSelectedSurveyCountly.submitSurvey(
                viewName = "concierge:ownerSurveyRecommendForm",
                isSuccess = result.isSuccess,
                errorId = result.errorCode(),
                isSelfNomination = false,
                hasImage = payload.selectedImagePaths.isNotEmpty(),
                region = regionSegment(payload),
                category = payload.selectedTag?.title.orEmpty(),
            )
            // On failure the form and the stored draft are left untouched, so the user can submit
            // again.
            if (!result.isSuccess) {
                sendUiAction(OwnerSurveyRecommendationUiAction.ShowToast(result.errorMsg))
                return@launch
            }
            // The stored id is what OnViewDetailClicked later navigates with.
            _state.update {
                it.copy(
                    submittedFeedbackId = result.data?.data?.feedbackId,
                )
            }
            // The draft is removed only after a successful submit, and before SubmitSuccess is
            // sent.
            clearDraftCache()
            sendUiAction(OwnerSurveyRecommendationUiAction.SubmitSuccess)
        }
    }

    /**
     * Checks region, category, benefit text and reason in that order and returns only the first
     * failing message; null means the form is valid. For example, with a region set, no tag and an
     * empty reason, the category message is returned.
     */
    private fun firstValidationMessage(state: OwnerSurveyRecommendationState): String? {
        return when {
            state.provinceCode.isBlank() || state.province.isBlank() -> {
                resourceProvider.getString(R.string.owner_survey_validation_select_region)
            }

            state.selectedTagId == null -> {
                resourceProvider.getString(R.string.owner_survey_validation_select_category)
            }

            state.benefitDescription.trim().isBlank() -> {
                resourceProvider.getString(R.string.owner_survey_validation_enter_benefit_description)
            }

            state.nominationReason.trim().isBlank() -> {
                resourceProvider.getString(StringResourceIds7.owner_survey_validation_enter_recommend_reason)
            }

            else -> null
        }
    }

    private fun handleBackClicked() {
        val state = _state.value
        // With nothing entered it navigates back directly; otherwise it opens the unsaved-changes
        // dialog.
        if (!hasUnsavedBusinessDraft(state)) {
            viewModelScope.launch {
                sendUiAction(OwnerSurveyRecommendationUiAction.NavigateBack)
            }
            return
        }
        _state.update { it.copy(showUnsavedChangesDialog = true) }
    }

    /**
     * The draft save completes before the dialog is hidden and NavigateBack is sent, so the draft
     * is stored before the screen closes.
     */
    private fun handleUnsavedChangesExitClicked() {
        viewModelScope.launch {
            saveDraftCache(_state.value)
            _state.update { it.copy(showUnsavedChangesDialog = false) }
            sendUiAction(OwnerSurveyRecommendationUiAction.NavigateBack)
        }
    }

    /**
     * The flag is set even when no draft is found, so the restore prompt appears at most once per
     * ViewModel. A found draft stays in state until the user chooses to continue or restart.
     */
    private suspend fun checkAndPromptCachedDraftIfNeeded() {
        val state = _state.value
        if (state.hasCheckedCachedDraftOnSuccess || state.viewStatus != ViewLoadStatus.SUCCESS) return
        val cachedDraft = readDraftCache()
        _state.update {
            it.copy(
                hasCheckedCachedDraftOnSuccess = true,
                showCachedDraftDialog = cachedDraft != null,
                cachedDraft = cachedDraft,
            )
        }
    }

    /**
     * Removes the stored draft and drops the held copy but keeps whatever is currently in the
     * form.
     */
    private fun handleCachedDraftRestartClicked() {
        viewModelScope.launch {
            OwnerSelectedSurveyCountly.discardDraft(isSelfNomination = false)
            clearDraftCache()
            _state.update {
                it.copy(
                    showCachedDraftDialog = false,
                    cachedDraft = null,
                )
            }
        }
    }

    /**
     * Any non-empty field counts as unsaved input. Province and city are checked by name only; the
     * codes are not consulted.
     */
    private fun hasUnsavedBusinessDraft(state: OwnerSurveyRecommendationState): Boolean {
        return state.selectedTagId != null ||
            state.province.isNotBlank() ||
            state.city.isNotBlank() ||
            state.benefitDescription.trim().isNotEmpty() ||
            state.nominationReason.trim().isNotEmpty() ||
            state.selectedImagePaths.isNotEmpty()
    }

    /**
     * Replaces only the form fields and leaves warnings, tags and dialog flags as they are.
     */
    private fun applyDraftToState(
        current: OwnerSurveyRecommendationState,
        draft: OwnerSurveyRecommendationDraft,
    ): OwnerSurveyRecommendationState {
        return current.copy(
            selectedTagId = draft.selectedTagId,
            provinceCode = draft.provinceCode,
            cityCode = draft.cityCode,
            province = draft.province,
            city = draft.city,
            benefitDescription = draft.benefitDescription,
            nominationReason = draft.nominationReason,
            selectedImagePaths = draft.selectedImagePaths.take(MAX_IMAGE_COUNT),
            imagePreviewIndex = null,
            cachedDraft = null,
        )
    }

    /**
     * Reads the draft stored under RECOMMENDATION_DRAFT_KEY with the draft serializer.
     */
    private suspend fun readDraftCache(): OwnerSurveyRecommendationDraft? {
        return localStorage.getObjectAsync(RECOMMENDATION_DRAFT_KEY, OwnerSurveyRecommendationDraft.serializer())
    }

    /**
     * An empty form removes any stored draft instead of saving an empty one, so the next load does
     * not prompt to restore.
     */
    private suspend fun saveDraftCache(state: OwnerSurveyRecommendationState) {
        if (!hasUnsavedBusinessDraft(state)) {
            clearDraftCache()
            return
        }
        localStorage.setObjectAsync(
            value = buildDraftFromState(state),
            key = RECOMMENDATION_DRAFT_KEY,
            serializer = OwnerSurveyRecommendationDraft.serializer()
        )
    }

    private suspend fun clearDraftCache() {
        localStorage.removeAsync(RECOMMENDATION_DRAFT_KEY)
    }

    /**
     * Copies the form fields as typed, untrimmed, unlike the request that submit builds.
     */
    private fun buildDraftFromState(
        state: OwnerSurveyRecommendationState,
    ): OwnerSurveyRecommendationDraft {
        return OwnerSurveyRecommendationDraft(
            selectedTagId = state.selectedTagId,
            provinceCode = state.provinceCode,
            cityCode = state.cityCode,
            province = state.province,
            city = state.city,
            benefitDescription = state.benefitDescription,
            nominationReason = state.nominationReason,
            selectedImagePaths = state.selectedImagePaths,
        )
    }

    /**
     * Trims each part, drops the blank ones and joins them with "/". For example " P " and "C"
     * give "P/C", a blank city gives "P", and both blank give "".
     */
    private fun regionSegment(state: OwnerSurveyRecommendationState): String {
        return listOf(state.province.trim(), state.city.trim())
            .filter(String::isNotBlank)
            .joinToString("/")
    }

    private companion object {
        /**
         * Sent both when querying the config and when submitting the feedback.
         */
        const val CATEGORY_RECOMMEND = "recommend"
        /**
         * Enforced when an image is added and when a draft is restored.
         */
        const val MAX_IMAGE_COUNT = 2
        /**
         * Storage key for the draft, shared by read, save and clear.
         */
        const val RECOMMENDATION_DRAFT_KEY = "owner_survey_recommendation_draft"
    }
}
