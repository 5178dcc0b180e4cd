/*
 * Loads an H5 content detail by id, name or type page, keeps like and save flags and fetches a
 * short list of related recommendations. Each fetch runs in viewModelScope. It first sends a
 * loading action, then stores an active detail in contentDetail or sends an error action, and it
 * updates contentExistsState in uiState on every handled result. A MediatorLiveData recomputes
 * which floating message to show whenever the detail or a private trigger changes. Like, save,
 * unlike and unsave only run after a detail with a publish channel has loaded.
 */
package com.dordarex.whisperschina.home.homepage.h5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.model.bean.ContentRecommendContentListModel
import com.dordarex.whisperschina.network.service.CatContentListService
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.UserInfoStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The service is passed in by the constructor, so tests or subclasses can supply their own.
 */
open class ContentH5DetailViewModel(private val service: CatContentListService) :
    BaseViewModel() {

    // Latest content detail
    val contentDetail: MutableLiveData<ContentH5DetailBean> = MutableLiveData()

    // Current content identifiers
    var contentId: Long? = null
    var contentTypeId: Long? = null
    var conciergeTagId: Long? = null

    // Recommendation data for this content
    var recommendType: String? = null // "concierge" | "content"
    /**
     * On failure this holds an empty list, but on a success without a content list it holds null,
     * so observers can tell the two apart.
     */
    private val _recommendContents = MutableLiveData<List<ContentRecommendContentListModel>?>()
    val recommendContents: LiveData<List<ContentRecommendContentListModel>?> = _recommendContents
    var tabName: String? = null

    /**
     * Private trigger: writing any value here makes the mediator below run
     * resolveFloatingMessageType again, and the written value itself is ignored.
     */
    private val _floatingMessageEnableState: MutableLiveData<FloatMessageType> = MutableLiveData()

    /**
     * Public result that observers read; its value always comes from resolveFloatingMessageType
     * and never from a source's emitted value.
     */
    val floatingMessageEnableState: MediatorLiveData<FloatMessageType> = MediatorLiveData()

    // Status state
    val _uiState = MutableStateFlow(H5DetailUiState())
    val uiState: StateFlow<H5DetailUiState> = _uiState

    /**
     * initDetail is called from the constructor, so an override runs before the subclass's own
     * properties are set.
     */
    init {
        initDetail()
    }

    /**
     * The emitted type is ignored; postValue delivers the recomputed type on the main thread
     * later, not at once.
     */
    private fun onFloatingMessageTypeChanged(
        model: ContentH5DetailViewModel,
        type: FloatMessageType
    ) {
        model.floatingMessageEnableState.postValue(model.resolveFloatingMessageType())
    }

    /**
     * The new bean is not read; it only prompts a fresh resolution, because CTA and celebration
     * state come from stores.
     */
    private fun onContentDetailChanged(
        model: ContentH5DetailViewModel,
        bean: ContentH5DetailBean
    ) {
        model.floatingMessageEnableState.postValue(model.resolveFloatingMessageType())
    }

    /**
     * Recompute the floating message state whenever the content detail or the local state changes
     */
    open fun initDetail() {
        // A MediatorLiveData observes its sources only while it has an active observer, so
        // recomputation starts once the UI observes floatingMessageEnableState.
        floatingMessageEnableState.addSource(contentDetail) {
            onContentDetailChanged(this, it)
        }
        floatingMessageEnableState.addSource(_floatingMessageEnableState) {
            onFloatingMessageTypeChanged(this, it)
        }
        // Seeds the trigger so the first observer gets a resolved type even before any detail
        // loads.
        _floatingMessageEnableState.value = resolveFloatingMessageType()
    }

    open fun isCtaEnabled(): Boolean {
        // Any null along the page-level chain gives false.
        return PageLevelStore.getPageLevelBean()?.contentDetail?.cta?.isEnable() == true
    }

    /**
     * Get Content Detail with contentId
     */
    fun getContentH5Detail(contentId: Long?) {
        // The id is stored even when null, and a null id skips the request and sends no action at
        // all.
        this.contentId = contentId
        contentId?.let {
            viewModelScope.launch {
                sendUiAction(ContentH5DetailAction.ContentDetailLoading)

                val httpResult = service.getContentH5Detail(it)
                    if (httpResult.isSuccess) {
                        val remoteContentDetail = httpResult.data?.data
                        // Inside apply the bare name refers to the bean's contentTypeId, so the
                        // view model's field is overwritten even with null.
                        remoteContentDetail?.apply { this@ContentH5DetailViewModel.contentTypeId = contentTypeId }
                        // A null bean or null isActive falls through to the run block and is
                        // treated like inactive content.
                        remoteContentDetail?.isActive()?.let { isActive ->
                            if (isActive) {
                                contentDetail.value = remoteContentDetail
                                updateContentExists(true)
                                sendUiAction(ContentH5DetailAction.ContentDetailSuccess)
                            } else {
                                sendUiAction(ContentH5DetailAction.ContentDetailError)
                                // Content still counts as existing if an earlier load left a
                                // detail in place, so a failed reload keeps the old page.
                                updateContentExists(contentDetail.value != null)
                            }
                        } ?: run {
                            sendUiAction(ContentH5DetailAction.ContentDetailError)
                            updateContentExists(contentDetail.value != null)
                        }
                    } else if (httpResult.isWhispersBusinessError()) {
                        sendUiAction(ContentH5DetailAction.ContentDetailError)
                        updateContentExists(contentDetail.value != null)
                    } else if (httpResult.isError) {
                        updateContentExists(contentDetail.value != null)
                        // Transport failures send a NetworkError with details rather than a plain
                        // Error; if no branch matches, nothing is sent after Loading.
                        getContentFailedSendErrorAction(httpResult)
                    }
            }
        }
    }

    /**
     * Get Content Detail with name
     */
    fun getContentDetailFromName(contentName: String) {
        viewModelScope.launch {
            sendUiAction(ContentH5DetailAction.ContentDetailLoading)

            val httpResult = service.getContentH5DetailFromName(contentName)
                if (httpResult.isSuccess) {
                    val contentDetailBean = httpResult.data?.data
                    // Unlike the id-based load, contentId is taken from the response and becomes
                    // null when the body has no data.
                    contentId = contentDetailBean?.contentId
                    // contentTypeId is updated only when the response has one, so an earlier value
                    // survives.
                    contentDetailBean?.contentTypeId?.let { contentTypeId = it }

                    contentDetailBean?.isActive()?.let { isActive ->
                        if (isActive) {
                            contentDetail.value = contentDetailBean
                            updateContentExists(true)
                            sendUiAction(ContentH5DetailAction.ContentDetailSuccess)
                        } else {
                            sendUiAction(ContentH5DetailAction.ContentDetailError)
                            updateContentExists(contentDetail.value != null)
                        }
                    } ?: run {
                        sendUiAction(ContentH5DetailAction.ContentDetailError)
                        updateContentExists(contentDetail.value != null)
                    }
                } else if (httpResult.isWhispersBusinessError()) {
                    sendUiAction(ContentH5DetailAction.ContentDetailError)
                    updateContentExists(contentDetail.value != null)
                } else if (httpResult.isError) {
                    updateContentExists(contentDetail.value != null)
                    getContentFailedSendErrorAction(httpResult)
                }
        }
    }

    /**
     * Get Content Detail with type page name
     */
    fun getContentDetailFromType(type: String) {
        viewModelScope.launch {
            sendUiAction(ContentH5DetailAction.ContentDetailLoading)

            // This path changes neither contentId nor contentTypeId, so later like or recommend
            // calls use whatever was set before.
            val httpResult = service.getContentH5TypeDetail(type)
                if (httpResult.isSuccess) {
                    val contentDetailBean = httpResult.data?.data
                    contentDetailBean?.isActive()?.let { isActive ->
                        if (isActive) {
                            contentDetail.value = contentDetailBean
                            updateContentExists(true)
                            sendUiAction(ContentH5DetailAction.ContentDetailSuccess)
                        } else {
                            sendUiAction(ContentH5DetailAction.ContentDetailError)
                            updateContentExists(contentDetail.value != null)
                        }
                    } ?: run {
                        sendUiAction(ContentH5DetailAction.ContentDetailError)
                        updateContentExists(contentDetail.value != null)
                    }
                } else {
                    updateContentExists(contentDetail.value != null)
                    getContentFailedSendErrorAction(httpResult)
                }
        }
    }

    private fun getPublishChannel(): String? {
        // Returns null until an active detail is loaded, which blocks the like and save calls.
        return contentDetail.value?.publishChannel
    }

    fun disableFloatingMessage() {
        // Does nothing while the mediator has no value yet.
        floatingMessageEnableState.value?.let { type ->
            disableFloatingMessage(type)
        }
    }

    /**
     * Clears the persistent flag behind the shown message, then writes the trigger so the mediator
     * resolves again and normally moves to None.
     */
    private fun disableFloatingMessage(type: FloatMessageType) {
        if (type == FloatMessageType.LayerUpdateCelebration) {
            LayerUpdateViewModel.clearStateShowCelebrationInDetail()
        } else if (type == FloatMessageType.LayerNotOwner) {
            UserInfoStore.get().disableFloatingMessage()
        }
        _floatingMessageEnableState.value = resolveFloatingMessageType()
    }

    private fun resolveFloatingMessageType(): FloatMessageType {
        // The first match wins. With CTA enabled and a pending celebration the result is
        // LayerUpdateCelebration. With CTA enabled and no celebration it is None, even when the
        // user flag is on, because the second case needs CTA disabled.
        return when {
            isCtaEnabled() && LayerUpdateViewModel.needShowCelebrationTipInDetail() -> FloatMessageType.LayerUpdateCelebration
            !isCtaEnabled() && UserInfoStore.get().isFloatingMessageEnabled() -> FloatMessageType.LayerNotOwner
            else -> FloatMessageType.None
        }
    }

    /**
     * Depends only on the loaded bean being concierge content, not on isCtaEnabled.
     */
    fun canShowCTAButton(): Boolean = contentDetail.value?.isConcierge() == true

    /**
     * Send action when failed to get content detail
     */
    private suspend fun getContentFailedSendErrorAction(httpResult: Resource<ContentH5DetailBean>) {
        sendUiAction(
            ContentH5DetailAction.ContentDetailNetworkError(
                httpResult.exception, httpResult.errorMsg
            )
        )
    }

    /**
     * Load recommendations, leaving out the current content and keeping at most three
     */
    fun getRecommendContents() {
        viewModelScope.launch {
            // A null type is sent as "content". A missing tag or type id is sent as 0.
            val type = recommendType ?: "content"
            val httpResult = if (type == "concierge") {
                val id = conciergeTagId ?: 0L
                service.getContentRecommend(type = type, conciergeTagId = id)
            } else {
                val id = contentTypeId ?: 0L
                service.getContentRecommend(type = type, contentTypeId = id)
            }
            if (httpResult.isSuccess) {
                // Removes the current item in place before trimming. For example, ids [5, 7, 9,
                // 11] with contentId 7 become [5, 9, 11].
                httpResult.data?.data?.contentList?.removeIf {
                    it.contentId == contentId
                }
            }

            _recommendContents.value = when {
                httpResult.isSuccess -> {
                    // At most three remain after the current item is removed, so a reply of four
                    // items that include the current one still yields three.
                    val list = httpResult.data?.data?.contentList?.take(3)
                    list
                }
                else -> emptyList()
            }
        }
    }

    /**
     * Get current content like/save status
     */
    fun getSaveOrLikeInfo() {
        // Skips silently without an id; on failure or an empty body the flags keep their old
        // values.
        if (contentId != null) {
            viewModelScope.launch {
                val httpResult = service.getSaveOrLikeInfo(contentId!!)
                if (httpResult.isSuccess) {
                    if (httpResult.data?.data != null) {
                        _uiState.update { map ->
                            map.copy(
                                isSave = httpResult.data?.data?.isSave ?: 0,
                                isLike = httpResult.data?.data?.isLike ?: 0
                            )
                        }
                    }
                }
            }
        }
    }

    fun like(onSuccess: (() -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        val cid = contentId
        val chan = getPublishChannel()
        // Returns without calling either callback when no detail has loaded, so callers get no
        // feedback then.
        if (cid == null || chan == null) return
        viewModelScope.launch {
            // The flag is set only after the server confirms, so the UI does not change on
            // failure; callbacks run inside the coroutine.
            val httpResult = service.likeContent(cid, chan)
                if (httpResult.isSuccess) {
                    _uiState.update { map -> map.copy(isLike = 1) }
                    onSuccess?.invoke()
                } else if (httpResult.isError) {
                    onError?.invoke(httpResult.errorMsg)
                }
        }
    }

    fun save(onSuccess: (() -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        val cid = contentId
        val chan = getPublishChannel()
        if (cid == null || chan == null) return
        viewModelScope.launch {
            val httpResult = service.saveContent(cid, chan)
                if (httpResult.isSuccess) {
                    _uiState.update { map -> map.copy(isSave = 1) }
                    onSuccess?.invoke()
                } else {
                    onError?.invoke(httpResult.errorMsg)
                }
        }
    }

    fun unlike(onSuccess: (() -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        val cid = contentId
        val chan = getPublishChannel()
        if (cid == null || chan == null) return
        viewModelScope.launch {
            val httpResult = service.unlikeContent(cid, chan)
            if (httpResult.isSuccess) {
                _uiState.update { map ->
                    map.copy(isLike = 0)
                }
                onSuccess?.invoke()
            } else {
                onError?.invoke(httpResult.errorMsg)
            }
        }
    }

    fun unsave(onSuccess: (() -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        val cid = contentId
        val chan = getPublishChannel()
        if (cid == null || chan == null) return
        viewModelScope.launch {
            val httpResult = service.unsaveContent(cid, chan)
            if (httpResult.isSuccess) {
                _uiState.update { map ->
                    map.copy(isSave = 0)
                }
                onSuccess?.invoke()
            } else {
                onError?.invoke(httpResult.errorMsg)
            }
        }
    }

    /**
     * Update content exist state
     */
    fun updateContentExists(contentExistsState: Boolean) {
        // copy keeps the like and save flags, so only the existence flag changes.
        _uiState.update { map ->
            map.copy(
                contentExistsState = contentExistsState
            )
        }
    }

    // region ViewModel UI state

    // UI Action
    sealed class ContentH5DetailAction : UiAction {

        /**
         * Sent at the start of every detail load, whether by id, name or type.
         */
        object ContentDetailLoading : ContentH5DetailAction()

        /**
         * Sent only after an active detail has been stored in contentDetail.
         */
        object ContentDetailSuccess : ContentH5DetailAction()

        object ContentDetailEmpty : ContentH5DetailAction()

        /**
         * Sent for inactive or missing content and, on the id and name paths, for business errors.
         */
        object ContentDetailError : ContentH5DetailAction()

        /**
         * Carries the exception and error message from the failed Resource so the screen can show
         * them.
         */
        data class ContentDetailNetworkError(val exception: Exception?, val message: String?) :
            ContentH5DetailAction()
    }

    // endregion
}
