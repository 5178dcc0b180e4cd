/*
 * Loads the inspiration homepage sections, showing a locally cached copy first and hiding feedback
 * once it has been closed often enough. queryDataWithCache fills sections from the JSON cache only
 * when none are held, then calls requestData. requestData fetches from the service, drops
 * concierge sections and unwanted feedback, caches the result without feedback, and publishes it
 * through loadStatus and a LoadDataSuccess action. closeFeedback and shouldDisplayFeedback share a
 * close counter per feedback in localStorage, plus the FeedbackObject.isClosed flag. feedBackClick
 * sends a thumb rating and reports the outcome through thumbStatus and InspirationAction.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.feature.homepage.bean.ContentSectionBean
import com.dordarex.whisperschina.feature.homepage.bean.ContentSectionType
import com.dordarex.whisperschina.feature.homepage.bean.FeedbackThumbRequest
import com.dordarex.whisperschina.feature.homepage.bean.LayoutFeedbackBody
import com.dordarex.whisperschina.feature.homepage.bean.ThumbStatus
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import com.dordarex.whisperschina.feature.homepage.utils.FeedbackObject
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BaseSectionViewModel
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import kotlinx.coroutines.launch
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.MutableLiveData

/**
 * Sections whose contentSection equals this value are dropped in requestData before caching and
 * display.
 */
private const val CONCIERGE_SECTION = "concierge"

