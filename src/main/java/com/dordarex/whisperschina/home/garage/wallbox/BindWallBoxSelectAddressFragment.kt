/*
 * Lets the user choose a wall box address by panning a Tencent map and returns the choice to the
 * previous screen. Whenever the camera settles, its center becomes the candidate location, the
 * save button is disabled, and the view model is asked to reverse-geocode that point. A successful
 * answer fills in the address and enables save; a failure clears it. Save posts a fragment result
 * and pops back. Location fixes from the base fragment center the map only while no location is
 * known, and updates stop after a fixed number of callbacks.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentBindWallboxSelectAddressBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.parseToTencentLatLng
import com.dordarex.whisperschina.extensions.whisperLatLng
import com.dordarex.whisperschina.home.garage.chargingstation.LocationFragment
import com.dordarex.whisperschina.home.garage.chargingstation.map.mobileWithoutDirection
import com.dordarex.whisperschina.home.garage.location.LocationButtonView
import com.dordarex.whisperschina.model.wallbox.WallBoxAddressInfoBean
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.dordarex.whisperschina.utils.NetWorkUtils
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.StringResourceIds7

class BindWallBoxSelectAddressFragment : LocationFragment<FragmentBindWallboxSelectAddressBinding>(
    FragmentBindWallboxSelectAddressBinding::inflate,
), LocationButtonView.LocationButtonClickListener {
    private val viewModel by viewModel<BindWallBoxSelectAddressViewModel>()

    private var mapView: MapView? = null
    private var tencentMap: TencentMap? = null
    private var myLocationMarker: Marker? = null
    /**
     * Counts onMobileLocationChanged callbacks since the last reset; once it reaches
     * LocationRequestLimit, location updates are stopped.
     */
    private var locationRequestNumber: Int = 0

    /**
     * Shared by the camera listener, the geocode observer, the refresh handler and the save
     * button; its location and address are what gets returned.
     */
    var wallBoxAddressInfo: WallBoxAddressInfoBean = WallBoxAddressInfoBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds a new bean from the three fields, so later assignments to this fragment's bean do
        // not change the argument object itself.
        arguments?.getParcelable<WallBoxAddressInfoBean>(address.toString())
            ?.let {
                wallBoxAddressInfo = WallBoxAddressInfoBean(
                    addressTitle = it.addressTitle,
                    address = it.address,
                    location = it.location,
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Save stays disabled until a reverse-geocode succeeds, so an unresolved point cannot be
        // submitted.
        binding.btnSave.isEnabled = false
        binding.viewAddress.setAddress(wallBoxAddressInfo)
        val wallBoxLatLang = wallBoxAddressInfo.location
        // With a preset location the map opens there; otherwise centering waits for the first
        // location fix or for the fallback in enterViewRequestLocationFail.
        if (wallBoxLatLang != null) {
            moveToCenter(wallBoxLatLang)
        }
    }

    override fun enterViewRequestLocationFail() {
        // Falls back to the region's default center only when no location is known, so a preset or
        // already-fixed location is kept.
        if (wallBoxAddressInfo.location == null) {
            val region = RegionManager.get().region
            val defaultCenterLatLng = region.defaultLatLng
            wallBoxAddressInfo.location = defaultCenterLatLng
            moveToCenter(defaultCenterLatLng)
        }
    }


    override fun countlyView(): CountlyView? = CountCommonView(
        "RR wall box",
        "RR wall box:wall box address selection",
        "garage",
    )

    private fun initView() {
        addToolbarWithPressHandler(binding.toolbar)
        createMapView()
        setOnListener()
        setObserve()
    }

    private fun createMapView() {
        // The null check makes this idempotent: it runs from initView and again on every
        // successful location update. Because onDestroyView resets mapView to null, a recreated
        // view gets a fresh map.
        if (mapView == null) {
            val context = requireContext()
            val tencentMapOptions = TencentMapOptions()
            tencentMapOptions.setCustomAssetsPath("styleMapView/")
            val mapView = MapView(context, tencentMapOptions)
            tencentMap = mapView.map
            // Index 0 places the map below any other children of the container, so they are drawn
            // on top of it.
            binding.mapViewContainer.addView(
                mapView,
                0,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )

            this.mapView = mapView
            tencentMap?.let { map ->
                val uiSettings = map.uiSettings
                // The logo padding is converted from dp, so it scales with screen density.
                val logoPadding = intArrayOf(
                    ScreenUtils.dp2px(context, 165f),
                    ScreenUtils.dp2px(context, 12f),
                )
                uiSettings?.setLogoPosition(0, logoPadding)
                uiSettings?.setLogoScale(0.7f)
            }
            binding.mapViewContainer.showUi()
            setMapListener()
        }
    }

    private fun moveToCenter(latLng: LatLng) {
        // Every recenter uses the same fixed zoom level of 13.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng.parseToTencentLatLng(), 13F)
        tencentMap?.moveCamera(cameraUpdate)
    }

    private fun myPositionClick() {
        // startLocation ignores calls while a request is in progress, so the running request is
        // stopped first to force a fresh one. The counter is reset so the new request gets the
        // full callback budget.
        resetLocationRequestNumber()
        stopLocation()
        startLocation()
    }

    private fun queryAddressByGeo(location: LatLng) {
        viewModel.queryAddressByGeo(location)
    }

    private fun resetLocationRequestNumber() {
        locationRequestNumber = 0
    }

    private fun setMapListener() {
        tencentMap?.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {
            }

            // Save is disabled as soon as the center changes, so an address resolved for an
            // earlier point cannot be saved with the new location. The analytics event is recorded
            // even when the position is null.
            override fun onCameraChangeFinished(position: CameraPosition?) {
                val loc = position?.target?.whisperLatLng()
                if (loc != null) {
                    wallBoxAddressInfo.location = loc
                    binding.btnSave.isEnabled = false
                    queryAddressByGeo(loc)
                }
                CountLyCommonEventBuilder(
                    WallBoxEvent.eventName,
                    WallBoxEvent.eventName,
                    WallBoxEvent.tabName,
                    "RR wall box:wall box address selection",
                    "wall box bind address selection updated",
                ).setTriggerAction(
                    "Drag",
                ).build().record()
            }
        })
    }

    private fun setObserve() {
        observeUiAction(viewModel) { action ->
            when (action) {
                is BindWallBoxSelectAddressViewModel.BindWallBoxSelectAddressUiAction.Geo2AddressSuccessful -> {
                    // The resolved address and title replace the previous values; location is left
                    // as whatever the camera last settled on.
                    wallBoxAddressInfo.address = action.address.address
                    wallBoxAddressInfo.addressTitle = action.address.title
                    binding.viewAddress.setAddress(wallBoxAddressInfo)
                    binding.btnSave.isEnabled = true
                }

                is BindWallBoxSelectAddressViewModel.BindWallBoxSelectAddressUiAction.Geo2AddressFailed -> {
                    // Clearing the address makes the save payload null even if it were clicked.
                    // The toast appears only when the device is offline; other failures leave just
                    // the empty address view.
                    wallBoxAddressInfo.address = null
                    wallBoxAddressInfo.addressTitle = null
                    binding.btnSave.isEnabled = false
                    binding.viewAddress.setAddress(wallBoxAddressInfo)
                    val context = context
                    if (context != null && !NetWorkUtils.isConnected(context)) {
                        context.showToast(getString(StringResourceIds7.network_error_toast))
                    }
                }

                else -> {}
            }
        }
    }

    private fun setOnListener() {
        binding.btnSave.setOnClickListener {
            // The result carries the bean only when both address and location are set. For
            // example, a location whose geocode failed has a null address, so the result holds
            // null under the address key.
            setFragmentResult(
                wallBoxAddress,
                bundleOf(
                    address to (
                        if (wallBoxAddressInfo.address == null || wallBoxAddressInfo.location == null) {
                            null
                        } else {
                            wallBoxAddressInfo
                        }
                        ),
                ),
            )
            // The result is set before popping, so the previous destination receives it when it
            // resumes.
            findNavController().popBackStack()
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.eventName,
                WallBoxEvent.tabName,
                "RR wall box:wall box address selection",
                "wall box bind address selection submitted",
            ).build().record()
        }

        // If no location has been chosen yet, the current camera center is used. When that is also
        // unavailable, nothing is queried.
        binding.viewAddress.refreshAddress = {
            if (wallBoxAddressInfo.location == null) {
                wallBoxAddressInfo.location = tencentMap?.cameraPosition?.target?.whisperLatLng()
            }
            val loc = wallBoxAddressInfo.location
            if (loc != null) {
                queryAddressByGeo(loc)
            }
        }
    }

    // region Location Update
    override fun onMobileLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
        Timber.v("onMobileLocationChanged $tencentLocation")
        // Only a successful fix received while the fragment is visible updates the marker. The
        // counter below is incremented for every callback, so failed callbacks also count toward
        // the limit.
        if (error == TencentLocation.ERROR_OK && isVisible && tencentLocation != null) {
            updateMobileLocation()
            // Only the first usable fix moves the camera, and only when no location exists yet.
            // Later fixes move the marker but never override the user's chosen point.
            if (wallBoxAddressInfo.location == null) {
                val loc = LatLng(tencentLocation.latitude, tencentLocation.longitude)
                moveToCenter(loc)
                wallBoxAddressInfo.location = loc
            }
        }
        locationRequestNumber++
        Timber.v("onMobileLocationChanged locationRequestNumber:$locationRequestNumber")
        // For example, with a limit of 3, the third callback brings the count to 3 and stops
        // updates.
        if (locationRequestNumber >= LocationRequestLimit) {
            stopLocation()
        }
    }

    override fun startLocation() {
        // Repeated calls during an active request are ignored and leave the counter untouched.
        if (inLocationRequest) {
            return
        }
        resetLocationRequestNumber()
        super.startLocation()
    }

    private fun updateMobileLocation() {
        // Ensures the map exists before a marker is added to it.
        createMapView()
        updateMyLocationMarker()
    }

    private fun updateMyLocationMarker() {
        val mobileLocation = locationViewModel.mobileLocation?.location
        if (mobileLocation != null) {
            // The marker is created once and then repositioned. onDestroyView drops it because it
            // belongs to the destroyed map.
            if (myLocationMarker == null) {
                myLocationMarker = tencentMap?.addMarker(
                    MarkerOptions(LatLng(mobileLocation.latitude, mobileLocation.longitude).parseToTencentLatLng())
                        .mobileWithoutDirection(requireContext()),
                )
            }
            myLocationMarker?.position = LatLng(mobileLocation.latitude, mobileLocation.longitude).parseToTencentLatLng()
        }
    }

    // endregion

    // region customize
    private fun createLocationRequest(): TencentLocationRequest = TencentLocationRequest.create().apply {
        // The update interval is in milliseconds.
        interval = 5000
        isAllowGPS = true
        isIndoorLocationMode = true
        requestLevel
    }

    /**
     * Built once, on first access, and then reused for every request.
     */
    override val request: TencentLocationRequest by lazy { createLocationRequest() }

    override fun onLocationButtonViewCreate(): LocationButtonView = binding.locationButtonView

    /**
     * The location argument is not used. The map recenters on the last mobile location held by the
     * view model, which may be older than the fix the restarted request will deliver.
     */
    override fun onMyLocationClick(location: LatLng) {
        myPositionClick()
        locationViewModel.mobileLocation?.location?.let {
            moveToCenter(LatLng(it.latitude, it.longitude))
        }
        CountLyCommonEventBuilder(
            "Locating",
            "map",
            "garage",
            countlyView()?.viewName.orEmpty(),
            "Show user location",
        ).let { it.build().record() }
    }
    // endregion

    // region map lifecycle
    override fun onStart() {
        // Map lifecycle calls are forwarded only when a map has been created; otherwise they are
        // skipped via the null-safe call.
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the map and drops the references, so the next onViewCreated builds a new map
        // and marker.
        mapView?.onDestroy()
        mapView = null
        myLocationMarker = null
    }
    // endregion

    companion object {
        /**
         * Maximum number of location callbacks per request before updates are stopped.
         */
        const val LocationRequestLimit = 3
        /**
         * Shared key, used both for the incoming argument and for the bundle entry in the returned
         * result.
         */
        const val address: String = "address"
        /**
         * Request key under which the chosen address is posted with setFragmentResult.
         */
        const val wallBoxAddress: String = "wallBoxAddressResult"

        const val latitude = "latitude"
        const val longitude = "longitude"
    }
}
