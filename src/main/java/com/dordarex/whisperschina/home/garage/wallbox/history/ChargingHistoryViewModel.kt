/*
 * Holds the paged monthly charge-history stream and a one-way action channel for page-load
 * results. The Pager starts at page 1 with pages of 10, and each data source it creates gets the
 * service, this view model and serializedName. cachedIn keeps loaded pages alive for the view
 * model's scope. sendPageRequestAction marks pageLoaded and forwards DataSuccess or DataError
 * actions through sendUiAction.
 */
package com.dordarex.whisperschina.home.garage.wallbox.history

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.wallbox.MonthChargeHistoryVmo
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlinx.coroutines.flow.Flow

class ChargingHistoryViewModel (private val wallBoxService: IWallBoxService) : BaseViewModel() {

    var contentTypeId = 0
    /**
     * The factory reads this when each data source is created, so a change takes effect only on
     * the next invalidation.
     */
    var serializedName: String? = ""

    sealed class ChargingHistoryAction : UiAction {
        data class DataSuccess(
            val page: Int,
            val count : Int
        ) : ChargingHistoryAction()

        data class DataError(
            val page: Int
        ) : ChargingHistoryAction()
    }

    private val pageSize = 10
    private val initPage = 1

    /** Set once a page load has ended, so the cached flow replays data without a new load. */
    var pageLoaded = false
        private set

    suspend fun sendPageRequestAction(
        action: UiAction
    ){
        // pageLoaded is set before the send, so it is already true even if sendUiAction suspends
        // or throws.
        pageLoaded = true
        sendUiAction(action)
    }

    /**
     * The initial key is initPage, and prefetchDistance 3 requests the next page when a row within
     * three of the loaded end is accessed.
     */
    var monthChargeHistoryData: Flow<PagingData<MonthChargeHistoryVmo>> = Pager(
        PagingConfig(
            pageSize = pageSize,
            prefetchDistance = 3,
            enablePlaceholders = false,
            initialLoadSize = pageSize,
        ),
        initPage
    ) { MonthChargingHistoryDataSource(wallBoxService, this, serializedName) }.flow
        .cachedIn(viewModelScope)

}
