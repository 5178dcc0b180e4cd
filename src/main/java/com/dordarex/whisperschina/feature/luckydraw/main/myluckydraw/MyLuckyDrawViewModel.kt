/*
 * Supplies the paging base class with pages of the user's lucky draw entries. It also lets the
 * screen change one entry's status in place without fetching again.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.myluckydraw

import com.dordarex.whisperschina.core.base.pagingsource.PagingRequestData
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.UserLuckyDrawStatus

/**
 * 用户参与抽奖活动
 */

class MyLuckyDrawViewModel(
    private val service: IWContentCSRemoteDataSource
) : PagingViewModel<QueryUserDrawItemBean, QueryUserDrawBean>() {

    override suspend fun requestData(): PagingRequestData<QueryUserDrawItemBean, QueryUserDrawBean> {
        // Requests 10 items per page, starting from the cursor returned by lastUpdateTime.
        val res = service.queryUserDrawList(PAGE_SIZE, lastUpdateTime)

        // On failure the page is empty and the cursor is null. The raw response is still passed on
        // so the base class can read the error.
        return if (res.isSuccess) {
            PagingRequestData(
                items = res.data?.data?.userDrawList.orEmpty(),
                lastUpdateTime = res.data?.data?.lastUpdateTime, resource = res
            )
        } else {
            PagingRequestData(
                items = emptyList(),
                lastUpdateTime = null,
                resource = res
            )
        }
    }

    /**
     * Replaces the first entry whose orderId matches with a copy that holds the new status. An
     * unknown orderId changes nothing.
     */
    fun updateDrawStatus(orderId: String, newStatus: UserLuckyDrawStatus) {
        val index = dataList.indexOfFirst { it.orderId == orderId }
        if (index != -1) {
            dataList.getOrNull(index)?.let {
                val updatedItem = it.copy(userDrawStatus = newStatus)
                dataList[index] = updatedItem
            }

        }
    }

}
