/*
 * Holds the dealers tied to one vehicle on its detail page and turns the one shown by the selected
 * tab into a single UI state. Setting vin reads the telematic state and vehicle from garageStore,
 * looks up the showroom dealer, then looks up the after-sales dealer either from the dealer
 * service (non-telematic) or from the preferred-dealer repository in a coroutine. Both after-sales
 * paths end in dealerLoadFinish, which rebuilds the state and sends the UI actions. getDealerType
 * picks which held dealer every getter reads, from the tab flag and the after-sales source flag. A
 * tab change only rebuilds the state from dealers already held and starts no new query.
 */
package com.dordarex.whisperschina.home.garage.dealer

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.extensions.getFullAddress
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.repository.preferreddealer.IPreferredDealerRepository
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.stc.model.SendToCarAddress
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.DealerDetail
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VinRole
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.StringResources

class VDPDealerViewModel(
    private val preferredDealerRepository: IPreferredDealerRepository,
    private val dealerService: IDealerService
) : BaseViewModel() {

    /**
     * Preferred after-sales dealer from the repository; set only on the telematic path, where it
     * is null when the query returns no data.
     */
    private var _OSDealerOfLOS: LOSDealer? = null
    /**
     * After-sales dealer found by the vehicle's aftersalesDealerNumber; set only on the
     * non-telematic path and read only while _OSDealerFromSF is true.
     */
    private var _OSDealerOfSF: Dealer? = null
    private var _showroomDealer: Dealer? = null
    private var _telematicState: TelematicStateBean? = null
    private var _vehicle: VehicleBean? = null
    private var _vin: String? = null

    sealed class VDPDealerViewModelUiAction : UiAction {
        /**
         * Sent at the end of every load, after DealerLocationExist when that is sent.
         */
        data object PreferredDealerLoadFinish : VDPDealerViewModelUiAction()

        /**
         * 经销商地址已经准备好展示导航
         */
        object DealerLocationExist : VDPDealerViewModelUiAction()
    }

    /**
     * A null value is ignored, so the earlier vin and dealers stay. Telematic state and vehicle
     * are set before the two queries because both read them, and the showroom dealer is set before
     * the after-sales query so it is already held when that query finishes the load.
     */
    var vin : String?
        get() = _vin
        set(value) {
            if (value == null) {
                return
            }
            _vin = value
            _telematicState = garageStore.getTelematicStateByVin(value)
            _vehicle = garageStore.getVehicles()?.find { it.vin == _vin }
            queryShowroomDealer()
            queryOSDealer()
        }

    private var _uiState = MutableStateFlow(
        VDPDealerViewUiState()
    )

    /**
     * Read-only view of _uiState; every change goes through updateUIState or dealerLoadFinish.
     */
    var uiState = _uiState.asStateFlow()

    /**
     * True when the after-sales tab (segment index 0) is selected; this is the starting tab.
     */
    private var _isOS = true

    /**
     * Tells getDealerType whether the after-sales dealer comes from the dealer service (true) or
     * the repository (false).
     */
    private var _OSDealerFromSF = true

    /**
     * The state is rebuilt before dealerLoadFinish is set, so observers see the dealer fields
     * together with the finished flag. locationExist looks at every held dealer, not only the
     * visible one.
     */
    private fun dealerLoadFinish() {
        viewModelScope.launch {
            updateUIState()
            _uiState.update { it.copy(dealerLoadFinish = true) }
            if (locationExist()) {
                sendUiAction(VDPDealerViewModelUiAction.DealerLocationExist)
            }
            sendUiAction(VDPDealerViewModelUiAction.PreferredDealerLoadFinish)
        }
    }

    /**
     * Returns the description and highlight resource ids, where null means none is shown. On the
     * after-sales tab, with last-state call enabled, no preferred dealer and a co-user, both ids
     * are set. On the showroom tab there is a description only when no showroom dealer is held.
     */
    private fun getButtonDescription(): Pair<Int?, Int?> {
        var textRes: Int? = null
        var highlightRes: Int? = null
        if (!_isOS) {
            if (_showroomDealer == null) {
                textRes = StringResources.vdp_preferred_dealer_find_showroom_desc
            }
        } else {
            // With no telematic state the after-sales tab gets neither id.
            val stateBean = _telematicState ?: return textRes to highlightRes
            if (stateBean.isLastStateCallEnabled) {
                if (!get_hasPreferred()) {
                    if (stateBean.isMainUser) {
                        textRes = StringResources.vdp_preferred_dealer_find_os_desc_connected_no_preferred
                    } else {
                        textRes = StringResources.vdp_preferred_dealer_find_os_desc_connected_no_preferred_co_user
                        highlightRes = StringResources.vdp_preferred_dealer_find_os_desc_connected_no_preferred_co_user_highlight
                    }
                }
            } else {
                // For non-telematic vehicles the description depends on the after-sales dealer
                // found by number, not on a preferred dealer.
                if (stateBean.unionState == UnionState.NonTelematic) {
                    if (_OSDealerOfSF == null) {
                        textRes = StringResources.vdp_preferred_dealer_find_os_desc_not_connected_no_os_dealer
                    }
                } else {
                    if (!get_hasPreferred()) {
                        if (stateBean.isMainUser) {
                            textRes = StringResources.vdp_preferred_dealer_find_os_desc_not_connected
                        } else {
                            textRes = StringResources.vdp_preferred_dealer_find_os_desc_not_connected_co_user
                        }
                    }
                }
            }
        }
        return (textRes to highlightRes)
    }

    /**
     * Only one case gives the set title: after-sales tab, last-state call enabled, main user and
     * no preferred dealer. Any other after-sales case gives the find title.
     */
    private fun getButtonTextRes(): Int {
        // Without telematic state, the find title of the selected tab is returned.
        val stateBean = _telematicState ?: return if (_isOS) StringResources.vdp_preferred_dealer_find_os_title else StringResources.vdp_preferred_dealer_find_showroom_title
        if (_isOS) {
            if (stateBean.isLastStateCallEnabled
                && stateBean.isMainUser
                && !get_hasPreferred()
            ) {
                return StringResources.vdp_preferred_dealer_set_os_title
            }
            return StringResources.vdp_preferred_dealer_find_os_title
        }
        return StringResources.vdp_preferred_dealer_find_showroom_title
    }

    /**
     * A LOSDealer carries its own address fields, while an SF dealer's address sits in the details
     * of the visible tab, and that address may be null.
     */
    private fun getDealerAddress(): String? {
        val detailInfo = getVisibleDealerDetail()
        var address: String? = null
        if (detailInfo is LOSDealer) {
            address = detailInfo.getFullAddress()
        } else if (detailInfo is DealerDetail) {
            detailInfo.address?.let { address = it.getFullAddress() }
        }
        return address
    }

    /**
     * Reads the dealer itself rather than its details, so the name comes from the same object that
     * getDealerNo uses.
     */
    fun getDealerName(): String? {
        when (val value = getVisibleDealer()) {
            is LOSDealer -> {
                return value.name
            }

            is Dealer -> {
                return value.getPreferredCompanyName()
            }

            else -> return null
        }
    }

    private fun getDealerLocationParam(): SendToCarLocationParams? {
        val detailInfo = getVisibleDealerDetail()
        if (detailInfo is LOSDealer) {
            return getLocationParamFromLOS(detailInfo)
        } else if (detailInfo is DealerDetail) {
            return getLocationParamFromSF(detailInfo)
        }
        return null
    }

    fun getDealerNo(): String? {
        val result = getVisibleDealer()
        if (result is LOSDealer) {
            return result.dealerNo
        } else if (result is Dealer) {
            return result.dealershipNumber
        }
        return null
    }

    fun getDealerPhone(): String? {
        val detailInfo = getVisibleDealerDetail()
        if (detailInfo is LOSDealer) {
            return detailInfo.phone
        } else if (detailInfo is DealerDetail) {
            return detailInfo.phone
        }
        return null
    }

    /**
     * Showroom dealers always come from SF. The after-sales source follows the path taken by
     * queryOSDealer.
     */
    fun getDealerType(): DealerType{
        return if (_isOS) {
            if (_OSDealerFromSF) {
                DealerType.SF_AFTER_SALES
            } else {
                DealerType.LOS_OS
            }
        } else {
            DealerType.SF_SHOW_ROOM
        }
    }

    /**
     * Returns null if either coordinate is missing. A missing name becomes an empty string.
     */
    private fun getLocationParamFromLOS(sfDealer: LOSDealer): SendToCarLocationParams? {
        val dealerLat: Double = sfDealer.latitude ?: return null
        val dealerLng: Double = sfDealer.longitude ?: return null
        val dealerAddress = sfDealer.getFullAddress(false, " ")
        return SendToCarLocationParams(
            sfDealer.name ?: "",
            dealerAddress,
            dealerLat,
            dealerLng,
            address = SendToCarAddress(
                sfDealer.country,
                sfDealer.province,
                sfDealer.city,
                sfDealer.district,
                sfDealer.street
            )
        )
    }

    /**
     * Returns null without an address. The name comes through getDealerName, which reads the same
     * SF dealer as the details passed in.
     */
    private fun getLocationParamFromSF(sfDealer: DealerDetail): SendToCarLocationParams? {
        val address = sfDealer.address ?: return null
        return SendToCarLocationParams.buildSFDealerDetailParam(
            getDealerName() ?: "",
            address.getFullAddress(false, " ") ?: "", address
        )
    }

    /**
     * For SF types this returns the Dealer, while getVisibleDealerDetail returns its tab-specific
     * details. For LOS both return the same object.
     */
    private fun getVisibleDealer(): Any? {
        return when (getDealerType()){
            DealerType.LOS_OS -> {
                _OSDealerOfLOS
            }
            DealerType.SF_AFTER_SALES -> {
                _OSDealerOfSF
            }
            DealerType.SF_SHOW_ROOM -> {
                _showroomDealer
            }
        }
    }

    private fun getVisibleDealerDetail(): Any? {
        return when (getDealerType()){
            DealerType.LOS_OS -> {
                _OSDealerOfLOS
            }
            DealerType.SF_AFTER_SALES -> {
                _OSDealerOfSF?.aftersalesDetails
            }
            DealerType.SF_SHOW_ROOM -> {
                _showroomDealer?.showroomDetails
            }
        }
    }

    /**
     * A preferred dealer exists only once the LOS query has returned one. The SF after-sales path
     * clears it.
     */
    private fun get_hasPreferred(): Boolean {
        return _OSDealerOfLOS != null
    }

    /**
     * True when any held dealer has a location, whichever tab is selected. The SF after-sales
     * dealer is checked through its after-sales details.
     */
    private fun locationExist(): Boolean {
        if ((_OSDealerOfLOS?.location()
            ?: _showroomDealer?.showroomDetails?.address?.getLocation()
            ?: _OSDealerOfSF?.aftersalesDetails?.address?.getLocation()) == null
        ) {
            return false
        }
        return true
    }

    private fun queryOSDealer() {
        val stateBean = _telematicState
        // A null telematic state does not equal NonTelematic, so it takes the repository path.
        if (stateBean?.unionState == UnionState.NonTelematic) {
            val dealerNumber = _vehicle?.aftersalesDealerNumber
            _OSDealerOfSF = when (dealerNumber) {
                null -> null
                else -> {
                    // Called outside any coroutine, so it is a plain blocking call on the caller's
                    // thread.
                    dealerService.findDealer(dealerNumber)
                }
            }
            // Clearing the LOS dealer makes get_hasPreferred false for non-telematic vehicles,
            // even if an earlier vin had one.
            _OSDealerOfLOS = null
            _OSDealerFromSF = true
            dealerLoadFinish()
        } else {
            _OSDealerFromSF = false
            queryPreferredDealer()
        }
    }

    private fun queryPreferredDealer() {
        // With no vin nothing is queried and dealerLoadFinish is never called.
        if (_vin == null) {
            return
        }
        viewModelScope.launch {
            val result = preferredDealerRepository.queryPreferredDealer(_vin ?: "")
            // When the response or its payload is null, no preferred dealer is held.
            _OSDealerOfLOS = result.data?.data
            dealerLoadFinish()
        }
    }

    private fun queryShowroomDealer() {
        // A vehicle without a showroom dealer number leaves the showroom dealer null.
        _showroomDealer = when (val dealerNumber = _vehicle?.showroomDealerNumber) {
            null -> null
            else -> {
                dealerService.findDealer(dealerNumber)
            }
        }
    }

    fun onDealerSegmentChange(index: Int) {
        // Index 0 selects the after-sales tab; any other index selects the showroom tab.
        _isOS = index == 0
        updateUIState()
        DealerCountLy.changeDealerTabEvent("garage:vehicleDetail", _isOS)
    }

    private fun updateUIState() {
        val buttonDesc = getButtonDescription()
        _uiState.update {
            // dealerItemUiState is null when the selected tab holds no dealer. The preferred flag
            // is set only on the after-sales tab.
            val dealer: VDPDealerItemUiState? = getVisibleDealer()?.let {
                VDPDealerItemUiState(
                    getDealerName() ?: "",
                    _isOS && get_hasPreferred(),
                    getDealerAddress(),
                    getDealerPhone() != null
                )
            }
            // dealerInfoKey joins dealer number and tab, for example "D01_true". When there is no
            // dealer number it becomes "null_true", so the key still changes when the tab changes.
            it.copy(
                isOS = _isOS,
                dealerItemUiState = dealer,
                locationParams = getDealerLocationParam(),
                dealerInfoKey = "${getDealerNo()}_${_isOS}",
                findDealerButtonResId = getButtonTextRes(),
                findDealerDescriptionResId = buttonDesc.first,
                findDealerDescriptionHighLightResId = buttonDesc.second,
            )
        }
    }

}

/**
 * With last-state call enabled, only the PRIMARY role counts. Otherwise the user is the main user
 * when no primary user exists, or when one exists and the role is PRIMARY. A null hasPrimaryUser
 * gives false.
 */
private val TelematicStateBean.isMainUser: Boolean
    get() {
        if (isLastStateCallEnabled) {
            return lmmRole == VinRole.PRIMARY
        }
        return hasPrimaryUser == false || (hasPrimaryUser == true && lmmRole == VinRole.PRIMARY)
    }

/**
 * Returns a point only when both coordinates are present; one missing value gives null.
 */
fun LOSDealer.location(): LatLng? {
    val latitude = latitude
    val longitude = longitude
    if (latitude != null && longitude != null) {
        return LatLng(latitude, longitude)
    }
    return null
}
