/*
 * Exposes a paged stream of concierge orders. A Pager builds it from an OrderListContentDataSource
 * and caches it in the view model's scope. The nested UI action types carry the list's loading,
 * success and error states.
 */
package com.dordarex.whisperschina.home.concierge.order.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.bean.ConciergeOrderBean

import kotlinx.coroutines.flow.Flow

class OrderListViewModel(
    private val service: OrderListContentService
): BaseViewModel(){
    private val pageSize = 10
    private val initPage = 1

    /**
     * Pages hold 10 items and start at key 1, and the next load begins 3 items before the loaded
     * end. Each new data source receives sendUiAction so it can post actions. cachedIn keeps pages
     * already loaded for observers that collect again.
     */
    var catContentListData: Flow<PagingData<ConciergeOrderBean>> = Pager(
        config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = 3,
            enablePlaceholders = false,
            initialLoadSize = pageSize
        ),
        initialKey = initPage,
        pagingSourceFactory = { OrderListContentDataSource(service, this::sendUiAction) }
    ).flow.cachedIn(viewModelScope)


    sealed class OrderListUIAction: UiAction {
        object ContentListLoading : OrderListUIAction()
        data class ContentListSuccess(val page: Int?, val count:Int): OrderListUIAction()
        data class ContentListError(val errorMessage: String?, val page: Int?) : OrderListUIAction()
    }
}
