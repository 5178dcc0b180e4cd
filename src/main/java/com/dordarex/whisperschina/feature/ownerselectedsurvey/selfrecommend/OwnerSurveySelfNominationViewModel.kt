/*
 * Drives a form where a car owner nominates themselves: it loads a category and contact config,
 * collects region, category, text and up to two images, keeps a local draft, and submits the
 * result. Every UI event enters through onEvent, which tries three handlers that return Boolean
 * and then passes anything left over to the draft and submit handler. All screen data lives in one
 * immutable state held in _state and replaced through copy; one-off effects such as navigation,
 * toasts and the image picker go out through sendUiAction inside viewModelScope. The config must
 * load with SUCCESS before the draft prompt runs. A submit uploads images first, then sends the
 * request, and clears the stored draft only on success.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ResourceProvider
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyImageUploadHelper
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyRegionProvinceOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyTagOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.buildOwnerSurveyRegionOptions
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.repository.area.IAreaRepository
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.commonapi.ICommonService
import com.dordarex.whisperschina.service.cwus.bean.Area
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.ConciergeFeedbackConfigBean
import com.dordarex.whisperschina.service.wccs.request.SubmitConciergeFeedbackRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.StringResources

/**
 * 车主自荐页面的 ViewModel：负责配置加载、表单录入、草稿缓存与提交。
 */
