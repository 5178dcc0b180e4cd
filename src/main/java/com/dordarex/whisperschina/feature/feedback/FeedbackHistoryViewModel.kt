/*
 * Feeds the paging base class with feedback history pages from the service, requesting ten entries
 * at a time and passing the base class's lastUpdateTime as the cursor.
 */
package com.dordarex.whisperschina.feature.feedback

import com.dordarex.whisperschina.core.base.pagingsource.PagingRequestData
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean
import com.dordarex.whisperschina.service.wccs.model.FeedbackListBean

/**
 * Feedback history view model
 *
 * @property service IWCCSService
 * @constructor
 */
class FeedbackHistoryViewModel(private val service: IWCCSService) :
    PagingViewModel<FeedbackItemBean, FeedbackListBean>() {

    override suspend fun requestData(): PagingRequestData<FeedbackItemBean, FeedbackListBean> {
        val feedbackListResponse = service.queryFeedbackList(
            10,
            lastUpdateTime
        )
        return if (feedbackListResponse.isSuccess()) {
            // On success, the page's entries and its lastUpdateTime are handed back together with
            // the raw response. A missing payload yields an empty list, and a failed response
            // yields an empty list with a null time; in both cases the response is still included.
            val responseData = feedbackListResponse.data?.data
            PagingRequestData(
                responseData?.feedbackList ?: emptyList(),
                responseData?.lastUpdateTime,
                feedbackListResponse
            )
        } else PagingRequestData(emptyList(), null, feedbackListResponse)
    }
}
