/*
 * Fetches a future collection detail at most once per view model and publishes it as LiveData. It
 * emits success or error UI actions for the screen to handle, and keeps the journey status last
 * set through swipeJourneyStatus.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import kotlinx.coroutines.launch

class OrderReviewViewModel(private val garageRepository: IGarageRepository) : BaseViewModel() {

    private val _futureCollection = MutableLiveData<FutureCollectionDetail?>()
    val futureCollection = _futureCollection as LiveData<FutureCollectionDetail?>

    var currentOrderJourneyStatus: Int? = null

    fun getFutureCollectionDetail(opportunityId: String?, retry: Boolean = false) {
        // Once a detail has been stored, later calls return without a request, retries included.
        if (_futureCollection.value != null) return
        viewModelScope.launch {
            // A null id becomes an error action and never reaches the repository.
            if (opportunityId == null) {
                sendUiAction(VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailError(IllegalArgumentException("opportunityId is empty"), null))
                return@launch
            }
            val result = garageRepository.getFutureCollectionDetail(opportunityId)
            // Both a successful result and a non-null payload are required. A successful response
            // with no payload falls into the error branch.
            if (result.isSuccess && result.data?.data != null) {
                _futureCollection.value = result.data?.data
                sendUiAction(VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailSuccess)
            } else {
                // A retry only shows a toast with the message. A first attempt emits the error
                // action carrying the exception.
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(result.errorMsg))
                } else {
                    sendUiAction(
                        VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailError(
                            result.exception, result.errorMsg
                        )
                    )
                }
            }
        }
    }

    fun swipeJourneyStatus(status: Int?) {
        currentOrderJourneyStatus = status
    }
}