class OwnerSurveySelfNominationViewModel(
    private val wccsService: IWCCSService,
    private val areaRepository: IAreaRepository,
    private val localStorage: ILocalStorage,
    private val resourceProvider: ResourceProvider,
    commonService: ICommonService,
    private val secretKeyRepository: ISecretKeyRepository? = null,
) : BaseViewModel() {

    /**
     * Single source of truth for the screen. Every handler changes it only through update with
     * copy, so each change builds on the latest value even when several coroutines write to it.
     */
    private val _state = MutableStateFlow(OwnerSurveySelfNominationState())

    /**
     * Created from commonService, which is passed to the constructor only to build this helper.
     * Submit uses it to turn local image paths into the name list the request carries.
     */
    private val imageUploadHelper = OwnerSurveyImageUploadHelper(commonService)

    /**
     * Read-only view of _state for the UI; only this ViewModel's methods can write.
     */
    val state: StateFlow<OwnerSurveySelfNominationState> = _state

    /**应用后端返回的分类标签、联系人和合作声明信息到页面状态中。*/
    private fun applyConfig(
        config: ConciergeFeedbackConfigBean?,
        decryptPhoneNo: String? = null,
        fallbackError: String? = null,
    ) {
        // Tags with a null id or a blank title are dropped, so the category list holds only
        // options the user can pick and submit.
        val tagOptions =
            config?.conciergeTagList.orEmpty().mapNotNull { tag ->
                val conciergeTagId = tag.conciergeTagId ?: return@mapNotNull null
                val conciergeTag = tag.conciergeTag?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                OwnerSurveyTagOption(
                    conciergeTagId,
                    conciergeTag,
                )
            }

        // Contact and agreement fields are filled from config only while the current value is
        // blank. A retry or reload therefore never overwrites what the user typed, and a stale
        // selectedTagId is kept even if the new tag list no longer contains it.
        _state.update { current ->
            val status = when {
                // Status depends only on whether fallbackError has non-blank text. Success calls
                // pass no error and get SUCCESS; a failed request gets ERROR only when its
                // errorMsg is non-blank.
                fallbackError.isNullOrBlank().not() -> ViewLoadStatus.ERROR

                else -> ViewLoadStatus.SUCCESS
            }

            current.copy(
                loading = false,
                error = fallbackError,
                viewStatus = status,
                tags = tagOptions,
                selectedTagId = current.selectedTagId,
                contactUserName = current.contactUserName.ifBlank {
                    config?.contactUserName.orEmpty()
                },
                contactPhoneNo = current.contactPhoneNo.ifBlank {
                    // A decrypted phone number wins when one exists. A null result, for example
                    // when there is no secretKeyRepository, falls back to the contactPhoneNo
                    // string exactly as the config returned it.
                    when (decryptPhoneNo){
                        null -> config?.contactPhoneNo.orEmpty()
                        else -> decryptPhoneNo
                    }
                },
                agreementHtmlUrl = current.agreementHtmlUrl.ifBlank {
                    config?.htmlUrl.orEmpty()
                },
                agreementHtmlTitle = current.agreementHtmlTitle.ifBlank {
                    config?.htmlTitle.orEmpty()
                },
            )
        }
    }

    /**把草稿内容恢复到当前状态，最多保留 MAX_IMAGE_COUNT 张图片，并清空已缓存的草稿。*/
    private fun applyDraftToState(
        current: OwnerSurveySelfNominationState,
        draft: OwnerSurveySelfNominationDraft,
    ): OwnerSurveySelfNominationState {
        // The draft carries no contact or agreement fields, so those keep their config-filled
        // values. Clearing cachedDraft here means a later continue click finds nothing to apply
        // again.
        return current.copy(
            selectedTagId = draft.selectedTagId,
            provinceCode = draft.provinceCode,
            cityCode = draft.cityCode,
            province = draft.province,
            city = draft.city,
            benefitDescription = draft.benefitDescription,
            selectedImagePaths = draft.selectedImagePaths.take(MAX_IMAGE_COUNT),
            exclusiveBenefits = draft.exclusiveBenefits,
            cachedDraft = null,
        )
    }

    /**把当前页面填写内容整理成草稿格式，方便离开后再恢复。*/
    private fun buildDraftFromState(state: OwnerSurveySelfNominationState): OwnerSurveySelfNominationDraft {
        // Contact name, phone and agreement state are left out on purpose; the draft keeps only
        // business content, matching what hasUnsavedBusinessDraft checks.
        return OwnerSurveySelfNominationDraft(
            selectedTagId = state.selectedTagId,
            provinceCode = state.provinceCode,
            cityCode = state.cityCode,
            province = state.province,
            city = state.city,
            benefitDescription = state.benefitDescription,
            selectedImagePaths = state.selectedImagePaths,
            exclusiveBenefits = state.exclusiveBenefits,
        )
    }

    /**把后端地区数据转换成页面可选择的省市列表。*/
    private fun buildRegionOptions(area: Area?): List<OwnerSurveyRegionProvinceOption> {
        // The three localized labels are passed through as the names for the nationwide, overseas
        // and other entries that the shared builder adds to the backend area tree.
        return buildOwnerSurveyRegionOptions(
            area,
            resourceProvider.getString(StringResources.owner_survey_self_recommend_nationwide),
            resourceProvider.getString(StringResources.owner_survey_self_recommend_overseas),
            resourceProvider.getString(StringResources.owner_survey_self_recommend_other),
        )
    }

    /**页面加载完成后检查是否存在可继续编辑的草稿缓存。*/
    private suspend fun checkAndPromptCachedDraftIfNeeded() {
        val current = _state.value
        // Runs at most once per loaded page. It returns until the config has reached SUCCESS, and
        // the flag set below keeps later page-loaded events from showing the prompt again.
        if (current.hasCheckedCachedDraftOnSuccess || current.viewStatus != ViewLoadStatus.SUCCESS) {
            return
        }

        val cachedDraft = readDraftCache()
        // The flag is set to true even when no draft exists, so an empty cache is read only once.
        _state.update {
            it.copy(
                cachedDraft = cachedDraft,
                showCachedDraftDialog = cachedDraft != null,
                hasCheckedCachedDraftOnSuccess = true,
            )
        }
    }

    /**清除当前已经保存下来的草稿缓存。*/
    private suspend fun clearDraftCache() {
        // Uses the same key as readDraftCache and saveDraftCache, so this removes exactly the
        // draft those two read and write.
        localStorage.removeAsync(SELF_NOMINATION_DRAFT_KEY)
    }

    /**用密钥加密联系手机号，随请求一起提交。*/
    private suspend fun encryptPhoneNo(phoneNo: String): String? {
        // Returns null when there is no repository or no key. submit then sends no phone number
        // rather than plain text.
        val secretKey = secretKeyRepository?.querySecretKey() ?: return null
        return AesUtil.encrypt(phoneNo, secretKey)
    }

    /**集中校验提交前必填项，返回需要提示给用户的第一条校验信息。*/
    private fun firstValidationMessage(current: OwnerSurveySelfNominationState): String? {
        // Checks run in this fixed order, and only the first failure is returned for the toast.
        // submit sets all the field warnings on its own.
        if (current.provinceCode.isBlank() || current.province.isBlank()) {
            return resourceProvider.getString(StringResources.owner_survey_validation_select_region)
        }
        if (current.selectedTagId == null) {
            return resourceProvider.getString(StringResources.owner_survey_validation_select_category)
        }
        if (current.benefitDescription.trim().isEmpty()) {
            return resourceProvider.getString(StringResources.owner_survey_validation_enter_benefit_description)
        }
        if (current.contactUserName.trim().isEmpty()) {
            return resourceProvider.getString(StringResources.owner_survey_validation_enter_contact_name)
        }
        if (current.contactPhoneNo.trim().isEmpty()) {
            return resourceProvider.getString(StringResources.owner_survey_validation_enter_phone)
        }
        if (current.isContactPhoneValid().not()) {
            return resourceProvider.getString(StringResources.owner_survey_validation_phone_format)
        }
        if (current.exclusiveBenefits.trim().isEmpty()) {
            return resourceProvider.getString(StringResources.owner_survey_validation_enter_exclusive_benefits)
        }
        if (current.agreementChecked.not()) {
            // The message ends with the agreement title in Chinese book-title brackets, taken from
            // the live state instead of the passed snapshot. A title of " Guide " is trimmed and
            // appended as 《Guide》.
            return resourceProvider.getString(StringResources.owner_survey_validation_accept_agreement) +
                    "《${_state.value.agreementHtmlTitle.trim()}》"
        }
        return null
    }

    /**解密接口返回的联系手机号。*/
    private suspend fun getDecryptPhoneNo(phoneNo: String?): String? {
        // Returns null when there is no repository or no key. applyConfig then uses the config
        // phone string unchanged.
        val secretKey = secretKeyRepository?.querySecretKey() ?: return null
        return AesUtil.decrypt(phoneNo, secretKey)
    }

    /**处理用户勾选或取消合作声明；首次勾选时会强制先打开详情页。*/
    private fun handleAgreementCheckedChanged(checked: Boolean) {
        // Unchecking always works at once; only checking can be held back.
        if (checked.not()) {
            _state.update {
                it.copy(
                    agreementChecked = false,
                )
            }
            return
        }

        val current = _state.value
        // The first check is refused while an agreement URL exists and has not been shown yet. The
        // box stays unchecked and the document opens instead, so it becomes checked only through
        // OnAgreementAccepted. With a blank URL, the box checks directly.
        if (current.agreementHtmlUrl.isNotBlank() && current.hasAgreementDocumentBeenShown.not()) {
            _state.update {
                it.copy(
                    agreementChecked = false,
                )
            }
            openAgreementDetail(forceOpen = false)
            return
        }

        _state.update {
            it.copy(
                agreementChecked = true,
            )
        }
    }

    /**页面返回时根据是否存在未保存草稿,决定直接退出还是弹出提示。*/
    private fun handleBackClicked() {
        // Contact fields do not count as unsaved work because config prefills them, so a form
        // holding only those exits without a dialog.
        if (hasUnsavedBusinessDraft(_state.value).not()) {
            viewModelScope.launch {
                sendUiAction(OwnerSurveySelfNominationUiAction.NavigateBack)
            }
        } else {
            _state.update {
                it.copy(showUnsavedChangesDialog = true)
            }
        }
    }

    /**继续编辑已恢复的缓存草稿，重新回填到当前页面。*/
    private fun handleCachedDraftContinueEditingClicked() {
        // Tracks the resume only when a draft really exists. The dialog is hidden in both cases,
        // so a null draft just closes it.
        val cachedDraft = _state.value.cachedDraft
        if (cachedDraft != null) {
            OwnerSelectedSurveyCountly.resumeDraft(
                isSelfNomination = true,
            )
        }
        _state.update { current ->
            if (cachedDraft != null) {
                applyDraftToState(current, cachedDraft)
            } else {
                current
            }.copy(
                showCachedDraftDialog = false,
            )
        }
    }

    /**放弃上一次保存的草稿，从空白表单重新开始填写。*/
    private fun handleCachedDraftRestartClicked() {
        // The stored draft is removed before state is cleared, so a quick re-entry cannot read the
        // discarded draft again.
        viewModelScope.launch {
            OwnerSelectedSurveyCountly.discardDraft(isSelfNomination = true)
            clearDraftCache()
            _state.update {
                it.copy(
                    showCachedDraftDialog = false,
                    cachedDraft = null,
                )
            }
        }
    }

    /**处理弹窗与图片选择区域的交互，包括弹窗开关、选图、预览和移除。*/
    private fun handleDialogAndImageEvent(event: OwnerSurveySelfNominationEvent): Boolean {
        // Returns true when this handler took the event, so onEvent stops; false hands the event
        // to the next handler.
        when (event) {
            is OwnerSurveySelfNominationEvent.OnRegionDialogVisibilityChanged -> {
                _state.update {
                    it.copy(showRegionDialog = event.visible)
                }
            }

            is OwnerSurveySelfNominationEvent.OnCategoryDialogVisibilityChanged -> {
                _state.update {
                    it.copy(showCategoryDialog = event.visible)
                }
            }

            is OwnerSurveySelfNominationEvent.OnImageSelected -> {
                // Blank paths are ignored. New paths are added, duplicates removed, then cut to
                // MAX_IMAGE_COUNT: [a, b] plus c stays [a, b], and [a] plus a stays [a].
                _state.update { current ->
                    if (event.imagePath.isBlank()) {
                        current
                    } else {
                        current.copy(
                            selectedImagePaths = current.selectedImagePaths
                                .plus(event.imagePath)
                                .distinct()
                                .take(MAX_IMAGE_COUNT),
                            imagePreviewIndex = null,
                        )
                    }
                }
            }

            // Picking happens outside the ViewModel; the chosen path comes back as
            // OnImageSelected.
            OwnerSurveySelfNominationEvent.OnAddImageClicked -> {
                viewModelScope.launch {
                    sendUiAction(OwnerSurveySelfNominationUiAction.OpenImagePicker)
                }
            }

            is OwnerSurveySelfNominationEvent.OnImagePreviewClicked -> {
                // Tracking fires on every preview tap, before the index is stored.
                OwnerSelectedSurveyCountly.openImageViewer(
                    viewName = "concierge:ownerSurveySelfNominateForm",
                    isSelfNomination = true,
                )
                _state.update {
                    it.copy(imagePreviewIndex = event.index)
                }
            }

            OwnerSurveySelfNominationEvent.OnImagePreviewDismissed -> {
                _state.update {
                    it.copy(imagePreviewIndex = null)
                }
            }

            is OwnerSurveySelfNominationEvent.OnImageRemoved -> {
                // Removes by position and closes any open preview, because indexes shift after
                // removal. An index outside the list leaves the list unchanged.
                _state.update { current ->
                    current.copy(
                        selectedImagePaths = current.selectedImagePaths.filterIndexed { index, _ -> index != event.index },
                        imagePreviewIndex = null,
                    )
                }
            }

            is OwnerSurveySelfNominationEvent.OnSubmitSuccessDialogVisibilityChanged -> {
                _state.update {
                    it.copy(
                        showSubmitSuccessDialog = event.visible,
                    )
                }
            }

            is OwnerSurveySelfNominationEvent.OnUnsavedChangesDialogVisibilityChanged -> {
                _state.update {
                    it.copy(showUnsavedChangesDialog = event.visible)
                }
            }

            OwnerSurveySelfNominationEvent.OnUnsavedChangesContinueEditingClicked -> {
                _state.update {
                    it.copy(showUnsavedChangesDialog = false)
                }
            }

            else -> return false
        }
        return true
    }

    /**处理草稿恢复、未保存退出、重新开始以及提交按钮相关事件。*/
    private fun handleDraftAndSubmitEvent(event: OwnerSurveySelfNominationEvent) {
        // Last step of the onEvent chain, so events no handler knows end here and are ignored
        // through Unit.
        when (event) {
            OwnerSurveySelfNominationEvent.OnUnsavedChangesExitClicked -> {
                handleUnsavedChangesExitClicked()
            }

            is OwnerSurveySelfNominationEvent.OnCachedDraftDialogVisibilityChanged -> {
                _state.update {
                    it.copy(
                        showCachedDraftDialog = event.visible,
                    )
                }
            }

            OwnerSurveySelfNominationEvent.OnCachedDraftContinueEditingClicked -> {
                handleCachedDraftContinueEditingClicked()
            }

            OwnerSurveySelfNominationEvent.OnCachedDraftRestartClicked -> {
                handleCachedDraftRestartClicked()
            }

            OwnerSurveySelfNominationEvent.OnSubmitClicked -> {
                submit()
            }
            else -> Unit
        }
    }

    /**处理表单内容录入，包括推荐范围、分类、联系人和各类描述字段。*/
    private fun handleFormInputEvent(event: OwnerSurveySelfNominationEvent): Boolean {
        // Returns true for form events and false otherwise, so onEvent moves on to the dialog
        // handler.
        when (event) {
            is OwnerSurveySelfNominationEvent.OnTagSelected -> {
                _state.update {
                    it.copy(
                        selectedTagId = event.tagId,
                        tagWarning = false,
                    )
                }
            }

            is OwnerSurveySelfNominationEvent.OnRegionConfirmed -> {
                _state.update {
                    it.copy(
                        provinceCode = event.provinceCode,
                        cityCode = event.cityCode,
                        province = event.province,
                        city = event.city,
                        regionWarning = false,
                    )
                }
            }

            is OwnerSurveySelfNominationEvent.OnContactUserNameChanged -> {
                // Typing can only clear a warning, never raise one: it stays true only if it was
                // already true and the new value is still empty. Warnings are turned on only by
                // submit.
                _state.update {
                    it.copy(
                        contactUserName = event.contactUserName,
                        contactUserNameWarning = it.contactUserNameWarning && event.contactUserName.trim().isEmpty(),
                    )
                }
            }

            is OwnerSurveySelfNominationEvent.OnContactPhoneNoChanged -> {
                // Unlike the other fields, the phone warning clears only once the input matches
                // the phone regex. "1380013800" has ten digits, so an existing warning stays.
                _state.update {
                    it.copy(
                        contactPhoneNo = event.contactPhoneNo,
                        contactPhoneWarning = it.contactPhoneWarning && isValidPhone(event.contactPhoneNo).not(),
                    )
                }
            }

            is OwnerSurveySelfNominationEvent.OnBenefitDescriptionChanged -> {
                _state.update {
                    it.copy(
                        benefitDescription = event.benefitDescription,
                        benefitDescriptionWarning = it.benefitDescriptionWarning && event.benefitDescription.trim().isEmpty(),
                    )
                }
            }

            is OwnerSurveySelfNominationEvent.OnExclusiveBenefitsChanged -> {
                _state.update {
                    it.copy(
                        exclusiveBenefits = event.exclusiveBenefits,
                        exclusiveBenefitsWarning = it.exclusiveBenefitsWarning && event.exclusiveBenefits.trim().isEmpty(),
                    )
                }
            }

            is OwnerSurveySelfNominationEvent.OnAgreementCheckedChanged -> {
                handleAgreementCheckedChanged(event.checked)
            }

            OwnerSurveySelfNominationEvent.OnAgreementLinkClicked -> {
                openAgreementDetail(forceOpen = true)
            }

            // The only path that sets agreementChecked to true after the document has been
            // required. It also marks the document as shown, so later checks go through directly.
            OwnerSurveySelfNominationEvent.OnAgreementAccepted -> {
                OwnerSelectedSurveyCountly.confirmSupplierGuidelines()
                _state.update {
                    it.copy(
                        agreementChecked = true,
                        hasAgreementDocumentBeenShown = true,
                    )
                }
            }

            else -> return false
        }
        return true
    }

    /**处理页面加载、重试和页面跳转相关事件。*/
    private fun handleLoadAndNavigationEvent(event: OwnerSurveySelfNominationEvent): Boolean {
        // First handler in the onEvent chain; returns false for events outside loading and
        // navigation.
        when (event) {
            OwnerSurveySelfNominationEvent.OnPageLoaded -> {
                queryConfigIfNeeded()
            }

            OwnerSurveySelfNominationEvent.OnRegionFieldClicked -> {
                queryRegionOptionsIfNeeded()
            }

            OwnerSurveySelfNominationEvent.OnBackClicked -> {
                handleBackClicked()
            }

            OwnerSurveySelfNominationEvent.OnSubmitSuccessBackClicked -> {
                viewModelScope.launch {
                    sendUiAction(OwnerSurveySelfNominationUiAction.NavigateBack)
                }
            }

            OwnerSurveySelfNominationEvent.OnHistoryClicked -> {
                viewModelScope.launch {
                    sendUiAction(OwnerSurveySelfNominationUiAction.NavigateToHistory)
                }
            }

            OwnerSurveySelfNominationEvent.OnViewDetailClicked -> {
                // Navigation happens only after a successful submit has stored a non-blank
                // feedbackId; otherwise the click does nothing, and nothing is tracked.
                _state.value.submittedFeedbackId
                    ?.takeIf { it.isNotBlank() }
                    ?.let { feedbackId ->
                        OwnerSelectedSurveyCountly.openOwnerSurveyDetail(
                            viewName = "concierge:ownerSurveySubmitSuccess",
                            isSelfNomination = true,
                        )
                        viewModelScope.launch {
                            sendUiAction(OwnerSurveySelfNominationUiAction.NavigateToDetail(feedbackId = feedbackId))
                        }
                    }
            }

            OwnerSurveySelfNominationEvent.OnRetryClicked -> {
                // forceRefresh gets past the loading guard in queryConfig, and retry makes a
                // failure show a toast in addition to the error status.
                queryConfig(forceRefresh = true, retry = true)
            }

            else -> return false
        }
        return true
    }

    /**把当前未完成的业务内容保存成草稿，并在用户确认后退出页面。*/
    private fun handleUnsavedChangesExitClicked() {
        // The draft is written before NavigateBack is sent, so the save finishes while the
        // ViewModel's scope is still active.
        viewModelScope.launch {
            saveDraftCache(_state.value)
            _state.update {
                it.copy(showUnsavedChangesDialog = false)
            }
            sendUiAction(OwnerSurveySelfNominationUiAction.NavigateBack)
        }
    }

    /**判断当前是否已经填写了需要提示用户的业务草稿。*/
    private fun hasUnsavedBusinessDraft(state: OwnerSurveySelfNominationState): Boolean {
        // Only province and city names are checked, not their codes. Any single true test is
        // enough; for example, one image with everything else empty counts as a draft.
        return state.selectedTagId != null ||
                state.province.isNotBlank() ||
                state.city.isNotBlank() ||
                state.benefitDescription.trim().isNotEmpty() ||
                state.exclusiveBenefits.trim().isNotEmpty() ||
                state.selectedImagePaths.isNotEmpty()
    }

    /**判断手机号是否符合当前业务允许的中国大陆手机号格式。*/
    private fun isValidPhone(phoneNo: String): Boolean {
        // Trims, then requires exactly 11 digits starting with 1. "13800138000" matches;
        // "+8613800138000" and "1380013800" do not.
        return CHINA_MAINLAND_PHONE_REGEX.matches(phoneNo.trim())
    }

    /**在需要时打开合作声明文档，并记录用户已经查看过详情。*/
    private fun openAgreementDetail(forceOpen: Boolean) {
        val current = _state.value
        val agreementUrl = current.agreementHtmlUrl.trim()
        // With no URL there is nothing to open, so the shown flag stays false.
        if (agreementUrl.isBlank()) {
            return
        }
        // A forced open, from the link, always navigates. A non-forced one, from the checkbox,
        // happens only once.
        if (forceOpen.not() && current.hasAgreementDocumentBeenShown) {
            return
        }

        // The flag is set before navigating, so the user counts as having seen the document even
        // if they come back without accepting.
        _state.update {
            it.copy(
                hasAgreementDocumentBeenShown = true,
            )
        }
        OwnerSelectedSurveyCountly.openSupplierGuidelines()
        viewModelScope.launch {
            sendUiAction(OwnerSurveySelfNominationUiAction.NavigateToAgreement(url = agreementUrl))
        }
    }

    /**加载或刷新推荐页配置，完成后检查草稿缓存。*/
    private fun queryConfig(
        forceRefresh: Boolean = false,
        retry: Boolean = false,
    ) {
        // This reduces to returning only while a load runs and forceRefresh is false. With
        // forceRefresh true it always proceeds, even over a running load.
        if ((forceRefresh || _state.value.loading) && forceRefresh.not()) {
            return
        }

        viewModelScope.launch {
            // The loading flag is shared with region loading and submit, so starting here also
            // blocks queryRegionOptionsIfNeeded until this finishes.
            _state.update {
                it.copy(
                    loading = true,
                    error = null,
                )
            }

            val resource = wccsService.queryConciergeFeedbackConfig(
                category = CATEGORY_SELF_NOMINATE,
            )
            if (resource.isSuccess) {
                val config = resource.data?.data
                // Runs only on success, so a failed request never tries to decrypt.
                val decryptPhoneNo = getDecryptPhoneNo(config?.contactPhoneNo)
                applyConfig(
                    config = config,
                    decryptPhoneNo = decryptPhoneNo,
                )
            } else {
                applyConfig(
                    config = null,
                    fallbackError = resource.errorMsg,
                )
                if (retry) {
                    sendUiAction(OwnerSurveySelfNominationUiAction.ShowToast(message = resource.errorMsg))
                }
            }
            // Runs after both outcomes, but the method itself returns unless the status just
            // became SUCCESS.
            checkAndPromptCachedDraftIfNeeded()
        }
    }

    /**仅在当前页面还没有可展示内容时才发起配置请求。*/
    private fun queryConfigIfNeeded() {
        // A page that has already loaded is not fetched again; it only gets the draft check if
        // that has not yet run.
        if (_state.value.viewStatus == ViewLoadStatus.SUCCESS) {
            if (_state.value.hasCheckedCachedDraftOnSuccess.not()) {
                viewModelScope.launch {
                    checkAndPromptCachedDraftIfNeeded()
                }
            }
            return
        }
        queryConfig()
    }

    /**按需加载省市区数据；如果已经有缓存，就直接打开选择弹窗。*/
    private fun queryRegionOptionsIfNeeded() {
        // Any running load or submit suppresses the click, since all of them share the loading
        // flag.
        if (_state.value.loading) {
            return
        }
        // Options are kept after the first fetch, so later clicks open the dialog without a
        // network call.
        if (_state.value.regionOptions.isNotEmpty()) {
            _state.update {
                it.copy(
                    showRegionDialog = true,
                )
            }
            return
        }

        viewModelScope.launch {
            _state.update {
                it.copy(
                    loading = true,
                    error = null,
                )
            }

            val resource = areaRepository.getArea()
            if (resource.isSuccess) {
                // Region options are built only from a successful response; a failure leaves the
                // list empty, so the next click fetches again.
                val regionOptions = buildRegionOptions(resource.data?.data)
                _state.update {
                    it.copy(
                        loading = false,
                        regionOptions = regionOptions,
                        showRegionDialog = true,
                    )
                }
            } else {
                _state.update {
                    it.copy(loading = false)
                }
                sendUiAction(OwnerSurveySelfNominationUiAction.ShowToast(message = resource.errorMsg))
            }
        }
    }

    /**从本地缓存中读取上一次保存的推荐草稿。*/
    private suspend fun readDraftCache(): OwnerSurveySelfNominationDraft? {
        // Reads the draft stored under the shared key with the draft's own serializer.
        return localStorage.getObjectAsync(
            key = SELF_NOMINATION_DRAFT_KEY,
            serializer = OwnerSurveySelfNominationDraft.serializer(),
        )
    }

    /**把当前填写的地区信息拼接起来，便于埋点统计。*/
    private fun regionSegment(current: OwnerSurveySelfNominationState): String {
        // Trims both names and drops the blank ones before joining; with both blank the result is
        // an empty string.
        return listOf(
            current.province.trim(),
            current.city.trim(),
        ).filter { it.isNotBlank() }.joinToString("/")
    }

    /**把当前页面填写内容保存到本地缓存，供下次进入时恢复。*/
    private suspend fun saveDraftCache(state: OwnerSurveySelfNominationState) {
        // An empty form removes the old draft instead of saving an empty one, so the next visit
        // shows no restore prompt.
        if (hasUnsavedBusinessDraft(state).not()) {
            clearDraftCache()
            return
        }
        localStorage.setObjectAsync(
            value = buildDraftFromState(state),
            key = SELF_NOMINATION_DRAFT_KEY,
            serializer = OwnerSurveySelfNominationDraft.serializer(),
        )
    }

    /**提交推荐表单并记录埋点，成功后清除草稿并通知页面。*/
    private fun submit() {
        // This snapshot is used for the whole submit, including the upload, so edits made while
        // the request runs are not sent.
        val current = _state.value
        val validationMessage = firstValidationMessage(current)
        if (validationMessage != null) {
            // Sets every field warning at once, while the toast names only the first failure.
            _state.update {
                it.copy(
                    showValidationErrors = true,
                    regionWarning = current.provinceCode.isBlank() || current.province.isBlank(),
                    tagWarning = current.selectedTagId == null,
                    contactUserNameWarning = current.contactUserName.trim().isEmpty(),
                    contactPhoneWarning = current.isContactPhoneValid().not(),
                    benefitDescriptionWarning = current.benefitDescription.trim().isEmpty(),
                    exclusiveBenefitsWarning = current.exclusiveBenefits.trim().isEmpty(),
                )
            }
            viewModelScope.launch {
                sendUiAction(OwnerSurveySelfNominationUiAction.ShowToast(message = validationMessage))
            }
            return
        }

        viewModelScope.launch {
            _state.update {
                it.copy(loading = true)
            }

            // Images are uploaded before the form is sent; any upload exception stops the submit,
            // clears loading and reports through UploadImageFail.
            val uploadResult = imageUploadHelper.uploadImages(current.selectedImagePaths)
            if (uploadResult.exception != null) {
                _state.update {
                    it.copy(loading = false)
                }
                sendUiAction(
                    OwnerSurveySelfNominationUiAction.UploadImageFail(
                        exception = uploadResult.exception,
                    ),
                )
                return@launch
            }

            // The phone is trimmed, then encrypted. A blank result or a failed encryption sends
            // null instead of the raw number.
            val contactPhoneNo = current.contactPhoneNo.trim().takeIf { it.isNotBlank() }?.let {
                encryptPhoneNo(it)
            }?.takeIf { it.isNotBlank() }

            val resource = wccsService.submitConciergeFeedback(
                request = SubmitConciergeFeedbackRequest(
                    category = CATEGORY_SELF_NOMINATE,
                    conciergeTagId = current.selectedTagId ?: 0,
                    conciergeTag = current.selectedTag?.title.orEmpty(),
                    provinceCode = current.provinceCode.trim(),
                    cityCode = current.cityCode.trim().takeIf { it.isNotBlank() },
                    province = current.province.trim(),
                    city = current.city.trim().takeIf { it.isNotBlank() },
                    contactUserName = current.contactUserName.trim().takeIf { it.isNotBlank() },
                    contactPhoneNo = contactPhoneNo,
                    benefitDescription = current.benefitDescription.trim(),
                    reason = null,
                    imageNameList = uploadResult.imageNameList,
                    exclusiveBenefits = current.exclusiveBenefits.trim(),
                ),
            )

            // Loading is cleared before tracking and before the result is checked, so the form
            // unlocks on both success and failure.
            _state.update {
                it.copy(loading = false)
            }
            // Tracked for both success and failure. region carries names, not codes:
            // "Guangdong" and "Shenzhen" give "Guangdong/Shenzhen", and a blank city gives
            // "Guangdong".
            OwnerSelectedSurveyCountly.submitSurvey(
                viewName = "concierge:ownerSurveySelfNominateForm",
                isSuccess = resource.isSuccess,
                errorId = resource.errorCode(),
                isSelfNomination = true,
                hasImage = current.selectedImagePaths.isNotEmpty(),
                region = regionSegment(current),
                category = current.selectedTag?.title.orEmpty(),
            )
            // On failure the draft cache is kept and the server message is shown as a toast.
            if (resource.isSuccess.not()) {
                sendUiAction(OwnerSurveySelfNominationUiAction.ShowToast(message = resource.errorMsg))
                return@launch
            }

            val feedbackId = resource.data?.data?.feedbackId
            _state.update {
                it.copy(
                    submittedFeedbackId = feedbackId,
                )
            }
            // The stored draft is cleared only after the server accepts the submit, then the UI is
            // told to show success.
            clearDraftCache()
            sendUiAction(OwnerSurveySelfNominationUiAction.SubmitSuccess)
        }
    }

    /**统一分发页面内的所有用户操作事件，并转交给对应的处理函数。*/
    fun onEvent(event: OwnerSurveySelfNominationEvent) {
        // Order matters: each handler returns true for the events it takes, and the first true
        // ends the chain. Anything no Boolean handler claims falls through to
        // handleDraftAndSubmitEvent.
        when {
            handleLoadAndNavigationEvent(event) -> Unit
            handleFormInputEvent(event) -> Unit
            handleDialogAndImageEvent(event) -> Unit
            else -> handleDraftAndSubmitEvent(event)
        }
    }

    /**
     * The category string is sent both when loading config and when submitting. The draft key is
     * shared by the read, save and clear methods. The image cap applies to both picking and draft
     * restore.
     */
    private companion object {
        /** 自己推荐。 */
        const val CATEGORY_SELF_NOMINATE: String = "self_nominate"

        /** 最多可选图片数量。 */
        const val MAX_IMAGE_COUNT: Int = 2

        /** 自己推荐缓存。 */
        const val SELF_NOMINATION_DRAFT_KEY: String = "owner_survey_self_nomination_draft"

        /** 手机号。 */
        val CHINA_MAINLAND_PHONE_REGEX: Regex = Regex("^1\\d{10}$")
    }
}
