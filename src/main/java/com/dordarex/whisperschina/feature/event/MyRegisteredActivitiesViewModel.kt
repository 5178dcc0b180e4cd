/*
 * Pages the user's own activity registrations from the event repository and lets the screen patch
 * one loaded entry's status in place. requestData fetches a page keyed by the lastUpdateTime held
 * in the PagingViewModel base and hands the response's lastUpdateTime back inside
 * PagingRequestData, while updateRegisterStatus edits the already loaded dataList.
 */
package com.dordarex.whisperschina.feature.event

import com.dordarex.whisperschina.core.base.pagingsource.PagingRequestData
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.service.wcontentcs.model.MyRegisteredActivitiesItemModel
import com.dordarex.whisperschina.service.wcontentcs.model.MyRegisteredActivitiesListModel
import com.dordarex.whisperschina.service.wcontentcs.model.RegisterStatus

class MyRegisteredActivitiesViewModel(
    private val eventRepository: IEventRepository
) : PagingViewModel<MyRegisteredActivitiesItemModel, MyRegisteredActivitiesListModel>() {

    override suspend fun requestData(): PagingRequestData<MyRegisteredActivitiesItemModel, MyRegisteredActivitiesListModel> {
        val resource = eventRepository.queryMyRegistrationList(pageSize = PAGE_SIZE, lastUpdateTime = lastUpdateTime)
        return if (resource.isSuccess) {
            // A successful response with no registration list yields an empty page rather than
            // null.
            val content = resource.data?.data?.registrationList ?: emptyList()
            return PagingRequestData(content, resource.data?.data?.lastUpdateTime, resource)
        } else {
            // On failure the page is empty with a null next key, and the resource is still passed
            // along.
            PagingRequestData(emptyList(), null, resource)
        }
    }

    fun updateRegisterStatus(registerId: String, registerStatus: RegisterStatus) {
        val index = dataList.indexOfFirst {
            it.registrationId == registerId
        }
        if (index != -1) {
            val currentItem = dataList.getOrNull(index)
                ?: return
            // Replaces the item with a copy that changes only registrationStatus; an unknown
            // registerId leaves the list untouched.
            val newItem = currentItem.copy(registrationStatus = registerStatus)
            dataList[index] = newItem
        }
    }


}
