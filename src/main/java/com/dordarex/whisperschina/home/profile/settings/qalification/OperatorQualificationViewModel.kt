/*
 * Exposes a paged, cached stream of operator qualification items for the UI. Whenever paging needs
 * a source, the Pager builds an OperatorQualificationContentDataSource from the service and hands
 * it sendUiAction as a callback. The flow is cached in viewModelScope, so new collectors reuse
 * pages already loaded while the ViewModel lives.
 */
package com.dordarex.whisperschina.home.profile.settings.qalification

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.service.cwus.bean.OperatorQualificationContentBean
import kotlinx.coroutines.flow.Flow

class OperatorQualificationViewModel constructor(
    val service: OperatorQualificationService
): BaseViewModel() {
    sealed class OperatorUIAction: UiAction {
        data class ContentListError(
            val exception: Exception?,
            val page: Int?
        ): OperatorUIAction()
        data class ContentListSuccess(
            val page: Int?,
            val count: Int
        ): OperatorUIAction()
    }
    companion object {
        private fun createPagingSource(
            model: OperatorQualificationViewModel
        ): PagingSource<Int, OperatorQualificationContentBean> {
            return OperatorQualificationContentDataSource(
                model.service,
                model::sendUiAction
            )
        }
    }
    private val pageSize: Int = 10
    private val initPage: Int = 1
    /**
     * Keys start at 1 and pages hold 10 items. initialLoadSize equals pageSize, so the first load
     * is one page instead of Paging's default of three. The next load starts when the list comes
     * within 3 items of its end.
     */
    val qualification: Flow<PagingData<OperatorQualificationContentBean>> = Pager(
        PagingConfig(
            pageSize = pageSize,
            prefetchDistance = 3,
            enablePlaceholders = false,
            initialLoadSize = pageSize
        ),
        initialKey = initPage
    ) {
        // A new source is built on each call because a PagingSource cannot be reused after it is
        // invalidated.
        createPagingSource(this)
    }.flow.cachedIn(viewModelScope)
}
