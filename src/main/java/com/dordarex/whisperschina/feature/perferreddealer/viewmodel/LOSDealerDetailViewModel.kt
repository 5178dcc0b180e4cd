/*
 * Builds the detail screen state for one dealer as seen from one vehicle, combining the dealer
 * record, that vehicle's preferred dealer number and the account's garage. queryOSDealerDetail
 * runs three suspend loaders side by side on viewModelScope. Each loader writes private fields or
 * uiState, and only after all three finish does updatePreferredState work out the edit status from
 * _canEditPrefer and _preferredNo. A missing dealer shows up as an exception in uiState, while
 * failed preferred-dealer or garage queries leave the earlier field values in place.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.feature.perferreddealer.isPrimaryUser
import com.dordarex.whisperschina.feature.perferreddealer.IPreferredDealerModule
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerDetailCardUiState
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.preferreddealer.IPreferredDealerRepository
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.stc.model.SendToCarAddress
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.StringResourceIds4
import androidx.lifecycle.MutableLiveData

class LOSDealerDetailViewModel(
    private val vin: String,
    private val dealerNo: String,
    private val preferredDealerRepository: IPreferredDealerRepository,
    private val garageRepository: IGarageRepository,
    private val moduleInterface: IPreferredDealerModule,

    ) : BaseViewModel() {
    /**
     * Stays false unless the garage query succeeds and garageStore holds a telematic state for
     * vin, which makes the edit status HIDE.
     */
    private var _canEditPrefer = false
    private var _dealer: LOSDealer? = null
    /**
     * Stays null when the preferred-dealer query fails, so the dealer is then shown as not
     * preferred.
     */
    private var _preferredNo: String? = null

    private var _uiState = MutableStateFlow(OSDealerUiState())
    var uiState = _uiState.asStateFlow()

    private val _sendToCarSupportedVehicles = MutableLiveData<List<VehicleBean>>()
    val sendToCarSupportedVehicles: LiveData<List<VehicleBean>> = _sendToCarSupportedVehicles

    var loading = MutableLiveData(false)
    var loadFinish = MutableLiveData(false)

    /**
     * A missing dealer puts a bare Exception into uiState instead of throwing, and the name,
     * location and card fields keep their defaults.
     */
    private suspend fun findDealerDetail() {
        val dealer = preferredDealerRepository.queryLOSDealer(dealerNo)
        if (dealer != null) {
            _dealer = dealer
            updateDealerInfoState()
        } else {
            _uiState.update {
                it.copy(
                    exception = Exception(),
                )
            }
        }
    }

    /**
     * Returns null unless the dealer and both coordinates are present. The address here omits the
     * country and is joined with spaces.
     */
    private fun getDealerLocationParam(): SendToCarLocationParams? {
        val dealer = _dealer ?: return null
        val latitude = dealer.latitude
        val longitude = _dealer?.longitude
        if (latitude == null || longitude == null) {
            return null
        }
        val address = dealer.getFullAddress(
            needCountry = false,
            splitString = " "
        )
        val name = dealer.name ?: ""
        return SendToCarLocationParams(
            title = name,
            formattedAddress = address,
            latitude = latitude,
            longitude = longitude,
            address = SendToCarAddress(
                country = dealer.country,
                region = dealer.province,
                city = dealer.city,
                district = dealer.district,
                street = dealer.street,
            )
        )
    }

    /**
     * Forces a fresh vehicle request, and on failure returns before either the send-to-car list or
     * _canEditPrefer is set. getTelematicStates is awaited before the garageStore lookups below.
     */
    private suspend fun getVehicles() {
        val referenceAdapter = garageRepository.getVehicles(forceRequest = true)
        if (referenceAdapter.isSuccess().not()) {
            return
        }
        val vehicleBeans = referenceAdapter.data?.data ?: emptyList()
        garageRepository.getTelematicStates()
        Timber.d("vehicles: $vehicleBeans")
        // The filtered list is posted only when the module flag is on; otherwise observers receive
        // no value at all.
        if (moduleInterface.isSendToCarStatusEnabled()) {
            val sendToCarSupportedVehicles = vehicleBeans.filter { vehicle ->
                garageStore.checkSendToCarEnabledByVin(vin = vehicle.vin)
            }
            // Setting value directly relies on running on viewModelScope's main dispatcher, which
            // the async children inherit.
            _sendToCarSupportedVehicles.value = sendToCarSupportedVehicles
            Timber.w("send to car supported vehicles: $sendToCarSupportedVehicles")
        }

        // With no telematic state for vin, _canEditPrefer keeps its prior value.
        val telematicStateBean =
            garageStore.getTelematicStateByVin(vin = vin)
                ?: return

        val isTelematic = telematicStateBean.unionState == UnionState.Telematic
        val isPrimaryUser = telematicStateBean.isPrimaryUser()
        // Editing needs all three conditions: the Telematic union state, last-state-call enabled,
        // and a primary user.
        val canEditPrefer =
            isTelematic && telematicStateBean.isLastStateCallEnabled && isPrimaryUser
        _canEditPrefer = canEditPrefer
        Timber.w("can edit prefer dealer: $canEditPrefer")
    }

    /**
     * _preferredNo changes only on success, and a successful reply without a dealer number stores
     * null.
     */
    private suspend fun queryPreferredDealer() {
        val referenceAdapter = preferredDealerRepository.queryPreferredDealer(vin)
        val preferredNo = referenceAdapter.data?.data?.dealerNo
        if (referenceAdapter.isSuccess()) {
            _preferredNo = preferredNo
        }
    }

    private fun updateDealerInfoState() {
        val dealerLocationParam = getDealerLocationParam()

        // The card calls getFullAddress with its defaults, unlike the send-to-car address, which
        // drops the country.
        val address = _dealer?.getFullAddress()
        // Any non-null phone counts, including an empty string.
        val phone = _dealer?.phone != null
        val type = DealerDetailCardUiState(
            fullAddress = address,
            dealerTypResId = StringResourceIds4.los_dealer_detail_type_os,
            phoneExist = phone,
        )
        _uiState.update {
            it.copy(
                dealerName = _dealer?.name ?: "",
                locationParams = dealerLocationParam,
                dealerCardUiState = type,
            )
        }
    }

    private fun updatePreferredState() {
        // For example, when editable with _preferredNo "D1" equal to dealerNo "D1", the status is
        // HIGHLIGHT. When editable with "D2" or null, it is NORMAL and the tooltip shows. When not
        // editable, it is HIDE. isPreferred below is worked out from the match alone, whatever the
        // editability.
        val preferredStatus =
            if (_canEditPrefer && _preferredNo?.isEmpty() == false && _preferredNo == dealerNo)
                DealerEditStatus.HIGHLIGHT
            else if (_canEditPrefer) DealerEditStatus.NORMAL
            else DealerEditStatus.HIDE

        _uiState.update {
            it.copy(
                editStatus = preferredStatus,
                isPreferred = _preferredNo == dealerNo,
                showToolTip = preferredStatus == DealerEditStatus.NORMAL,
            )
        }
    }

    fun closeToolTip() {
       _uiState.update { it.copy(showToolTip = false) }
    }

    fun getDealerPhone(): String? {
        return _dealer?.phone
    }
    fun queryOSDealerDetail(){
        viewModelScope.launch {
            loading.value = true
            // awaitAll waits for every loader, so updatePreferredState reads the final field
            // values. If any loader throws, the coroutine ends before loading is reset and
            // loadFinish is set.
            listOf(
                async { findDealerDetail() },
                async { queryPreferredDealer() },
                async { getVehicles() },
            )
                .awaitAll()

            updatePreferredState()

            loading.value = false
            loadFinish.value = true
        }
    }

}
