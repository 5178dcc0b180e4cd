/*
 * Supplies a paged stream of category content. A Pager builds a new CatContentDataSourceV2 from
 * the injected service and the current category id each time a paging source is needed. The flow
 * is cached in viewModelScope, so its collectors share pages already loaded. setCategory only
 * stores the id, so the new category applies only to the next paging source the factory creates.
 * The CatContentAction types and the integer status codes in the companion describe the loading
 * state.
 */
package com.dordarex.whisperschina.home.homepage.category

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.homepage.category.datasource.CatContentDataSourceV2
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.network.service.CatContentListService
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.MutableLiveData

class ExploreViewModel(
    private val service: CatContentListService
) : BaseViewModel() {

    /**
     * The first load gets a null key.
     */
    private val initPage = null
    private val pageSize = 10
    private var categoryId = 1001
    var loadRequestStatus = MutableLiveData<Int>()

    /**
     * initialLoadSize equals pageSize, so the first load fetches 10 items rather than Paging's
     * default of three pages. With prefetchDistance 3, the next page is requested once the list is
     * within 3 items of its end.
     */
    var catContentListData: Flow<PagingData<CatContentBean>> = Pager(
        config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = 3,
            enablePlaceholders = false,
            initialLoadSize = pageSize,
        ),
        initialKey = initPage,
        pagingSourceFactory = { createPagingSource() }
    ).flow.cachedIn(viewModelScope)

    private fun createPagingSource(): CatContentDataSourceV2 {
        return CatContentDataSourceV2(service, categoryId, ::sendUiAction)
    }

    fun setCategory(categoryId: Int) {
        this.categoryId = categoryId
    }

    sealed class CatContentAction : UiAction {
        object ContentListLoading : CatContentAction()
        data class ContentListSuccess(val lastUpdateTime: Long?, val count: Int?) :
            CatContentAction()

        data class ContentListError(val lastUpdateTime: Long?, val exception: Exception?) :
            CatContentAction()

        data class ContentCacheList(val data: List<CatContentBean>) : CatContentAction()

    }

    companion object {
        // 数据加载中
        const val loading = 11

        // 数据加载成功
        const val load_success = 12

        // 无网络
        const val load_fail_no_network = 13

        // 数据加载失败
        const val load_fail_error = 14

        // 未加载
        const val unload = 10
    }
}
