/*
 * Drives a map screen that shows the phone's position, the user's vehicles and dropped pins, and
 * resolves the focused spot into an address. A polling job calls queryVehicles, which chains
 * vehicle list, telematic states, send-to-car filtering, T&C lookup and last-state refresh, and
 * ends in updateLSCVehicles. That builds vehicleLocationMap and sets the vehicle button state.
 * Focus changes go through updateFocusedLocation, and geocoding results go through
 * updateFocusedLocationAddress. The LocationInfo objects are mutated in place, so the focused
 * object, the map entries and mobileLocation can be the same instance that observers receive
 * again.
 */
package com.dordarex.whisperschina.home.garage.location

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.GlobalValues
import com.dordarex.whisperschina.common.map.MapAPI
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.stc.model.SendToCarAddress
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.Geo2AddressType
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.service.wccs.model.toLatestDocumentWithFeatureNames
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentPoi
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import timber.log.Timber
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.MutableLiveData
import unnamed.StringResourceIds

class LocationViewModel(
    private val garageRepository: IGarageRepository,
    private val wccsService: IWCCSService,
    private val mapAPI: MapAPI,
    private val geo2AddressUseCase: Geo2AddressUseCase

) : BaseViewModel() {

    /**
     * One-shot events sent to the view through sendUiAction; the view decides how each is
     * presented.
     */
    sealed class LocationAction : UiAction {

        object EnterViewLocationFail : LocationAction()

        object TCCompleted : LocationAction()

        /**
         * sourceOfS2C carries one of the S2C_ constants unchanged from onSendToCarClick.
         */
        data class TCCompletedS2C(val sourceOfS2C: Int) : LocationAction()

        object TCCompletedClickVehicle : LocationAction()

        data class ShowLocationToolTip(val message: String) : LocationAction()

        data class ShowNoVehicleLocationToolTip(val message: String) : LocationAction()

        /**
         * isMultiple is true when more than one vehicle location is stored; vehicle is only filled
         * in the single-vehicle case.
         */
        data class ShowAllVehicles(val isMultiple: Boolean, val vehicle: VehicleBean? = null) :
                LocationAction()

        object ToastNoVehicleLocation : LocationAction()

        data class SendChargingStation(
                val chargingStation: ChargingStationBean
        ) : LocationAction()

        data class SendChargingStationDetail(
                val chargingStationDetail: ChargingStationDetailBean
        ) : LocationAction()
    }

    /**
     * Last vehicle list from a successful getVehicles call; it stays null until then. Every LSC,
     * send-to-car and T&C filter reads from it.
     */
    private var _vehicles: List<VehicleBean>? = null

    val tcGroups: List<LatestDocumentWithFeatureName>
        get() = _tcGroups

    /**
     * Replaced on each tcRequiredAccept run; it is empty when T&C is off or the batch request
     * fails.
     */
    private var _tcGroups: List<LatestDocumentWithFeatureName> = emptyList()

    private val _s2cVehicles = MutableLiveData<List<VehicleBean>?>()

    val s2cVehicles: LiveData<List<VehicleBean>?>
        get() = _s2cVehicles

    private val _lscVehicles = MutableLiveData<List<LSCVehicle>>()

    val lscVehicles: LiveData<List<LSCVehicle>>
        get() = _lscVehicles

    /**
     * Holds only the LSC vehicles that have a location; it is rebuilt on every button-status
     * update.
     */
    private val _lscWithLocationVehicles = MutableLiveData<List<LSCVehicle>>()

    private val _vehicleLocationStatus = MutableLiveData<LocationButtonStatus>()

    val vehicleLocationStatus: LiveData<LocationButtonStatus>
        get() = _vehicleLocationStatus

    val currentFocusedLocation: LocationInfo?
        get() = _currentFocusedLocation

    private val _locationPermissionStatus = MutableLiveData<LocationPermissionStatus>()

    val locationPermissionStatus: LiveData<LocationPermissionStatus>
        get() = _locationPermissionStatus

    private val _myLocationStatus = MutableLiveData<LocationButtonStatus>()

    /**
     * Derived from the permission status, so FINE or COARSE gives ENABLED and anything else gives
     * DISABLED.
     */
    val myLocationStatus: LiveData<LocationButtonStatus> =
            locationPermissionStatus.map { toLocationButtonStatus(it) }


    private val _focusLocationForMap = MutableLiveData<LocationInfo?>()

    val focusLocationForMap: LiveData<LocationInfo?>
        get() = _focusLocationForMap

    private val _focusLocationForAddress = MutableLiveData<LocationInfo?>()

    val focusLocationForAddress: LiveData<LocationInfo?>
        get() = _focusLocationForAddress

    /**
     * Keeps the last non-null focus; a null focus clears the map LiveData but not this field.
     */
    private var _currentFocusedLocation: LocationInfo? = null

    /**
     * Keyed by vin; entries are created once and then updated in place, so a focused
     * VehicleLocation sees later coordinates.
     */
    private val vehicleLocationMap: MutableMap<String, LocationInfo.VehicleLocation> by lazy {
        newVehicleLocationMap()
    }

    private var vehicleStatusJob: Job? = null

    private var vehicleStatusRefreshTime: Long = 0

    /**
     * Keyed by the resolved message text, so each distinct tooltip is sent at most once for the
     * life of this ViewModel.
     */
    private var toolTipShowedSet: MutableSet<String> = mutableSetOf()

    companion object {

        // Polling period in milliseconds, which is 60 seconds.
        private const val vehicleStatusInterval: Long = 60000

        // The TC_ values only choose which completion action tcRequiredAccept sends.
        private const val TC_LOCATION = 0
        private const val TC_S2C = 1
        private const val TC_CLICK_VEHICLE = 2

        const val S2C_VEHICLE_FINDER = 0
        const val S2C_CHARGING_LIST = 1
        const val S2C_CHARGING_DETAIL = 2

        const val LOCATION_PERMISSION_COARSE = Manifest.permission.ACCESS_COARSE_LOCATION
        const val LOCATION_PERMISSION_FINE = Manifest.permission.ACCESS_FINE_LOCATION


        fun toLocationButtonStatus(status: LocationPermissionStatus): LocationButtonStatus {
            return when (status) {
                LocationPermissionStatus.FINE, LocationPermissionStatus.COARSE -> {
                    LocationButtonStatus.ENABLED
                }
                else -> {
                    LocationButtonStatus.DISABLED
                }
            }
        }

        fun newVehicleLocationMap(): MutableMap<String, LocationInfo.VehicleLocation> {
            return mutableMapOf()
        }
    }

    /**
     * Starting state before any query: the vehicle button is hidden and the phone location counts
     * as disabled until queryMyLocation runs.
     */
    init {
        _vehicleLocationStatus.postValue(LocationButtonStatus.INVISIBLE)
        _myLocationStatus.postValue(LocationButtonStatus.DISABLED)
        _locationPermissionStatus.postValue(LocationPermissionStatus.LOCATION_DISABLE)
    }

    /**
     * Resolves asynchronously and writes the result into the same LocationInfo object. On failure
     * or empty data, it clears the address fields and sets the error flag. Either way, it pushes
     * the object to the address observers.
     */
    private fun addressResolution(location: LocationInfo) {
        Timber.d("addressResolution $location")
        viewModelScope.launch {
            val resource = geo2AddressUseCase.geo2address(location.location)

            if (!resource.isSuccess() || resource.data?.data == null) {
                Timber.w("address resolution error: ${resource.exception}")
                location.isAddressResolutionError = true
                location.address = null
                location.formatAddress = null
                location.title = null
                updateFocusedLocationAddress(location)
                return@launch
            } else {
                resource.data?.data?.let {
                    Timber.w("address resolution success:, $it")
                    location.isAddressResolutionError = false
                    // For a TENCENT_POI result the title is used as the street; when the street is
                    // still null or empty, the full address string fills that slot instead.
                    if (it.type == Geo2AddressType.TENCENT_POI) {
                        it.street = it.title
                    }
                    location.address = SendToCarAddress(
                        it.country,
                        it.region,
                        it.city,
                        it.district,
                        if (it.street.isNullOrEmpty()) it.address else it.street,
                    )
                    location.formatAddress = it.address
                    location.title = it.title
                    updateFocusedLocationAddress(location)
                    return@launch
                }
            }

        }
    }

    private fun isSendToCarStatusEnabled(): Boolean {
        // Any missing link in the page-level chain counts as disabled.
        return PageLevelStore.getPageLevelBean()?.contentDetail?.sendToCar?.isEnable() ?: false
    }

    /**
     * Refreshes last states only for LSC-enabled vehicles and only when the repository says the
     * refresh time has expired. It then rebuilds the LSC list whether or not a call was made.
     */
    private fun queryLastStatesCall() {
        viewModelScope.launch {
            val vehicles = _vehicles?.filter { garageStore.checkLSCEnabledByVin(it.vin) } ?: listOf()
            val expired = garageRepository.isLSCListRefreshTimeInvalidate()
            Timber.d("queryLastStatesCall $expired $vehicles")
            if (expired && vehicles.isNotEmpty()) {
                garageRepository.lastStatesCall(vehicles)
            }
            updateLSCVehicles()
        }
    }

    /**
     * Without an access token nothing is queried and no LiveData changes. On a failed vehicle
     * request, the LSC list is rebuilt from the previous _vehicles.
     */
    private fun queryVehicles() {
        viewModelScope.launch {
            UserInfoStore.get().userInfo?.access_token?.also {
                val resource = garageRepository.getVehicles(true)
                if (resource.isSuccess()) {
                    _vehicles = resource.data?.data
                    // The status query runs only after _vehicles is set, because every later step
                    // filters this list.
                    queryVehiclesStatus()
                    Timber.d("query vehicle success")
                } else {
                    Timber.w("query vehicle failed: ${resource.exception}")
                    updateLSCVehicles()
                }
            } ?: run {
                Timber.d("query vehicle failed: not logged in")
                return@launch
            }
        }
    }

    /**
     * On success, three independent steps run, each launching its own coroutine; on failure only
     * the LSC list and button are refreshed.
     */
    private fun queryVehiclesStatus() {
        viewModelScope.launch {
            val resource = garageRepository.getTelematicStates()
            if (resource.isSuccess()) {
                updateSendToCarEnabledVehicles()
                tcRequiredAccept(TC_LOCATION)
                queryLastStatesCall()
            } else {
                updateLSCVehicles()
            }
        }
    }

    /**
     * resid is resolved to text first, because the once-only check is keyed by text.
     */
    private fun showMobileLocationToolTip(resid: Int) {
        val string = BaseApplication.get().getString(resid)
        if (!toolTipShowedSet.contains(string)) {
            toolTipShowedSet.add(string)
            viewModelScope.launch {
                sendUiAction(LocationAction.ShowLocationToolTip(string))
            }
        }
    }

    private fun showNoVehicleLocationTooltip() {
        val string =
                BaseApplication.get()
                        .getString(StringResourceIds.location_request_no_vehicle_location_tooltip_message)
        if (!toolTipShowedSet.contains(string)) {
            toolTipShowedSet.add(string)
            viewModelScope.launch {
                sendUiAction(LocationAction.ShowNoVehicleLocationToolTip(string))
            }
        }
    }

    /**
     * Does nothing, sending no action, unless at least one vehicle's telematic union state is
     * Telematic. Otherwise it refreshes _tcGroups and then sends the completion action matching
     * type. An unknown type falls back to TCCompleted.
     */
    private fun tcRequiredAccept(type: Int, sourceOfS2C: Int = S2C_VEHICLE_FINDER) {

        viewModelScope.launch {

            _vehicles?.firstOrNull { garageStore.getTelematicStateByVin(it.vin)?.unionState == UnionState.Telematic }
                    ?: return@launch


            _tcGroups = if (!GarageFeatureManager.isTCEnabled) {
                Timber.w("Not required to get T&C document as disabled")

                emptyList()

            } else {

                val requiredAccept = wccsService.batchRequiredAccept(GlobalValues.ConnectedTC.CONNECTED_LIST)

                if (requiredAccept.isSuccess()) {
                    (requiredAccept.data?.data ?: emptyMap()).toLatestDocumentWithFeatureNames(GlobalValues.ConnectedTC.CONNECTED_LIST)
                } else {
                    emptyList()
                }
            }
            val action = when (type) {
                TC_S2C -> {
                    LocationAction.TCCompletedS2C(sourceOfS2C)
                }
                TC_CLICK_VEHICLE -> {
                    LocationAction.TCCompletedClickVehicle
                }
                else -> {
                    LocationAction.TCCompleted
                }
            }

            sendUiAction(action)
        }
    }

    /**
     * A null focus also clears the address view. A focus that already has an address shows it at
     * once. One without an address leaves the address view unchanged until addressResolution
     * posts.
     */
    private fun updateFocusedLocation(location: LocationInfo?) {
        Timber.d("updateFocusedLocation $location")
        _focusLocationForMap.postValue(location)
        if (location == null) {
            updateFocusedLocationAddress(null)
        } else if (location.address != null) {
            updateFocusedLocationAddress(location)
        }
        location?.let {
            _currentFocusedLocation = location
        }
    }

    private fun updateFocusedLocationAddress(location: LocationInfo?) {
        Timber.d("updateFocusedLocationAddress $location")
        _focusLocationForAddress.postValue(location)
    }


    /**
     * Converts only LSC-enabled vehicles; with no vehicle list yet, this publishes an empty list
     * and hides the vehicle button.
     */
    private fun updateLSCVehicles() {
        val vehicles = _vehicles?.filter { garageStore.checkLSCEnabledByVin(it.vin) } ?: listOf()
        updateLSCVehiclesWithInitList(vehicles.map { LSCVehicle.transform(it) })
    }


    private fun updateLSCVehiclesWithInitList(lscVehicles: List<LSCVehicle>) {
        // setValue rather than postValue, so the list is in place before
        // updateVehicleLocationButtonStatus reads _lscVehicles.value below. This needs the main
        // thread.
        _lscVehicles.value = lscVehicles
        updateVehicleLocationButtonStatus()
    }

    /**
     * Posts null, not an empty list, when send-to-car is disabled at page level, so observers can
     * tell "feature off" from "no eligible vehicle".
     */
    private fun updateSendToCarEnabledVehicles() {
        viewModelScope.launch {
            if (!isSendToCarStatusEnabled()) {
                _s2cVehicles.postValue(null)
                return@launch
            }
            _s2cVehicles.postValue(_vehicles?.filter { garageStore.checkSendToCarEnabledByVin(it.vin) })
        }
    }


    /**
     * Picks the button state from the LSC list. No vehicles gives INVISIBLE; vehicles but none
     * with a location gives DISABLED and the no-location tooltip; otherwise it is ENABLED.
     * Example: two LSC vehicles with one location gives ENABLED.
     */
    private fun updateVehicleLocationButtonStatus() {
        val vehicles = _lscVehicles.value ?: emptyList()
        val vehiclesWithLocation = mutableListOf<LSCVehicle>()

        for (vehicle in vehicles) {
            if (vehicle.location != null) {
                vehiclesWithLocation.add(vehicle)
            }
        }
        _lscWithLocationVehicles.postValue(vehiclesWithLocation)

        updateVehicleLocations(vehiclesWithLocation)

        if (vehicles.isNotEmpty()) {
            if (vehiclesWithLocation.isEmpty()) {
                showNoVehicleLocationTooltip()
            }
        }

        if (vehicles.isEmpty()) {
            _vehicleLocationStatus.postValue(LocationButtonStatus.INVISIBLE)
        } else if (vehiclesWithLocation.isEmpty()) {
            _vehicleLocationStatus.postValue(LocationButtonStatus.DISABLED)
        } else {
            _vehicleLocationStatus.postValue(LocationButtonStatus.ENABLED)
        }
    }

    private fun updateVehicleLocations(vehicles: List<LSCVehicle>) {
        val focusedLocation = _focusLocationForMap.value
        // This is computed before the loop because the loop below overwrites the stored
        // VehicleLocation objects in place, and the focused object may be one of them. It is true
        // only when a vehicle is focused and its newly reported location differs from the focused one.
        val toUpdateAddress =
                if (focusedLocation is LocationInfo.VehicleLocation) {
                    val v = vehicles.firstOrNull { it.vin == focusedLocation.vin }
                    v?.let {
                        it.location != focusedLocation.location
                    }
                            ?: false
                } else {
                    false
                }

        // The list passed in holds only vehicles with a location, so the location guard below does
        // not trigger here. Entries without a vin are skipped.
        for (vehicle in vehicles) {

            val vin = vehicle.vin ?: continue
            val location = vehicle.location ?: return
            val old = vehicleLocationMap[vin]
            if (old == null) {
                vehicleLocationMap[vin] =
                        LocationInfo.VehicleLocation(
                                location = location,
                                address = null,
                                formatAddress = null,
                                title = null,
                                vin = vin,
                                fullModelName = vehicle.fullModelName,
                                isAddressResolutionError = false
                        )
            } else {
                // Updating the existing object keeps any reference held as the current focus
                // pointing at fresh data. The stale address is kept until re-resolution replaces
                // it.
                old.location = location
                old.fullModelName = vehicle.fullModelName
                old.isAddressResolutionError = false
            }
        }

        // Resolution is re-run only when the focused vehicle actually moved, which avoids a
        // geocoding call on every poll.
        if (toUpdateAddress) {
            addressResolution(focusedLocation!!)
        }
    }

    /**
     * Clearing the reference lets a later startQueryStatusJob launch a new loop.
     */
    fun endQueryStatusJob() {
        vehicleStatusJob?.cancel()
        vehicleStatusJob = null
    }

    /**
     * The one-vehicle list must be published first, because focusVehicle only acts on vins already
     * present in vehicleLocationMap.
     */
    fun focusInitVehicle(vin: String, fullModelName: String?, location: LatLng) {
        updateLSCVehiclesWithInitList(listOf(LSCVehicle(vin = vin, fullModelName = fullModelName, location = location)))
        focusVehicle(vin)
    }


    /**
     * Created on the first fix and mutated in place afterwards, so a focused MobileLocation
     * follows later fixes.
     */
    var mobileLocation: LocationInfo.MobileLocation? = null

    /**
     * Returns false, and changes nothing, before any location fix has arrived.
     */
    fun focusMobileLocation(): Boolean {
        Timber.d("focusMobileLocation $mobileLocation")
        val isLocationValid = mobileLocation != null
        mobileLocation?.let {
            updateFocusedLocation(it)
            addressResolution(it)
        }
        return isLocationValid
    }

    /**
     * When locationParams supplies an address, it is shown directly; otherwise the pin is
     * geocoded.
     */
    fun focusPinLocation(location: LatLng, locationParams: SendToCarLocationParams? = null) {
        val pinLocation =
                LocationInfo.PinLocation(
                        location = location,
                        formatAddress = locationParams?.formattedAddress,
                        address = locationParams?.address,
                        title = locationParams?.title,
                        isAddressResolutionError = false
                )

        updateFocusedLocation(pinLocation)
        if (pinLocation.address == null) {
            addressResolution(pinLocation)
        }
    }

    fun focusVehicle(vin: String) {
        vehicleLocationMap[vin]?.let {
            updateFocusedLocation(it)
            addressResolution(it)
        }
    }

    /**
     * Checks only that the location service is on and that the coarse permission is granted; fine
     * permission is not required here.
     */
    fun locationPermissionEnable(context: Context, locationManager: LocationManager): Boolean {
        return LocationManagerCompat.isLocationEnabled(locationManager) &&
                PermissionUtil.hasPermissions(context, arrayOf(LOCATION_PERMISSION_COARSE))
    }

    /**
     * Hands the focused coordinates, formatted address and a context-built title to the external
     * map app; with no focus it does nothing.
     */
    fun navToMapClick(context: Context) {
        currentFocusedLocation?.let {
            mapAPI.markerInMapApp(context, it.location, it.formatAddress, it.getIntentTitle(context))
        }
    }

    /**
     * A click when an address is shown switches to error mode, and the re-focus pushes the flag to
     * observers. A click with no address retries geocoding.
     */
    fun onAddressResolutionClick() {
        currentFocusedLocation?.let {
            if (it.address != null) {
                //turn to error mode
                it.isAddressResolutionError = true
                updateFocusedLocation(it)
            } else {
                //trigger resolution again
                addressResolution(it)
            }
        }
    }

    fun onMobileLocationChanged(tencentLocation: TencentLocation) {
        // A NaN direction becomes null, and null leaves the previous direction in place below.
        val direction = tencentLocation.direction.let { if (it.isNaN()) null else it.toFloat() }

        val poi: TencentPoi? = tencentLocation.poiList.let {
            if (it.isEmpty())
                null
            else
                it.first()
        }

        // The first POI's name and address are preferred over the location's own fields; these
        // values are only logged.
        val locationName = poi?.name ?: tencentLocation.name
        val locationAddress = poi?.address ?: tencentLocation.address

        val loc = LatLng(longitude = tencentLocation.longitude, latitude = tencentLocation.latitude)

        Timber.v(
                "onMobileLocationChanged $loc $locationName $locationAddress $direction"
        )
        // Local copy of the nullable property, so it can be updated in place after the null check.
        val mobileLocation = mobileLocation
        if (mobileLocation == null) {
            this.mobileLocation = LocationInfo.MobileLocation(
                    location = loc,
                    address = null,
                    formatAddress = null,
                    direction = direction,
                    title = null,
                    isAddressResolutionError = false
            )
        } else {
            mobileLocation.location = loc
            if (direction != null) {
                mobileLocation.direction = direction
            }
        }

        // Re-posts the same updated object so the address view refreshes coordinates while the
        // phone is focused; geocoding is not repeated.
        if (_focusLocationForAddress.value is LocationInfo.MobileLocation) {
            updateFocusedLocationAddress(mobileLocation)
        }
    }

    /**
     * The once-only check covers both events. After the first call, later calls send nothing, not
     * even EnterViewLocationFail. reStart only suppresses the tooltip.
     */
    fun onMobileLocationError(reStart: Boolean = false) {
        val string =
                BaseApplication.get()
                        .getString(StringResourceIds.location_request_fail_tooltip_message)
        if (!toolTipShowedSet.contains(string)) {
            toolTipShowedSet.add(string)
            viewModelScope.launch {
                if (!reStart) {
                    sendUiAction(LocationAction.ShowLocationToolTip(string))
                }
                sendUiAction(LocationAction.EnterViewLocationFail)
            }
        }
    }

    fun onSendToCarClick(sourceOfS2C: Int) {
        tcRequiredAccept(TC_S2C, sourceOfS2C)
    }

    /**
     * No stored vehicle location gives a toast. More than one clears the focus and asks the view
     * to list all vehicles. Exactly one focuses that vehicle and passes its full VehicleBean when
     * found. The T&C check is started separately in every case.
     */
    fun onVehicleLocationClick() {

        Timber.d("onVehicleLocationClick")

        viewModelScope.launch {
            if (vehicleLocationMap.isEmpty()) {
                sendUiAction(LocationAction.ToastNoVehicleLocation)
                return@launch
            }

            if (vehicleLocationMap.size > 1) {
                updateFocusedLocation(null)
                sendUiAction(LocationAction.ShowAllVehicles(true))
            } else {
                vehicleLocationMap.values.firstOrNull()?.let {
                    val vin = it.vin ?: return@launch
                    focusVehicle(vin)
                    val vehicle = _vehicles?.firstOrNull { it.vin == vin }
                    sendUiAction(LocationAction.ShowAllVehicles(false, vehicle))
                }
            }
        }

        tcRequiredAccept(TC_CLICK_VEHICLE)
    }


    fun onVehicleLocationTCAccepted() {
        Timber.d("onVehicleLocationTCAccepted")
    }

    /**
     * Fine permission counts only together with coarse; coarse alone gives COARSE plus a tooltip,
     * and neither gives NO_PERMISSION. A disabled location service wins over all permission
     * states.
     */
    fun queryMyLocation(context: Context, locationManager: LocationManager) {
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            _locationPermissionStatus.postValue(LocationPermissionStatus.LOCATION_DISABLE)
            showMobileLocationToolTip(
                StringResourceIds.location_request_location_service_disable_tooltip_message
            )
            return
        }

        val finePermissionOK =
                PermissionUtil.hasPermissions(context, arrayOf(LOCATION_PERMISSION_FINE))
        val coarsePermissionOK =
                PermissionUtil.hasPermissions(context, arrayOf(LOCATION_PERMISSION_COARSE))
        if (coarsePermissionOK && finePermissionOK) {
            _locationPermissionStatus.postValue(LocationPermissionStatus.FINE)
            return
        }
        if (coarsePermissionOK) {
            showMobileLocationToolTip(StringResourceIds.location_request_coarse_tooltip_message)
            _locationPermissionStatus.postValue(LocationPermissionStatus.COARSE)
            return
        }

        showMobileLocationToolTip(StringResourceIds.location_request_no_permission_tooltip_message)
        _locationPermissionStatus.postValue(LocationPermissionStatus.NO_PERMISSION)
    }

    /**
     * Milliseconds left until the next poll, clamped at zero. Example: last refresh at 100000 and
     * now at 130000 gives 100000 + 60000 - 130000 = 30000.
     */
    private val nextLSCWaitingInterval: Long
        get() {
            val interval = vehicleStatusRefreshTime + vehicleStatusInterval -
                System.currentTimeMillis()
            return if (interval < 0) 0 else interval
        }

    /**
     * Forwarded as a UI action; the view performs the actual send.
     */
    fun sendChargingStationDetailToCar(chargingStation: ChargingStationDetailBean) {
        viewModelScope.launch {
            sendUiAction(LocationAction.SendChargingStationDetail(chargingStation))
        }
    }

    fun sendChargingStationToCar(chargingStation: ChargingStationBean) {
        viewModelScope.launch {
            sendUiAction(LocationAction.SendChargingStation(chargingStation))
        }
    }

    /**
     * Only one loop runs at a time. Each pass either queries immediately and then waits a full
     * interval, or first sleeps out the remaining wait. Cancellation ends the loop at its next
     * suspension.
     */
    fun startQueryStatusJob() {
        if (vehicleStatusJob == null) {
            vehicleStatusJob = viewModelScope.launch {
                while (isActive) {
                    val interval = nextLSCWaitingInterval
                    if (interval <= 0) {
                        Timber.d("starting query status job")
                        queryVehicles()
                        delay(vehicleStatusInterval)
                    } else {
                        Timber.d("wait next time to query status: ${interval}ms")
                        delay(interval)
                    }
                }
            }
        }
    }
}
