package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.homepage.bean.ContentBean
import com.dordarex.whisperschina.feature.homepage.datasource.ContentListDataSource
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import kotlinx.coroutines.flow.Flow

class ContentListViewModel(val service: IRRHomePageService) : BaseViewModel() {
    companion object {
        // Load request states
        const val unload = 10
        const val loading = 11
        const val load_success = 12
        const val load_fail_no_network = 13
        const val load_fail_error = 14
    }

    sealed class CatContentAction : UiAction {
        data class ContentListSuccess(
            val lastUpdateTime: Long?,
            val count: Int?,
            val contentType: String?
        ) :
            CatContentAction()

        data class ContentListError(val lastUpdateTime: Long?, val exception: Exception?) :
            CatContentAction()

        object ContentListEmpty : CatContentAction()
        object ContentListLoading : CatContentAction()
    }

    /**
     * With a null initial key, the first load starts without a page key, and the data source
     * decides which page that is.
     */
    private val initPage = null

    private val pageSize = 10

    /**
     * Read only when a new paging source is built, so a change applies after the current source is
     * invalidated or refreshed, not to pages already loaded.
     */
    var contentTypeId = 1001L

    private fun createFlow(service: IRRHomePageService): Flow<PagingData<ContentBean>> {

        return Pager(
            PagingConfig(
                // Number of items loaded per page.
                pageSize = pageSize,
                // The distance from the end of the currently loaded data to trigger the prefetch.
                prefetchDistance = 3,
                enablePlaceholders = false,
                // The number of data items requested in the initial load request.
                initialLoadSize = pageSize
            ),
            initialKey = initPage,
        ) {
            // A new paging source is created for each load; UI actions it reports are forwarded to the view model.
            ContentListDataSource(service, contentTypeId) {
                sendUiAction(it)
            }
        }.flow
    }

    var loadRequestStatus = MutableLiveData<Int>()


    /**
     * Built once per view model. cachedIn keeps loaded pages in viewModelScope, so new collectors,
     * such as a recreated screen, reuse them instead of reloading.
     */
    var contentListData: Flow<PagingData<ContentBean>> =
        createFlow(service).cachedIn(viewModelScope)

}
