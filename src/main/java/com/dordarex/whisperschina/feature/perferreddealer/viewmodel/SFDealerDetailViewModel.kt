/*
 * Loads one dealer by number when the view model is created and turns it into state for a detail
 * screen. The isAfterSales flag picks whether after-sales or showroom details feed every derived
 * value: address, phone and type tag. queryPageInfo stores the fetched dealer in _dealer, then
 * updateDealerInfoState builds the address card and send-to-car parameters and merges them into
 * uiState. loading is true only around that sequence. The public getters read _dealer directly, so
 * they return null until a fetch has stored it.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.feature.perferreddealer.IPreferredDealerModule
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

import androidx.lifecycle.MutableLiveData
import unnamed.StringResourceIds4

class SFDealerDetailViewModel(
    private val dealerNo: String,
    private val isAfterSales: Boolean,
    private val dealerService: IDealerService,
    private val moduleInterface: IPreferredDealerModule
) : BaseViewModel() {

    /**
     * Null until findDealer returns; values derived from it then fall back to empty strings or
     * null.
     */
    private var _dealer: Dealer? = null
    private val _uiState: MutableStateFlow<OSDealerUiState> = MutableStateFlow(OSDealerUiState())
    var uiState: StateFlow<OSDealerUiState> = _uiState.asStateFlow()
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Returns null when the selected details have no address, so no send-to-car parameters are
     * offered. Otherwise it formats the address on one line with spaces and pairs it with the
     * dealer name, or with an empty name.
     */
    private fun getDealerLocationParam(): SendToCarLocationParams? {
        val address =
            get_dealerDetail()?.address ?: return null
        val addrStr = get_dealerDetail()?.address?.let {
            moduleInterface.getFullAddress(
                it,
                false,
                " "
            )
        } ?: ""
        return SendToCarLocationParams.buildSFDealerDetailParam(
            getDealerName() ?: "", addrStr, address
        )
    }

    // Details for after-sales or showroom, depending on the page mode
    private fun get_dealerDetail(): DealerDetail? {
        return if (isAfterSales) {
            _dealer?.aftersalesDetails
        } else {
            _dealer?.showroomDetails
        }
    }

    /**
     * The card uses the multi-line address form (true, newline separator), unlike the single-line
     * form built for the location parameters.
     */
    private fun updateDealerInfoState() {
        val sendParams = getDealerLocationParam()

        val addrStr = get_dealerDetail()?.address?.let {
            moduleInterface.getFullAddress(
                it,
                true,
                "\n"
            )
        } ?: ""

        // Only presence counts here, so an empty phone string still sets phoneExist.
        val workTab = get_dealerDetail()?.phone != null
        val tag = if (isAfterSales) StringResourceIds4.los_dealer_detail_type_os
        else StringResourceIds4.los_dealer_detail_type_showroom

        val locationCard = DealerDetailCardUiState(
            fullAddress = addrStr,
            dealerTypResId = tag,
            phoneExist = workTab
        )

        // copy keeps every other field of the current state unchanged.
        _uiState.update {
            it.copy(
                dealerName = _dealer?.getPreferredCompanyName() ?: "",
                dealerCardUiState = locationCard,
                locationParams = sendParams
            )
        }
    }

    fun getDealerName(): String? {
        return _dealer?.getPreferredCompanyName()
    }

    fun getDealerPhone(): String? {
        return get_dealerDetail()?.phone
    }

    init {
        queryPageInfo()
    }

    /**
     * Can be called again to refresh; each call replaces _dealer and rebuilds the card state from
     * it. viewModelScope runs on the main dispatcher, so loading can be set directly.
     */
    fun queryPageInfo() {
        viewModelScope.launch {
            loading.value = true
            // Must be stored before updateDealerInfoState, which reads the dealer through
            // get_dealerDetail.
            _dealer = dealerService.findDealer(dealerNo)
            updateDealerInfoState()
            loading.value = false
        }
    }
}
