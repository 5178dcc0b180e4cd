/*
 * Holds one paged list of notifications for a category and exposes it through LiveData, with
 * separate statuses for the page and for load-more. requestFirstPage replaces the list and
 * restarts paging. loadMore appends the next page using the continue token from the previous
 * reply. Both store their coroutine in requestJob, so a first-page request cancels a running one
 * and load-more waits while any request runs. setCategoryId should be called before requesting,
 * since the id starts at -1.
 */
package com.dordarex.whisperschina.feature.notification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.repository.notification.INotificationRespository
import com.dordarex.whisperschina.service.notification.model.NotificationBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pages through the notifications of one category, following the server's continue token, and
 * answers whether any message is unread.
 */
class NotificationViewModel(
    private val notificationRepository: INotificationRespository
) : BaseViewModel() {

    sealed class NotificationListAction : UiAction {
        data class NotificationShowToast(val message: String) : NotificationListAction()
    }

    /**
     * Stays -1 until setCategoryId is called; any request sent before then uses -1.
     */
    private var categoryId = -1
    /**
     * Token from the last reply. It is null for the first page, and a null or empty value ends
     * paging.
     */
    private var continueToken: String? = null
    private var requestJob: Job? = null
    /**
     * The working list lives here, and each change posts a copy, so observers never hold the list
     * that is being changed.
     */
    private val items = mutableListOf<NotificationBean>()

    val notifications = MutableLiveData<List<NotificationBean>>()
    val loadMoreStatus = MutableLiveData(LoadMoreStatus.IDLE)
    val viewLoadStatus = MutableLiveData(ViewLoadStatus.IDLE)
    val loading = MutableLiveData(false)

    fun setCategoryId(categoryId: Int) {
        this.categoryId = categoryId
    }

    fun requestFirstPage() {
        // Cancels any running request, including a load-more, so its result cannot append to the
        // list being replaced.
        requestJob?.cancel()
        loading.postValue(true)
        requestJob = viewModelScope.launch {
            val result = notificationRepository.queryNotificationList(categoryId, null)
            loading.postValue(false)
            if (!result.isSuccess) {
                viewLoadStatus.postValue(ViewLoadStatus.ERROR)
                return@launch
            }
            val page = result.data?.data
            // The first page replaces everything; an empty or missing page gives EMPTY.
            items.clear()
            items.addAll(page?.pageData.orEmpty())
            continueToken = page?.continueToken
            notifications.postValue(items.toList())
            viewLoadStatus.postValue(if (items.isEmpty()) ViewLoadStatus.EMPTY else ViewLoadStatus.SUCCESS)
            loadMoreStatus.postValue(nextLoadMoreStatus(page?.pageData))
        }
    }

    fun retry() {
        requestFirstPage()
    }

    /**
     * Loads the next page unless a load is running or the list is finished.
     */
    fun loadMore() {
        val status = loadMoreStatus.value
        // LOADING and FINISH stop here, while IDLE and ERROR let the next scroll try again.
        if (status == LoadMoreStatus.LOADING || status == LoadMoreStatus.FINISH) return
        if (requestJob?.isActive == true) return
        // Set directly rather than posted, so a second call on the main thread sees LOADING at
        // once.
        loadMoreStatus.value = LoadMoreStatus.LOADING
        requestJob = viewModelScope.launch {
            val result = notificationRepository.queryNotificationList(categoryId, continueToken)
            if (!result.isSuccess) {
                loadMoreStatus.postValue(LoadMoreStatus.ERROR)
                // A failed page keeps the items and the token, so the next loadMore asks for the
                // same page again.
                sendUiAction(NotificationListAction.NotificationShowToast(result.getErrorMsg()))
                return@launch
            }
            val page = result.data?.data
            items.addAll(page?.pageData.orEmpty())
            continueToken = page?.continueToken
            notifications.postValue(items.toList())
            loadMoreStatus.postValue(nextLoadMoreStatus(page?.pageData))
        }
    }

    /**
     * Paging ends when no token comes back or the page is empty. For example, ten items with token
     * "t2" give IDLE, and ten items with no token give FINISH.
     */
    private fun nextLoadMoreStatus(pageData: List<NotificationBean>?): LoadMoreStatus =
        if (continueToken.isNullOrEmpty() || pageData.isNullOrEmpty()) LoadMoreStatus.FINISH else LoadMoreStatus.IDLE

    /**
     * Marks the notification read on the server; once it succeeds the local item is marked too.
     */
    fun notificationReadOn(notificationId: String) {
        viewModelScope.launch {
            val result = notificationRepository.notificationReadOn(notificationId)
            if (!result.isSuccess) return@launch
            // An id that is no longer in the list, for example after a refresh, is left alone.
            val bean = items.firstOrNull { it.id == notificationId } ?: return@launch
            if (bean.readOn == null) {
                // The read time is set from the local clock only if the item was unread; an item
                // already read posts nothing.
                bean.readOn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                notifications.postValue(items.toList())
            }
        }
    }

    /**
     * True when the server counts at least one unread message; a failed query counts as none.
     */
    suspend fun hasNewMessage(): Boolean {
        val result = notificationRepository.queryUnreadNumber()
        return result.isSuccess && (result.data?.data?.unreadNumber ?: 0) > 0
    }
}
