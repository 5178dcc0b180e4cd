/*
 * Shows a map that locates the user's vehicles, the phone and a dropped pin, and lets the user act
 * on whichever location is focused. Fragment arguments read in onCreate choose the first focus,
 * either a vehicle with a known position or a send-to-car pin, and onViewCreated hands it to the
 * shared locationViewModel and the map view. Map callbacks and button clicks are passed to the
 * view model. Its LiveData streams come back through observers that redraw the markers, the bottom
 * address popup, the send-to-car button and the update-time row. Most user actions also record an
 * analytics event that shares one event name, feature group and view name.
 */
package com.dordarex.whisperschina.home.garage.location

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.tabName
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.FragmentVehicleFinderBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.getFormattedLocationUpdateTime
import com.dordarex.whisperschina.feature.sendtocar.SendToCarDialogFragment
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.home.garage.chargingstation.map.VehicleBaseMapView
import com.dordarex.whisperschina.model.bean.ContentCategory
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.utils.NetWorkUtils
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import timber.log.Timber
import unnamed.StringResources
import unnamed.ViewIds

class VehicleFinderFragment :
    BaseVehicleLocationFragment<FragmentVehicleFinderBinding>(FragmentVehicleFinderBinding::inflate) {

    private var vin: String? = null
    private var fullModelName: String? = null
    private var vehicleLocation: LatLng? = null
    private var locationParams: SendToCarLocationParams? = null
    private var entrance: String? = null
    private var sendToCarDialog: SendToCarDialogFragment? = null
    /**
     * These fields live on the fragment, not its view, so they outlast a destroyed view. The flag
     * makes a later onViewCreated restore the view model's current focus instead of applying the
     * arguments a second time.
     */
    private var isFocusedLocationInitialized = false
    /**
     * Sent as previousZoomLevel with the first camera change and replaced after each one, so every
     * zoom event carries both the old and the new level.
     */
    private var previousZoom = 13f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != arguments) {
            vin = arguments?.getString(KEY_VIN)
            fullModelName = arguments?.getString(KEY_FULL_MODEL_NAME)
            vehicleLocation = arguments?.getParcelable(KEY_VEHICLE_LOCATION)
            entrance = arguments?.getString(KEY_ENTRANCE)
            // API 33 and later use the typed getParcelable; older levels use the untyped form. Any
            // exception while reading gives null, so the screen opens without a pin instead of
            // crashing.
            locationParams = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        "sendToCarLocationParams",
                        SendToCarLocationParams::class.java
                    )
                } else {
                    arguments?.getParcelable("sendToCarLocationParams")
                }
            } catch (e: Exception) {
                null
            }
            Timber.d(
                "onCreate vin: $vin \n " +
                        "modelName: $fullModelName \n " +
                        "vehicleLocation: $vehicleLocation \n " +
                        "locationParams: $locationParams \n " +
                        "entrance: $entrance"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the observers are attached. LiveData hands the latest value to a new
        // observer, so a focus set here still reaches the map and the popup.
        initFocusedLocation()
        val toolbar: Toolbar = binding.toolbar
        addToolbarWithPressHandler(toolbar)
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding.mapView.mapBaseListener = object : VehicleBaseMapView.VehicleMapListener {
            override fun onMobileMarkerClicked() {
                // no op
            }

            // The gesture flag is not checked, so camera moves made by code are recorded as zoom
            // events too.
            override fun onCameraChangeFinished(position: CameraPosition, gesture: Boolean) {
                mapviewZoomed(position)
            }

            override fun onVehicleMarkerClicked(vehicle: LSCVehicle) {
                // A marker with no vin is ignored: no focus change and no event.
                val vin = vehicle.vin ?: return
                locationViewModel.focusVehicle(vin)
                val eventBuilder = CountLyCommonEventBuilder(
                    eventName = EVENT_NAME_LOCATING,
                    featureGroup = FEATURE_GROUP_MAP,
                    tabName = TAB_NAME_GARAGE,
                    viewName = VIEW_NAME_MAP_LOCATING,
                    eventEffect = "Select and view vehicle location among multiple vehicle",
                )
                // The ModelName segment is added only when garageStore knows the vehicle and it
                // has a model name.
                garageStore.getVehicle(vin)?.modelName?.let { eventBuilder.addSegments("ModelName", it) }
                eventBuilder.build().record()
            }
        }
        binding.mapView.findVehicleMapListener = object : VehicleFinderMapView.FindVehicleMapListener {
            override fun onPinChanged(latLng: LatLng) {
                Timber.d("onPinChanged $latLng")
                // The pin's coordinates become the focused location, which sends new values
                // through both focus streams below.
                locationViewModel.focusPinLocation(latLng)
                CountLyCommonEventBuilder(
                    eventName = EVENT_NAME_LOCATING,
                    featureGroup = FEATURE_GROUP_MAP,
                    tabName = TAB_NAME_GARAGE,
                    viewName = VIEW_NAME_MAP_LOCATING,
                    eventEffect = "Put/ move pin in map view",
                ).build().record()
            }
        }

        binding.navToMapBtn.setOnClickListener { handleNavToMapClick(it) }
        binding.s2cBtn.setOnClickListener { handleSendToCarClick(it) }
        binding.clickToRefreshBtn.setOnClickListener { handleAddressResolutionClick(it) }
        binding.ivLocationInaccuracyTip.setOnClickListener { handleInaccuracyIconClick(it) }
        binding.tvLocationInaccuracyTip.setOnClickListener { handleInaccuracyTextClick(it) }
    }

    private fun setObservers() {
        locationViewModel.lscVehicles.observe(viewLifecycleOwner) { handleLscVehiclesChanged(it) }
        locationViewModel.s2cVehicles.observe(viewLifecycleOwner) { handleS2cVehiclesChanged(it) }
        // Focus is split into two streams. The map stream moves markers and the update-time row;
        // the address stream drives the bottom popup.
        locationViewModel.focusLocationForMap.observe(viewLifecycleOwner) { handleFocusLocationForMapChanged(it) }
        locationViewModel.focusLocationForAddress.observe(viewLifecycleOwner) { handleFocusLocationForAddressChanged(it) }
    }

    private fun handleAddressResolutionClick(v: View) {
        // The view model retries address resolution for the current focus. The refresh button is
        // shown only when that resolution failed.
        locationViewModel.onAddressResolutionClick()
    }

    override fun countlyView(): CountlyView {
        return CountCommonView(
            featureGroup = FEATURE_GROUP_MAP,
            viewName = VIEW_NAME_MAP_LOCATING,
            tabName = this.activity?.tabName() ?: TAB_NAME_GARAGE,
        ).apply {
            // The entrance segment is added only when the fragment was opened with an entrance
            // argument.
            entrance?.let { this.addSegments(KEY_ENTRANCE, it) }
        }
    }

    private fun handleLscVehiclesChanged(lscVehicles: List<LSCVehicle>?) {
        updateVehiclesLocation(lscVehicles)
    }

    private fun handleSendToCarClick(v: View) {
        onSendToCarClick()
    }

    private fun handleNavToMapClick(v: View) {
        onNavToMapClick()
    }

    private fun updateVehiclesLocation(lscVehicles: List<LSCVehicle>?) {
        binding.mapView.updateVehicles(lscVehicles.orEmpty())
    }

    private fun handleInaccuracyIconClick(v: View) {
        onLocationInaccuracyTipClick()
    }

    private fun handleInaccuracyTextClick(v: View) {
        onLocationInaccuracyTipClick()
    }

    private fun handleS2cVehiclesChanged(s2cVehicles: List<VehicleBean>?) {
        // A null list counts as empty, so the send-to-car button and its divider show only when at
        // least one vehicle is listed.
        setSendToCarButtonVisibility(s2cVehicles.orEmpty().isNotEmpty())
    }

    private fun handleFocusLocationForMapChanged(focusLocation: LocationInfo?) {
        showFocusLocationInfo(focusLocation)
    }

    private fun handleFocusLocationForAddressChanged(focusLocation: LocationInfo?) {
        updateAddressInfo(focusLocation)
    }

    /**
     * The first call chooses the initial focus from the arguments. Later calls only put the camera
     * back on the view model's focus, passing true for a pin and false otherwise, which matches
     * the first-time pin path.
     */
    private fun initFocusedLocation() {
        val initFocusedLocation = locationViewModel.currentFocusedLocation
        if (isFocusedLocationInitialized) {
            if (initFocusedLocation != null) {
                if (initFocusedLocation is LocationInfo.PinLocation) {
                    binding.mapView.setInitPosition(initFocusedLocation.location, true)
                } else {
                    binding.mapView.setInitPosition(initFocusedLocation.location, false)
                }
            }
        } else {
            // Vehicle arguments win over send-to-car params. For example, vin "A" with a
            // vehicleLocation focuses that vehicle, and any locationParams are ignored.
            if (vin != null && vehicleLocation != null) {
                locationViewModel.focusInitVehicle(vin!!, fullModelName, vehicleLocation!!)
                binding.mapView.setInitPosition(vehicleLocation!!, false)
            } else {
                val sendToCarLocationParams = locationParams
                // If the params are missing, or lack latitude or longitude, this returns before
                // the flag is set. The next onViewCreated will then read the arguments again.
                if (sendToCarLocationParams == null) return
                val latitude = sendToCarLocationParams.latitude ?: return
                val longitude = sendToCarLocationParams.longitude ?: return
                locationViewModel.focusPinLocation(LatLng(latitude, longitude), sendToCarLocationParams)
                binding.mapView.setInitPosition(LatLng(latitude, longitude), true)
            }
            // The flag is set only after one of the two first-time paths has run.
            isFocusedLocationInitialized = true
        }
    }

    override fun onMyLocationClick(location: LatLng) {
        locationViewModel.focusMobileLocation()
        CountLyCommonEventBuilder(
            eventName = EVENT_NAME_LOCATING,
            featureGroup = FEATURE_GROUP_MAP,
            tabName = TAB_NAME_GARAGE,
            viewName = VIEW_NAME_MAP_LOCATING,
            eventEffect = "Show user location",
        ).build().record()
    }

    override fun onMobileLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
        // Phone positions reach the map only when there is no location error, the fragment is
        // visible and a location object came with the callback. All other results are dropped
        // without feedback.
        if (error == TencentLocation.ERROR_OK) {
            if (isVisible) {
                if (tencentLocation != null) {
                    binding.mapView.setPersonLocation(tencentLocation)
                }
            }
        }
    }

    override fun onMobileDirectionChanged(direction: Float) {
        binding.mapView.updateMobileDirection(direction)
    }

    override fun onLocationButtonViewCreate(): LocationButtonView {
        return binding.locationButtonView
    }

    override fun onSendToCarTCAccepted(sourceOfS2C: Int) {
        super.onSendToCarTCAccepted(sourceOfS2C)
        // The send-to-car dialog opens only after the base class has handled the terms acceptance.
        showSendToCarDialog()
    }

    private fun showSendToCarDialog() {
        // Nothing opens when the fragment is hidden or nothing is focused.
        if (!isVisible) return
        val focusedLocation = locationViewModel.currentFocusedLocation
        if (focusedLocation != null) {
            val params = SendToCarLocationParams(
                title = focusedLocation.getIntentTitle(requireContext()).orEmpty(),
                formattedAddress = focusedLocation.formatAddress.orEmpty(),
                latitude = focusedLocation.location.latitude,
                longitude = focusedLocation.location.longitude,
                address = focusedLocation.address,
            )
            // Any earlier dialog is dismissed first, so at most one dialog is held and shown at a
            // time.
            sendToCarDialog?.dismiss()
            sendToCarDialog = SendToCarDialogFragment.newInstance(params, TAB_NAME_GARAGE, VIEW_NAME_MAP_LOCATING)
            sendToCarDialog?.show(childFragmentManager, "sendtocar")
            // The tap event records the same title that the dialog shows.
            GarageEvent.S2CEvent.TapS2C(TAB_NAME_GARAGE, VIEW_NAME_MAP_LOCATING, params.title).record()
        }
    }

    private fun mapviewZoomed(position: CameraPosition) {
        CountLyCommonEventBuilder(
            eventName = EVENT_NAME_LOCATING,
            featureGroup = FEATURE_GROUP_MAP,
            tabName = TAB_NAME_GARAGE,
            viewName = VIEW_NAME_MAP_LOCATING,
            eventEffect = "Map view zoomed",
        )
            .addSegments("previousZoomLevel", previousZoom.toString())
            .addSegments("targetZoomLevel", position.zoom.toString()).build().record()
        // The zoom is stored only after the event is recorded, so the event's previousZoomLevel
        // stays the old value.
        previousZoom = position.zoom
    }

    private fun updateAddressInfo(locationInfo: LocationInfo?) {
        // With no focus the whole popup is hidden, and the name, address and logo are left as they
        // were.
        if (locationInfo == null) {
            binding.bottomPopup.isVisible = false
            return
        }
        binding.bottomPopup.isVisible = true
        // A failed address lookup swaps the action menu for the refresh button. The network toast
        // appears only when the device is offline, styled by the kind of host activity.
        if (locationInfo.isAddressResolutionError) {
            binding.clickToRefreshBtn.isVisible = true
            binding.menuLayout.isVisible = false
            val context = context
            if (context != null && !NetWorkUtils.isConnected(context)) {
                showToast(
                    context,
                    getString(StringResources.network_error_toast),
                    if (context is MainActivity) PrimaryToast else BlackToast,
                )
            }
        } else {
            binding.clickToRefreshBtn.isVisible = false
            binding.menuLayout.isVisible = true
        }
        binding.name.text = locationInfo.getDisplayTitle(requireContext())
        // A missing formatted address shows the empty-address string. The title is set even when
        // the lookup failed.
        binding.address.text = locationInfo.formatAddress ?: getString(StringResources.empty_address)
        // The logo position depends on the popup height, which can change with the new text and
        // visibility.
        updateLogoPosition()
    }

    private fun updateLogoPosition() {
        // Posting waits until after the next layout pass, so bottomPopup.height reflects the
        // visibility and text just set.
        binding.mapView.post {
            adjustLogoPosition()
        }
    }

    /**
     * The logo of tencent map is partially covered by bottom layout.
     * This method is to move it up a little, and make whole logo visible with padding on the logo.
     */
    private fun adjustLogoPosition() {
        // The posted runnable can run after the view is destroyed; this guard stops it from
        // touching a missing binding.
        if (bindingIsNull) return

        // The vertical offset is 16dp plus the popup height. For example, at density 3 with a
        // 300px popup, the logo is placed at x 36px and y 48 + 300 = 348px.
        binding.mapView.setLogoPosition(
            ScreenUtils.dp2px(requireContext(), 12f),
            ScreenUtils.dp2px(requireContext(), 16f) + binding.bottomPopup.height
        )
    }

    private fun unFocusAllLocations() {
        Timber.d("unFocusAllLocations")
        binding.mapView.unFocusAllLocations()
    }

    private fun showFocusLocationInfo(focusLocation: LocationInfo?) {
        when (focusLocation) {
            null -> {
                unFocusAllLocations()
            }

            is LocationInfo.MobileLocation -> {
                showFocusedMobileLocation(focusLocation)
            }

            is LocationInfo.VehicleLocation -> {
                showFocusedVehicleLocation(focusLocation)
            }

            is LocationInfo.PinLocation -> {
                showFocusedPinLocation(focusLocation)
            }
        }
        // This runs for every case, including null, so the update-time row is hidden whenever the
        // focus is not a vehicle.
        setLocationUpdateTime(focusLocation)
    }

    private fun setLocationUpdateTime(location: LocationInfo?) {
        if (location is LocationInfo.VehicleLocation) {
            binding.layoutLocationUpdate.isVisible = true
            // "-:-" is shown when garageStore has no state for the vin or no formatted update
            // time.
            val dateTime = garageStore.getVehicleStateByVin(location.vin)
                ?.getFormattedLocationUpdateTime(requireContext()) ?: "-:-"
            binding.tvLastUpdateTime.text =  getString(StringResources.find_location_update_time, dateTime)
        } else {
            binding.layoutLocationUpdate.isVisible = false
        }
    }

    private fun showFocusedMobileLocation(location: LocationInfo) {
        Timber.d("showFocusedMobileLocation $location")
        binding.mapView.focusMobile(location)
    }

    private fun showFocusedPinLocation(pinLocation: LocationInfo) {
        Timber.d("showFocusedPinLocation $pinLocation")
        binding.mapView.focusPin()
    }

    private fun showFocusedVehicleLocation(vehicleLocation: LocationInfo.VehicleLocation) {
        Timber.d("showFocusedVehicleLocation $vehicleLocation")
        binding.mapView.focusVehicle(vehicleLocation)
    }

    private fun setSendToCarButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.s2cBtn.visibility = View.VISIBLE
            binding.s2cDivider.visibility = View.VISIBLE
        } else {
            binding.s2cBtn.visibility = View.GONE
            binding.s2cDivider.visibility = View.GONE
        }
    }

    private fun onSendToCarClick() {
        Timber.d("onSendToCarClick")
        // The view model decides what happens next for send-to-car. This fragment only shows the
        // dialog from onSendToCarTCAccepted.
        locationViewModel.onSendToCarClick(0)
    }

    private fun onNavToMapClick() {
        Timber.d("onNavToMapClick")
        // The view model launches the outside map app for the current focus; the event is recorded
        // afterwards either way.
        locationViewModel.navToMapClick(requireContext())
        CountLyCommonEventBuilder(
            eventName = EVENT_NAME_LOCATING,
            featureGroup = FEATURE_GROUP_MAP,
            tabName = TAB_NAME_GARAGE,
            viewName = VIEW_NAME_MAP_LOCATING,
            eventEffect = "Show address in 3rd party map application",
        ).build().record()
    }

    override fun onShowAllVehicles(isMultipleVehicle: Boolean, vehicle: VehicleBean?) {
        super.onShowAllVehicles(isMultipleVehicle, vehicle)
        // The base handling runs first, then the map shows every vehicle. The single-vehicle event
        // adds model name and code, which may be null when no vehicle is given.
        binding.mapView.showAllVehicles()
        if (isMultipleVehicle) {
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME_LOCATING,
                featureGroup = FEATURE_GROUP_MAP,
                tabName = TAB_NAME_GARAGE,
                viewName = VIEW_NAME_MAP_LOCATING,
                eventEffect = "Show multiple vehicle when locating",
            ).build().record()
        } else {
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME_LOCATING,
                featureGroup = FEATURE_GROUP_MAP,
                tabName = TAB_NAME_GARAGE,
                viewName = VIEW_NAME_MAP_LOCATING,
                eventEffect = "Show single vehicle when locating",
            ).addSegments("ModelName", vehicle?.modelName)
                .addSegments("ModelCode", vehicle?.modelCode).build().record()
        }
    }

    fun openLocationInaccurateArticle(tabName: String, viewName: String, article: String) {
        // Tab and view names come from the caller rather than the constants, so other screens can
        // record the same event under their own names.
        CountLyCommonEventBuilder(
            eventName = EVENT_NAME_LOCATING,
            featureGroup = FEATURE_GROUP_MAP,
            tabName = tabName,
            viewName = viewName,
            eventEffect = "openLocationInaccurateArticle",
        ).addSegments("article", article)
            .build().record()
    }

    fun onLocationInaccuracyTipClick() {
        // This reads the map focus stream's current value, not currentFocusedLocation. Any step
        // that finds no vehicle focus, vin, telematic state or HMI version ends the tap silently.
        val currentFocusedLocation = locationViewModel.focusLocationForMap.value
        if (currentFocusedLocation !is LocationInfo.VehicleLocation) return
        val vin = currentFocusedLocation.vin ?: return
        val telematicState = garageStore.getTelematicStateByVin(vin) ?: return
        val hmiVersion = telematicState.hmiVersion ?: return
        // The HMI version picks the article category. For example, "id8" gives LOC_INACCURATE_ID8,
        // while any unlisted value gets the IDCEVO category.
        val category = when (hmiVersion) {
            "id5" -> ContentCategory.LOC_INACCURATE_ID5
            "id8" -> ContentCategory.LOC_INACCURATE_ID8
            "IDCEVO" -> ContentCategory.LOC_INACCURATE_IDCEVO
            else -> ContentCategory.LOC_INACCURATE_IDCEVO // fallback
        }
        with(NavControllerExtension) {
            // navigateSafe comes from NavControllerExtension through the with block. The category
            // travels in the bundle under "contentCategory".
            findNavController().navigateSafe(
                ViewIds.nav_config_article, bundleOf(
                    "contentCategory" to category
                )
            )
        }
        openLocationInaccurateArticle(TAB_NAME_GARAGE, VIEW_NAME_MAP_LOCATING, category.category)
    }

    /**
     * Both overrides only call the base class; no extra behavior is added here.
     */
    override fun onVehicleLocationTCAccepted() {
        super.onVehicleLocationTCAccepted()
    }

    override fun onVehicleLocationClick() {
        super.onVehicleLocationClick()
    }

    /**
     * The KEY_ values are the argument keys read in onCreate, and KEY_ENTRANCE also names the
     * analytics segment. The rest are shared analytics values.
     */
    companion object {
        const val FEATURE_GROUP_MAP = "map"
        const val TAB_NAME_GARAGE = "garage"
        const val VIEW_NAME_MAP_LOCATING = "map:Locating"
        const val EVENT_NAME_LOCATING = "Locating"
        const val KEY_VIN = "vin"
        const val KEY_ENTRANCE = "entrance"
        const val KEY_FULL_MODEL_NAME = "fullModelName"
        const val KEY_VEHICLE_LOCATION = "vehicleLocation"
    }
}
