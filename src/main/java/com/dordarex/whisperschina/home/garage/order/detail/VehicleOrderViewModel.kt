/*
 * Holds one future-collection order detail and runs the confirm, decline and dealer-lookup calls
 * for it. orderConfirm and decline both send an OrderConfirmationRequest through the garage
 * repository and report the result as OrderConfirmAction UI actions; confirm also posts a button
 * status. updateFutureCollection swaps in a new detail and flags whether its journey changed,
 * which getDisplayJourneyStatus combines with lastCardPosition to pick the status to show.
 * findDealer publishes the matching dealer, or null.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmStatus
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmationRequest

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VehicleOrderViewModel(
    private var futureCollection: FutureCollectionDetail?,
    private val garageRepository: IGarageRepository,
    private val dealerService: IDealerService,
) : BaseViewModel() {
    /**
     * Each orderConfirm call cancels the previous job, so one confirmation runs at a time.
     */
    private var confirmOrderJob: Job? = null

    var lastCardPosition: Int? = null // before update data -> for find last update item status
    /**
     * Set by updateFutureCollection: true when the new detail's orderJourney or orderJourneyStatus
     * differs from the one it replaced.
     */
    var isOrderJourneyUpdate = false

    private val _dealer = MutableLiveData<Dealer?>()
    val dealer: LiveData<Dealer?> = _dealer

    var confirmStatus = MutableLiveData(OrderedConfirmButtonStatus.normal)

    fun saveLastCardPosition(position: Int?) {
        lastCardPosition = position
    }

    fun orderConfirm() {
        // A second tap within the 400 ms delay cancels the first before it posts loading, so only
        // the last tap sends a request.
        confirmOrderJob?.cancel()
        confirmOrderJob = viewModelScope.launch {
            // A missing detail or opportunity id ends the job without posting any button status or
            // action.
            val actualFutureCollection = futureCollection ?: return@launch
            val oppId = actualFutureCollection.opportunityId ?: return@launch
            delay(400)
            confirmStatus.postValue(OrderedConfirmButtonStatus.loading)
            val response = garageRepository.orderConfirmation(
                OrderConfirmationRequest(
                    opportunityId = oppId,
                    status = OrderConfirmStatus.CONFIRMED,
                )
            )
            // Success sends the action before the button status, and failure passes the whole
            // Resource in Error.
            if (response.isSuccess()) {
                sendUiAction(OrderConfirmAction.ConfirmSuccess)
                confirmStatus.postValue(OrderedConfirmButtonStatus.success)
            } else {
                sendUiAction(OrderConfirmAction.Error(response))
                confirmStatus.postValue(OrderedConfirmButtonStatus.error)
            }
        }
    }

    /**
     * If the job is cancelled during the delay, no request goes out and the button keeps its
     * current status.
     */
    fun stopConfirmJob() {
        confirmOrderJob?.cancel()
        confirmOrderJob = null
    }

    /**
     * This edits the held object in place; a later updateFutureCollection replaces that object.
     */
    fun updateClientOrderConfirmation(state: OrderConfirmStatus) {
        futureCollection?.clientOrderConfirmation = state
    }

    fun decline(
        status: OrderConfirmStatus,
        declineReason: String,
        declineComment: String? = null,
    ) {
        viewModelScope.launch {
            val actualDetail = futureCollection ?: return@launch
            val oppId = actualDetail.opportunityId ?: return@launch
            // Decline reports progress through the Loading action, not through confirmStatus, and
            // this job is not tracked by stopConfirmJob.
            sendUiAction(OrderConfirmAction.Loading)
            val response = garageRepository.orderConfirmation(
                request = OrderConfirmationRequest(
                    opportunityId = oppId,
                    status = status,
                    declineReason = declineReason,
                    declineComment = declineComment,
                )
            )
            if (response.isSuccess()) {
                sendUiAction(OrderConfirmAction.Declined(status))
            } else {
                sendUiAction(OrderConfirmAction.Error(response))
            }
        }
    }

    fun updateFutureCollection(futureCollection: FutureCollectionDetail?) {
        // A null detail is ignored, keeping both the old detail and the old isOrderJourneyUpdate.
        futureCollection ?: return
        // This compares against the old detail before it is replaced on the next step. For
        // example, a change of orderJourneyStatus from 2 to 3 alone sets the flag.
        isOrderJourneyUpdate =
            futureCollection.orderJourney != this.futureCollection?.orderJourney ||
                    futureCollection.orderJourneyStatus != this.futureCollection?.orderJourneyStatus
        this.futureCollection = futureCollection
    }

    fun findDealer() {
        viewModelScope.launch {
            // With no dealer number, null is published without calling the service.
            val dealerNumber = futureCollection?.dealerNumber ?: run {
                _dealer.value = null
                return@launch
            }
            // The lookup by number runs only after the guest dealer list loads successfully.
            val dealersForGuestResult = dealerService.getAllDealersForGuestV2()
            if (dealersForGuestResult.isSuccess()) {
                _dealer.value = dealerService.findDealer(dealerNumber)
            } else {
                _dealer.value = null
            }
        }
    }

    fun getDisplayJourneyStatus(): Int? {
        // Picks the first journey entry whose readStatus is not true, so null counts as unread. An
        // unread entry wins in both branches. Without one, an update returns orderJourneyStatus,
        // and otherwise a saved lastCardPosition such as 4 is returned before falling back to
        // orderJourneyStatus.
        val lastItem = futureCollection?.orderJourney?.firstOrNull { it.readStatus != true }?.journeyStatus
        return if (isOrderJourneyUpdate) {
            if (lastItem == null) {
                futureCollection?.orderJourneyStatus
            } else {
                lastItem
            }
        } else {
            if (lastItem == null) {
                lastCardPosition ?: return futureCollection?.orderJourneyStatus
            } else {
                lastItem
            }
        }
    }

    /**
     * Declined carries the exact status passed to decline.
     */
    sealed class OrderConfirmAction : UiAction {
        object Loading : OrderConfirmAction()

        data object ConfirmSuccess : OrderConfirmAction()

        data class Declined(val status: OrderConfirmStatus) : OrderConfirmAction()

        data class Error(val resource: Resource<*>) : OrderConfirmAction()

        data class ConfirmError(val resource: Resource<*>) : OrderConfirmAction()
    }
}
