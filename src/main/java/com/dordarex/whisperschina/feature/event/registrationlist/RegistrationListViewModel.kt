/*
 * Loads activity pages for one tag id through the page-number paging base class and patches the
 * status of one loaded item in place. The first page is requested on resume only while loading is
 * still IDLE.
 */
package com.dordarex.whisperschina.feature.event.registrationlist

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.pagingsource.PagingPageNoViewModel
import com.dordarex.whisperschina.core.base.pagingsource.PagingRequestData
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityListBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityListItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus

class RegistrationListViewModel(
    private val activityTagId: Int,
    private val eventRepository: IEventRepository,
) : PagingPageNoViewModel<ActivityListItemBean, ActivityListBean>() {

    companion object {
        private const val PAGE_SIZE = 10
    }

    override suspend fun requestData(): PagingRequestData<ActivityListItemBean, ActivityListBean> {
        // Each request asks for PAGE_SIZE items at the current pageNo.
        val resource = eventRepository.queryActivityList(activityTagId, PAGE_SIZE, pageNo)
        val list = if (resource.isSuccess()) {
            // A success with a null body or null contentList still yields an empty page.
            resource.data?.data?.contentList ?: emptyList()
        } else {
            emptyList()
        }
        // Only advance the page number after a successful load
        return PagingRequestData(list, null, resource, if (resource.isSuccess()) {
            pageNo + 1
        } else {
            pageNo
        }
        )
    }


    /**
     * Replaces the first item whose contentId matches with a copy that carries the new status. If
     * no item matches, nothing changes.
     */
    fun updateActivityStatus(contentId: Long, activityStatus: ActivityStatus) {
        dataList.firstOrNull {
            it.contentId == contentId
        }?.let {
            val index = dataList.indexOf(it)
            dataList[index] = dataList[index].copy(activityStatus = activityStatus)
        }
    }

    /**
     * Once any load has left IDLE, a later resume does not reload the list.
     */
    override fun viewResume() {
        if (uiState.value.viewLoadStatus == ViewLoadStatus.IDLE) {
            requestFirstPage(false)
        }
    }
}
