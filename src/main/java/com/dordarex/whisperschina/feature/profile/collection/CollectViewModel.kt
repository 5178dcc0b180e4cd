/*
 * Loads the user's liked or favourited contents page by page, using lastUpdateTime as the cursor
 * for the next page. firstRequest starts loading only once. loadMore continues from the saved
 * cursor, and retry starts over from the first page. Each page is appended to the list held in
 * contents. The outcome is reported both as a UI action and through loadState. isLike selects
 * which action type is queried, so it should be set before firstRequest.
 */
package com.dordarex.whisperschina.feature.profile.collection

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.ContentActionType
import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryContentByActionBean
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

internal class CollectViewModel(private val service: IWContentCSRemoteDataSource) : BaseViewModel() {
    var mLastUpdateTime: Long? = null

    val contents = MutableLiveData<MutableList<FavoriteBean>>()
    val loadState = MutableLiveData<LoadMoreStatus>(LoadMoreStatus.IDLE)

    sealed class CatContentAction : UiAction {
        data class ContentListSuccess(val count: Int): CatContentAction()
        data class ContentListEmpty(val result: String) : CatContentAction()
        data class ContentListError(val exception: Exception?) : CatContentAction()
    }

    /**
     * A null lastUpdateTime asks for the first page. LOADING is set right away, on the calling
     * thread, so that loadMore is blocked while the request runs.
     */
    private fun request(lastUpdateTime: Long?) {
        viewModelScope.launch {
            loadState.value = LoadMoreStatus.LOADING
            service.queryContentsByAction(lastUpdateTime, PageSize, if(isLike) ContentActionType.like else ContentActionType.favorite).let { result ->
                if (result.isSuccess()) {
                    val data: QueryContentByActionBean? = result.data?.data
                    val list = data?.dataList ?: arrayListOf()
                    // Stored as the cursor for the next page. If it is null, loadMore will not
                    // request anything more.
                    mLastUpdateTime = data?.lastUpdateTime

                    // Appends to the same list object and posts it again, so observers receive
                    // that same mutable list.
                    val value = contents.value ?: arrayListOf()
                    value.addAll(list)
                    contents.postValue(value)
                    // Checks the total size, not the page size, so only an empty list overall is
                    // reported as empty.
                    if(getContentSize() == 0) {
                        sendUiAction(CatContentAction.ContentListEmpty(""))
                    } else {
                        sendUiAction(CatContentAction.ContentListSuccess(list.size))
                    }
                    // A short page marks the end: 7 < 10 gives FINISH, while exactly 10 gives
                    // IDLE, which allows one more request.
                    loadState.postValue(if(list.size < PageSize) LoadMoreStatus.FINISH else LoadMoreStatus.IDLE)
                } else {
                    // When items are already shown, only the footer turns to ERROR. With no items,
                    // an error action is sent instead.
                    if(getContentSize() > 0) {
                        loadState.postValue(LoadMoreStatus.ERROR)
                    } else {
                        sendUiAction(CatContentAction.ContentListError(result.exception))
                        loadState.postValue(LoadMoreStatus.IDLE)
                    }
                }
            }
        }
    }

    var firstLoad: Boolean = true
    var isLike: Boolean = false
    fun firstRequest() {
        if(!firstLoad) return
        firstLoad = false
        // Set at once, not posted, so that a quick answer adds its page to this list and counts it.
        contents.value = arrayListOf()
        request(null)
    }

    fun getContentSize(): Int {
        return contents.value?.size ?: 0
    }

    fun loadMore() {
        // Does nothing while a request is running, after the last page, or when no cursor has been
        // saved yet.
        if(loadState.value == LoadMoreStatus.FINISH || loadState.value == LoadMoreStatus.LOADING) return
        val lastTime = mLastUpdateTime
        lastTime?.let { request(it) }
    }

    fun retry() {
        // Leaves firstLoad unchanged and requests from the first page again.
        contents.value = arrayListOf()
        request(null)
    }

    fun insert(model: FavoriteBean, isLike: Boolean = false) {
        if(isLike != this.isLike) return
        // Adds the item in place, only when the list's kind matches, without posting a new value.
        contents.value?.add(0, model)
    }

    fun remove(contentId: Long, isLike: Boolean = false) {
        if(isLike != this.isLike) return
        // Items whose contentId is null are never removed.
        contents.value?.removeIf { data -> data.contentId != null && data.contentId == contentId }
    }

    companion object {
        const val PageSize = 10
    }
}
