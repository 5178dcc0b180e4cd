/*
 * Loads a future-collection order detail through the garage repository, keeps the last detail it
 * loaded, works out the isMoreVisible flag from it, and records an analytics event after each
 * successful load. getFutureCollectionDetail drives the flow: it emits loading, error or success
 * UI actions, stores the result, then calls setMoreVisibility and trackTapEvent in that order. The
 * stored detail is shared state. A later failed refresh still reports success while a detail is
 * held, and orderConfirmSuccess changes that detail in place and recomputes visibility.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.getOpportunityIdSHA256
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailError
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailLoading
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailSuccess
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.service.wvcs.model.FutureStatus
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmStatus
import com.dordarex.whisperschina.service.wvcs.model.SecondaryStatus
import com.dordarex.whisperschina.store.ProfileStore
import kotlinx.coroutines.launch

class VehicleOrderEntranceViewModel(private val garageRepository: IGarageRepository) : BaseViewModel() {

  sealed class FutureCollectionDetailAction : UiAction {
    object FutureCollectionDetailLoading : UiAction
    data class FutureCollectionDetailError(
      val exception: Exception?,
      val message: String?,
    ) : UiAction
    object FutureCollectionDetailSuccess : UiAction
  }

  /**
   * Holds the detail from the last successful response. It stays null until one arrives, and it
   * becomes null again if a successful response carries no data.
   */
  private var _futureCollection: FutureCollectionDetail? = null

  private val _isMoreVisible = MutableLiveData(false)

  val futureCollection: FutureCollectionDetail? get() = _futureCollection

  val isMoreVisible: LiveData<Boolean> = _isMoreVisible

  /**
   * This is cleared after the first response whatever its outcome, so only the first request emits
   * the loading action.
   */
  private var isFirstTime = true

  // region private methods
  private fun setMoreVisibility() {
    if (futureCollection?.status == FutureStatus.ORDERED) {
      // A missing secondary status counts as ORDERED and a missing confirmation counts as UNKNOWN.
      // For example, ORDERED with COMMISSION and UNKNOWN gives false, while ORDERED with
      // COMMISSION and CONFIRMED gives true.
      val secondaryStatus = _futureCollection?.secondaryStatus ?: SecondaryStatus.ORDERED
      val clientOrderConfirmation = _futureCollection?.clientOrderConfirmation ?: OrderConfirmStatus.UNKNOWN
      _isMoreVisible.value = (secondaryStatus == SecondaryStatus.ORDERED
        || (secondaryStatus == SecondaryStatus.COMMISSION
          && clientOrderConfirmation != OrderConfirmStatus.UNKNOWN))
    } else {
      _isMoreVisible.value = false
    }
  }

  /**
   * Records one analytics event whose view name depends on the status. Any status other than the
   * four listed returns early and records nothing.
   */
  private fun trackTapEvent() {
    futureCollection?.let { collection ->
      val view = when (collection.status) {
        FutureStatus.READY -> "Enter garage:readytoPreorderedDetail"
        FutureStatus.INITIATED -> "Enter garage:preorderInitiateDetail"
        FutureStatus.PRE_ORDERED -> "Enter garage:preorderedDetail"
        FutureStatus.ORDERED -> {
          if (collection.secondaryStatus == SecondaryStatus.COMMISSION)
            "Enter garage:commissionDetail"
          else
            "Enter garage:orderedDetail"
        }

        else -> return
      }
      val builder = CountLyCommonEventBuilder(
        "orderConfirmation",
        "garage",
        "garage",
        "garage:futureCollection",
        view,
      )
      collection.modelName?.let {
        builder.addSegments("modelName", it)
      }
      collection.vehicleModelCode?.let {
        builder.addSegments("modelCode", it)
      }
      ProfileStore.profile?.layer?.let {
        builder.addSegments("User-layer", it)
      }
      // Pre-ordered details add the production date, the hashed opportunity ID and the brochure
      // flag. Ordered details add confirmation and secondary status fields only when they are not
      // in commission.
      if (collection.status == FutureStatus.PRE_ORDERED) {
        collection.productionDate?.let {
          builder.addSegments("proAllocation", it)
        }
        collection.getOpportunityIdSHA256()?.let {
          builder.addSegments("OpportunityID", it)
        }
        builder.addSegments(
          "digitalBrochTag",
          if (collection.digitalBrochureStatus == true) "yes" else "no"
        )

      } else if (collection.status == FutureStatus.ORDERED) {
        if (collection.secondaryStatus != SecondaryStatus.COMMISSION) {
          collection.clientOrderConfirmation?.let {
            builder.addSegments("confirm status", it.name)
          }
          collection.secondaryStatus?.let {
            builder.addSegments("secStatus", it.name)
          }
          collection.secondaryStatusCode?.let {
            builder.addSegments("secCode", it)
          }
        }

        collection.getOpportunityIdSHA256()?.let {
          builder.addSegments("OpportunityID", it)
        }
        builder.addSegments(
          "digitalBrochTag",
          if (collection.digitalBrochureStatus == true) "yes" else "no"
        )
      }
      builder.build().record()
    }
  }
  //endregion

  // region public methods
  fun getFutureCollectionDetail(opportunityId: String?) {
    viewModelScope.launch {
      // A null ID fails at once, without calling the repository or changing isFirstTime.
      if (opportunityId == null) {
        sendUiAction(
          FutureCollectionDetailError(
            IllegalArgumentException("opportunityId is empty"), null
          )
        )
        return@launch
      }
      if (isFirstTime) {
        sendUiAction(FutureCollectionDetailLoading)
      }
      val response = garageRepository.getFutureCollectionDetail(opportunityId)
      isFirstTime = false
      if (response.isSuccess) {
        _futureCollection = response.data?.data
        setMoreVisibility()
        trackTapEvent()
        sendUiAction(FutureCollectionDetailSuccess)
      } else {
        // When a detail is already held, a failed refresh reports success, so the screen keeps the
        // earlier data instead of showing an error.
        if (_futureCollection == null) {
          sendUiAction(
            FutureCollectionDetailError(
              response.exception,
              response.errorMsg
            )
          )
        } else {
          sendUiAction(FutureCollectionDetailSuccess)
        }
      }
    }
  }

  fun orderConfirmSuccess() {
    // Changes the held detail in place and reruns setMoreVisibility. With status ORDERED and
    // secondary status COMMISSION, this turns visibility on. When no detail is held, nothing is
    // changed and visibility becomes false.
    _futureCollection?.clientOrderConfirmation = OrderConfirmStatus.CONFIRMED
    setMoreVisibility()
  }
  // endregion
}
