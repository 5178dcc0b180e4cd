/*
 * Loads pages of concierge feedback history for the paging base class, using lastUpdateTime as the
 * cursor. A successful response gives the page items and the next cursor. A failed one gives no
 * items and a null cursor. Either way, the raw response is passed on as resource.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.history

import com.dordarex.whisperschina.core.base.pagingsource.PagingRequestData
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.OwnerSurveyHistoryItemBean
import com.dordarex.whisperschina.service.wccs.model.OwnerSurveyHistoryListBean

class OwnerSurveyHistoryViewModel(
    private val service: IWCCSService
) : PagingViewModel<OwnerSurveyHistoryItemBean, OwnerSurveyHistoryListBean>() {
    override suspend fun requestData(): PagingRequestData<OwnerSurveyHistoryItemBean, OwnerSurveyHistoryListBean> {
        // Asks for 10 items after the current lastUpdateTime cursor.
        val res = service.queryConciergeFeedbackList(10, lastUpdateTime)
        return if (res.isSuccess) {
            PagingRequestData(
                items = res.data?.data?.feedbackList ?: emptyList(),
                lastUpdateTime = res.data?.data?.lastUpdateTime,
                resource = res
            )
        } else {
            PagingRequestData(
                items = emptyList(),
                lastUpdateTime = null,
                resource = res
            )
        }
    }
}
