/*
 * Loads one dealer by its number from the dealer service and turns it into a single UI state flow
 * for a detail screen. Construction starts the fetch. When a dealer arrives, updateDealerUIState
 * picks which detail is visible, after-sales or showroom, and caches it. From that detail it
 * derives the address, phone presence, tab visibility and send-to-car location. A segment change
 * flips the OS flag and reruns the same derivation, so the phone getter reads whichever detail was
 * last chosen.
 */
package com.dordarex.whisperschina.home.garage.dealer

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.extensions.getFullAddress
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerDetailCardUiState
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.DealerDetail
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.StringIds
import androidx.lifecycle.MutableLiveData

class DealerDetailViewModel(
    defaultOS: Boolean,
    private val dealerNo: String,
    private val dealerService: IDealerService
) : BaseViewModel() {
    private var _dealer: Dealer? = null
    /**
     * Read by getDealerLocationParam and getPhoneNumber, so it must be assigned before either
     * runs; it stays null until a dealer loads.
     */
    private var _visibleDealerDetail: DealerDetail? = null
    private val _uiState = MutableStateFlow(DealerDetailUiState())
    var uiState: StateFlow<DealerDetailUiState> = _uiState.asStateFlow()

    private var _isOS: Boolean = defaultOS

    var loading = MutableLiveData(false)

    init {
        findDealerDetail()
    }

    /**
     * Returns null when the visible detail has no address; otherwise joins the address with spaces
     * and uses empty strings for a missing name or address.
     */
    private fun getDealerLocationParam(): SendToCarLocationParams? {
        val visibleDetail = _visibleDealerDetail?.address ?: return null
        val address = _visibleDealerDetail?.address?.getFullAddress(false, " ") ?: ""
        val dealerName = getDealerName() ?: ""
        return SendToCarLocationParams.buildSFDealerDetailParam(dealerName, address, visibleDetail)
    }

    private fun updateDealerUIState() {
        var visibleDealerDetail: DealerDetail? = null
        var segmentItemNameId: Int? = null
        var showDealerSelector = false

        // With both details, the tab shows and _isOS chooses between them; with only
        // showroomDetails, it shows with the showroom label and no tab; with neither, the card
        // gets nulls and false.
        if (_dealer?.aftersalesDetails != null && _dealer?.showroomDetails != null) {
            visibleDealerDetail = if (_isOS) _dealer?.aftersalesDetails else _dealer?.showroomDetails
            showDealerSelector = true
        } else if (_dealer?.aftersalesDetails != null) {
            visibleDealerDetail = _dealer?.aftersalesDetails
            segmentItemNameId = StringIds.dealer_segment_os
        } else if (_dealer?.showroomDetails != null) {
            visibleDealerDetail = _dealer?.showroomDetails
            segmentItemNameId = StringIds.dealer_segment_showroom
        }

        // Set before getDealerLocationParam, which reads this field rather than the local.
        _visibleDealerDetail = visibleDealerDetail
        val sendToCarLocationParams = getDealerLocationParam()
        val addressText = visibleDealerDetail?.address?.getFullAddress()
        val phoneNumberVisible = visibleDealerDetail?.phone != null

        val detailCardUiState = DealerDetailCardUiState(
            fullAddress = addressText,
            dealerTypResId = segmentItemNameId,
            phoneExist = phoneNumberVisible
        )

        // Clearing exception keeps an earlier load failure from lingering after a successful
        // update.
        _uiState.update {
            it.copy(
                dealerName = _dealer?.getPreferredCompanyName() ?: "",
                showTab = showDealerSelector,
                locationParams = sendToCarLocationParams,
                exception = null,
                isOS = _isOS,
                dealerCardUiState = detailCardUiState
            )
        }
    }

    fun findDealerDetail() {
        viewModelScope.launch {
            val dealer = dealerService.findDealer(dealerNo)
            // On null, only the exception is set; any dealer already loaded stays cached.
            if (dealer != null) {
                _dealer = dealer
                updateDealerUIState()
            } else {
                // Handle error case
                _uiState.update { it.copy(exception = Exception()) }
            }
        }
    }

    fun getDealerName(): String? {
        return _dealer?.getPreferredCompanyName()
    }

    fun getPhoneNumber(): String? {
        return _visibleDealerDetail?.phone
    }

    fun onDealerSegmentChange(index: Int) {
        // Index 0 selects after-sales and any other index selects showroom; this only changes the
        // shown detail when both exist.
        _isOS = index == 0
        updateDealerUIState()
    }
}
