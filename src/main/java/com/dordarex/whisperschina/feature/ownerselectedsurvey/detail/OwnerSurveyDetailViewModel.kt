/*
 * Loads a single owner survey feedback entry by id from the WCCS service and exposes it to the
 * screen as a StateFlow of UI state. setFeedbackId must run before OnPageLoaded or OnRetryClicked
 * reaches onEvent; otherwise the load ends at once in an error state. queryDetail launches a
 * coroutine that sets loading, calls the service, and then writes either an error state or the
 * mapped content. mapToContent turns blank strings into null or empty values, joins province and
 * city, caps the image list, and decrypts the contact phone only for self-nominated entries.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.detail

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ResourceProvider
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.ConciergeFeedbackDetailBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.StringResources

/**
 * secretKeyRepository defaults to null; without it no phone is decrypted, and the raw stored phone
 * value is shown instead.
 */
class OwnerSurveyDetailViewModel(
    private val wccsService: IWCCSService,
    private val resourceProvider: ResourceProvider,
    private val secretKeyRepository: ISecretKeyRepository? = null,
) : BaseViewModel() {

    private companion object {
        /**
         * Caps imageUrls after blank entries are removed; five URLs with one blank give the first
         * two non-blank ones.
         */
        const val MAX_IMAGE_COUNT = 2
    }

    /**
     * Kept outside the UI state, so it is read only when a query starts; a null or blank value
     * yields the invalid-id error.
     */
    private var feedbackId: String? = null

    private val _state = MutableStateFlow(OwnerSurveyDetailUiState())
    val state: StateFlow<OwnerSurveyDetailUiState> = _state

    fun setFeedbackId(feedbackId: String) {
        this.feedbackId = feedbackId
    }

    // Only self-nominated entries carry an encrypted phone number.
    private suspend fun decryptPhoneIfNeeded(category: String?, phoneNo: String?): String? {
        // A category of "self_nominate" with phone "abc" goes on to decryption, while any other
        // category returns null before the key is queried.
        if (category != "self_nominate" || phoneNo.isNullOrBlank()) {
            return null
        }
        // A missing repository or a null key returns null, so mapToContent falls back to the
        // undecrypted phone text.
        val secretKey = secretKeyRepository?.querySecretKey() ?: return null
        return AesUtil.decrypt(phoneNo, secretKey)
    }

    private suspend fun mapToContent(detail: ConciergeFeedbackDetailBean?): OwnerSurveyDetailContent? {
        if (detail == null) {
            return null
        }
        val category = detail.category ?: ""
        val decryptedPhone = decryptPhoneIfNeeded(detail.category, detail.contactPhoneNo)
        val province = detail.province?.trim()?.takeIf { it.isNotBlank() }
        val city = detail.city?.trim()?.takeIf { it.isNotBlank() }
        // Province "Guangdong" and blank city give "Guangdong"; both present give
        // "Guangdong/Shenzhen"; neither gives an empty string.
        val regionText = listOfNotNull(province, city).joinToString("/")
        return OwnerSurveyDetailContent(
            category = category,
            cityText = regionText,
            tagTitle = detail.conciergeTag ?: "",
            benefitName = detail.benefitDescription ?: "",
            contactUserName = detail.contactUserName?.trim()?.takeIf { it.isNotBlank() },
            contactPhoneNo = decryptedPhone?.trim()?.takeIf { it.isNotBlank() }
                ?: detail.contactPhoneNo?.trim()?.takeIf { it.isNotBlank() },
            exclusiveBenefits = detail.exclusiveBenefits?.trim()?.takeIf { it.isNotBlank() },
            reason = detail.reason ?: "",
            imageUrls = detail.imageUrlList?.filter { it.isNotBlank() }?.take(MAX_IMAGE_COUNT) ?: emptyList(),
            createTime = detail.createTime
        )
    }

    private fun queryDetail(retry: Boolean = false) {
        // orEmpty makes null and blank ids take the same path, and no coroutine is launched for
        // them.
        val currentFeedbackId = feedbackId.orEmpty()
        if (currentFeedbackId.isBlank()) {
            _state.update {
                it.copy(
                    loading = false,
                    error = resourceProvider.getString(StringResources.owner_survey_detail_invalid_feedback_id),
                    viewStatus = ViewLoadStatus.ERROR
                )
            }
            return
        }

        viewModelScope.launch {
            // Clears any earlier error so a retry does not show the old message while the request
            // is loading.
            _state.update { it.copy(loading = true, error = null) }

            val result = wccsService.queryConciergeFeedbackById(currentFeedbackId)
            if (!result.isSuccess) {
                val errorMsg = result.errorMsg
                _state.update {
                    it.copy(
                        loading = false,
                        error = errorMsg,
                        viewStatus = ViewLoadStatus.ERROR,
                        imagePreviewIndex = null
                    )
                }
                // The toast appears only on retry; the first load reports failure through the
                // ERROR view status alone.
                if (retry) {
                    sendUiAction(OwnerSurveyDetailUiAction.ShowToast(errorMsg))
                }
                return@launch
            }

            val detail = result.data?.data
            // A successful response with no data maps to null, which gives the EMPTY status rather
            // than SUCCESS.
            val content = mapToContent(detail)
            // Each successful load hides the phone again and closes any open image preview.
            _state.update {
                it.copy(
                    loading = false,
                    viewStatus = if (content == null) ViewLoadStatus.EMPTY else ViewLoadStatus.SUCCESS,
                    detail = content,
                    isPhoneVisible = false,
                    imagePreviewIndex = null
                )
            }
        }
    }

    private fun queryDetailIfNeeded() {
        // Skips reloading after a success and avoids a second request while one is in flight;
        // OnRetryClicked calls queryDetail directly and bypasses this check.
        if (_state.value.viewStatus == ViewLoadStatus.SUCCESS || _state.value.loading) {
            return
        }
        queryDetail()
    }

    private fun trackOpenImageViewer() {
        // Nothing is tracked while no content has loaded.
        val detail = _state.value.detail ?: return
        OwnerSelectedSurveyCountly.openImageViewer(
            viewName = "concierge:ownerSurveyDetail",
            isSelfNomination = detail.isSelfNominate
        )
    }

    fun onEvent(event: OwnerSurveyDetailEvent) {
        when (event) {
            OwnerSurveyDetailEvent.OnPageLoaded -> {
                queryDetailIfNeeded()
            }

            OwnerSurveyDetailEvent.OnBackClicked -> {
                viewModelScope.launch {
                    sendUiAction(OwnerSurveyDetailUiAction.NavigateBack)
                }
            }

            OwnerSurveyDetailEvent.OnRetryClicked -> {
                queryDetail(true)
            }

            OwnerSurveyDetailEvent.OnPhoneVisibilityClicked -> {
                _state.update { it.copy(isPhoneVisible = !it.isPhoneVisible) }
            }

            is OwnerSurveyDetailEvent.OnImagePreviewClicked -> {
                // The index is stored as given, without checking it against imageUrls, and then
                // the viewer opening is tracked.
                _state.update { it.copy(imagePreviewIndex = event.index) }
                trackOpenImageViewer()
            }

            OwnerSurveyDetailEvent.OnImagePreviewDismissed -> {
                _state.update { it.copy(imagePreviewIndex = null) }
            }
        }
    }
}