class InspirationViewModel(
    private val service: IRRHomePageService,
    private val localStorage: ILocalStorage,
) : BaseSectionViewModel<ContentSectionBean>() {

    companion object {
        /**
         * Prefix of the localStorage key that counts how many times a given feedback was closed.
         */
        const val FeedbackCloseNumberKey = "feedbackCloseNumberKey"
        const val HomePageSectionKey = "homePageSection"

        // Clear the cached homepage sections
        fun cleanHomepageCache() {
            WhispersApplication.appContext?.also {
                SharedPreferenceUtil.remove(it, HomePageSectionKey)
            }
        }
    }

    /**
     * Starts at DEFAULT and changes only after the service accepts a thumb rating in
     * feedBackClick.
     */
    val thumbStatus = MutableLiveData(ThumbStatus.DEFAULT)

    /**
     * Appends the feedbackId, so each feedback keeps its own close counter.
     */
    private fun feedbackCloseCacheKey(feedback: LayoutFeedbackBody): String {
        return FeedbackCloseNumberKey + feedback.feedbackId
    }

    private fun filterFeedBack(
        list: List<ContentSectionBean>,
    ): List<ContentSectionBean> {
        // Only the first feedback section decides. If it should not show, removeFeedBack drops
        // every feedback section; otherwise the list is returned unchanged.
        list.firstOrNull {
            it.getContentSectionType() == ContentSectionType.Feedback
        }?.getContentSectionBody()?.let {
            if (it is LayoutFeedbackBody) {
                if (!shouldDisplayFeedback(it)) {
                    return removeFeedBack(list)
                }
            }
        }

        return list
    }

    private fun readSectionCache() {
        // A missing or non-String value counts as empty, so no cache is read.
        var cache = localStorage.getParam(HomePageSectionKey, "") as? String ?: ""
        if (cache.isNotEmpty()) {
            val tempSections: List<ContentSectionBean> = Gson().fromJson<List<ContentSectionBean>>(
                cache,
                object : TypeToken<List<ContentSectionBean>>() {}.type
            )
            sections.value = tempSections
        }
    }

    private fun removeFeedBack(
        list: List<ContentSectionBean>,
    ): List<ContentSectionBean> {
        val newList = list.toMutableList()
        newList.removeIf { it.getContentSectionType() == ContentSectionType.Feedback }
        return newList
    }

    private fun saveSectionCache(sectionList: List<ContentSectionBean>) {
        val removeFeedBack = removeFeedBack(sectionList)
        // Feedback sections are left out of the cache
        localStorage.setParam(
            HomePageSectionKey,
            Gson().toJson(removeFeedBack)
        )
    }

    private fun shouldDisplayFeedback(feedback: LayoutFeedbackBody): Boolean {
        if (FeedbackObject.isClosed) {
            return false
        }
        // Example: with reappearanceLimit 2, the feedback shows after 0 or 1 closes and is hidden
        // from the second close on. A null limit becomes 0, so that feedback never shows.
        val closeTimes = localStorage.getParam(feedbackCloseCacheKey(feedback), 0) as? Int ?: 0
        Timber.i("Feedback close action times: ${closeTimes} " +
                " feedback reappearanceLimit: ${feedback.reappearanceLimit}")
        return closeTimes < (feedback.reappearanceLimit ?: 0)
    }

    fun closeFeedback(feedback: LayoutFeedbackBody) {
        val closeTimes = localStorage.getParam(feedbackCloseCacheKey(feedback), 0) as? Int ?: 0
        localStorage.setParam(feedbackCloseCacheKey(feedback), closeTimes + 1)
        // While this flag stays true, shouldDisplayFeedback rejects any feedback, not only this
        // one.
        FeedbackObject.isClosed = true
        val currentSections = sections.value ?: listOf()
        // Drops every feedback section from the sections currently held, not just the closed one.
        updateSections(removeFeedBack(currentSections))
    }

    fun feedBackClick(status: ThumbStatus, feedback: LayoutFeedbackBody) {
        viewModelScope.launch {
            val result = service.thumbFeedBack(
                FeedbackThumbRequest(feedback.feedbackId ?: 0, status)
            )
            // On failure thumbStatus keeps its old value and only ThumbError is sent.
            if (result.isSuccess) {
                thumbStatus.postValue(status)
                sendUiAction(InspirationAction.ThumbSuccess(status))
            } else {
                sendUiAction(InspirationAction.ThumbError)
            }
        }
    }

    sealed class InspirationAction : UiAction {
        data class ThumbSuccess(val status: ThumbStatus) : InspirationAction()
        data object ThumbError : InspirationAction()
    }

    fun queryDataWithCache() {
        // Returns early when sections are already held, so neither the cache nor the service is
        // queried again.
        if (!sections.value.isNullOrEmpty()) {
            return
        }
        // When a non-empty cache is loaded here, the following requestData finds sections and
        // reports loading with noData false.
        readSectionCache()
        requestData(false)
    }

    fun requestData(pullDown: Boolean) {
        // noData lets the view tell a first load from a refresh over existing sections. Set at
        // once, as the success below is, so a quick answer is never followed by a late loading.
        loadStatus.value = LoadStatusLoading(sections.value.isNullOrEmpty())
        viewModelScope.launch {
            val result = service.queryHomePage()
            if (result.isSuccess) {
                result.data?.data?.sectionList?.let { datas ->
                    val filterDatas = filterFeedBack(datas).filter {
                        it.contentSection != CONCIERGE_SECTION
                    }
                    saveSectionCache(filterDatas)
                    sections.value = filterDatas
                    loadStatus.value = LoadStatusSuccess
                    sendUiAction(BaseSectionViewModel.BaseSectionAction.LoadDataSuccess(pullDown))
                } ?: kotlin.run {
                    // A success without a section list is treated as an error, and sections stay
                    // as they were.
                    loadStatus.postValue(
                        LoadStatusError(sections.value.isNullOrEmpty(), result.exception)
                    )
                }
            } else if (!result.isTokenExpiredError()) {
                // A token-expired failure posts no error here; other failures do, with noData
                // taken from the sections still held.
                loadStatus.postValue(LoadStatusError(sections.value.isNullOrEmpty(), result.exception))
            }
        }
    }

    override fun updateSectionVisibleIndex(index: Int) {
        var newIndex = index
        // Skip past a feedback section to the one after it
        if (sections.value?.getOrNull(index)?.getContentSectionType() == ContentSectionType.Feedback) {
            // Example: if index 2 holds a feedback section, index 3 is reported instead.
            newIndex += 1
        }
        // Skips the base update when the adjusted index is already the visible one.
        if (newIndex == sectionVisibleIndex.value) {
            return
        }
        super.updateSectionVisibleIndex(newIndex)
    }
}
