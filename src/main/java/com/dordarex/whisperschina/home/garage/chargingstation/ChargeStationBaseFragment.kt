/*
 * Shows charging stations on a map, in a list sheet and in a detail sheet, all fed by one
 * ChargingStationViewModel shared within the charge-station navigation graph. onCreate copies the
 * arguments (vehicle, distance, maxResult) into that view model. onViewCreated binds the layouts,
 * starts observing UI actions, installs listeners, redraws cached stations and restores the sheet
 * and scroll state saved by onDestroyView. Map camera moves update the search distance and centre;
 * "search this area" and filter changes call queryChargingStations, and its results return as UI
 * actions that refresh map and list and end the loading indicator. Station taps go through
 * chargeStationItemClick to queryChargeStationDetail, and a ChargeStationDetailSuccess action then
 * calls showDetail.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentChargingStationBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.whisperLatLng
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.feature.sendtocar.SendToCarDialogFragment
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.home.chargestation.ChargingStationViewModel
import com.dordarex.whisperschina.home.garage.chargingstation.map.ChargingStationMapView
import com.dordarex.whisperschina.home.garage.chargingstation.map.VehicleBaseMapView
import com.dordarex.whisperschina.home.garage.location.BaseVehicleLocationFragment
import com.dordarex.whisperschina.home.garage.location.LSCVehicle
import com.dordarex.whisperschina.home.garage.location.LocationButtonView
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.utils.NetWorkUtils
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.StringResourceIds
import unnamed.ViewIds

open class ChargeStationBaseFragment :
    BaseVehicleLocationFragment<FragmentChargingStationBinding>(FragmentChargingStationBinding::inflate) {

    /**
     * Scoped to the store owner of the nav_charge_station graph, so it outlives this fragment's
     * view and is shared with other destinations in that graph; this is what lets onDestroyView
     * park list and detail state here for restoreViewState.
     */
    val chargingStationViewModel: ChargingStationViewModel by activityViewModel(ownerProducer = {
        findNavController().getViewModelStoreOwner(ViewIds.nav_charge_station)
    })

    /**
     * Set by showError and cleared by hideError; onViewCreated reads it so a recreated view shows
     * the error again even when the network is connected.
     */
    private var showNetworkError = false
    /**
     * False until the first setMapInitialPosition call jumps the map; later calls return to the
     * previous camera instead.
     */
    private var isMapInitPosition = false

    /**
     * Kept so that a new send-to-car request can dismiss the dialog that is still open.
     */
    private var sendToCarDialog: SendToCarDialogFragment? = null

    /**
     * Last known camera zoom, starting at 13; it is the "from" value of the zoom tracking event
     * and the zoom used when returning to the previous position.
     */
    private var previousZoom = 13f

    /**
     * The flag is true only if at least one filter is selected; a null filter list counts as none
     * selected.
     */
    override fun countlyView(): CountlyView =
        ChargeStationView.MapView(chargingStationViewModel.filtersSelectLiveData.value?.filter { it.selected }.orEmpty().isNotEmpty())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getParcelable; older versions use the untyped overload.
        val vehicle: LSCVehicle? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            "vehicle",
            LSCVehicle::class.java
        )
        else arguments?.getParcelable("vehicle")

        // A missing viewName is recorded as an empty string.
        val viewName = arguments?.getString("viewName") ?: ""

        ChargeStationEvent.StartChargeStation(viewName).record()

        // The view model is seeded only when both vin and location are present; otherwise the
        // initial position comes later from the phone location or from the region default.
        if (vehicle?.vin != null && vehicle.location != null) {
            chargingStationViewModel.vin = vehicle.vin
            chargingStationViewModel.mapCenter = vehicle.location
            chargingStationViewModel.vehiclePosition = vehicle.location
            chargingStationViewModel.setInitPosition(vehicle.location)
            locationViewModel.focusInitVehicle(vehicle.vin, vehicle.fullModelName, vehicle.location)
        }

        arguments?.let {
            // Missing arguments leave the defaults from ChargeStationBaseViewModel; distance is
            // later overwritten on every camera move.
            chargingStationViewModel.distance = it.getDouble("distance", ChargeStationBaseViewModel.DEFAULT_DISTANCE)
        }

        arguments?.let {
            chargingStationViewModel.maxResult = it.getInt("maxResult", ChargeStationBaseViewModel.DEFAULT_MAX_RESULT)
        }
    }

    override fun onLocationButtonViewCreate(): LocationButtonView = binding.locationButtonView

    override fun onMobileLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
        // Failed fixes and fixes that arrive while the fragment is not visible are ignored.
        if (error == TencentLocation.ERROR_OK && isVisible && tencentLocation != null) {
            mobileLocationRequestSuccess(tencentLocation)
        }
    }

    override fun onShowAllVehicles(isMultiple: Boolean, vehicle: VehicleBean?) {
        super.onShowAllVehicles(isMultiple, vehicle)
        binding.mapView.showAllVehicles()
        chargingStationViewModel.showSearchButton.postValue(true)
        ChargeStationEvent.RepositionToCarInitial().record()
    }

    /**
     * Set listener mapview listener and pin item click
     */
    open fun setListener() {
        // A null vehicle list is treated as empty, which clears the vehicle markers.
        locationViewModel.lscVehicles.observe(viewLifecycleOwner) {
            binding.mapView.updateVehicles(it ?: emptyList())
        }

        chargingStationViewModel.showSearchButton.observe(viewLifecycleOwner) {
            setSearchButtonVisible(it)
        }

        binding.mapView.mapBaseListener = object : VehicleBaseMapView.VehicleMapListener {
            override fun onCameraChangeFinished(cameraPosition: CameraPosition, isGesture: Boolean) {
                // Only user gestures reveal the search button; programmatic camera moves leave it
                // unchanged.
                if (isGesture) {
                    chargingStationViewModel.showSearchButton.postValue(true)
                }
                // Example: 10 metres per pixel on a 1080 px wide screen gives 10 × 540 = 5400 m,
                // so distance becomes 5.4 km. A null meters-per-pixel makes the distance 0.
                val m = binding.mapView.getMetersPerPixel() ?: 0.0
                val d = m * (ScreenUtils.getScreenW(context) / 2f)
                // Half the screen width in kilometres is used as the search distance
                chargingStationViewModel.distance = d / 1000.0
                chargingStationViewModel.mapCenter = cameraPosition.target.whisperLatLng()
                mapviewZoomed(cameraPosition)
            }

            override fun onVehicleMarkerClicked(vehicle: LSCVehicle) {
                if (binding.chargeStationDetailLayout.visibility == View.VISIBLE) hideDetail()
                // The source view name depends on whether the detail sheet reports itself as shown
                // at this point.
                ChargeStationEvent.RepositionToCar(if (binding.chargeStationDetailLayout.isShow()) ChargeStationViewType.Detail.viewName
                else ChargeStationViewType.Map.viewName).record()
                chargingStationViewModel.showSearchButton.postValue(true)
            }

            override fun onMobileMarkerClicked() {}
        }

        binding.mapView.listener = (object : ChargingStationMapView.ChargeStationMapListener {
            // Marker taps load the detail, tagged Detail if the detail sheet is open and Map
            // otherwise.
            override fun stationMarkerClick(station: ChargingStationBean) {
                chargeStationItemClick(
                    station,
                    if (binding.chargeStationDetailLayout.isShow()) ChargeStationViewType.Detail
                    else ChargeStationViewType.Map
                )
            }
        })

        binding.buttonSearchThisArea.setOnClickListener {
            // The loading indicator is cleared by handleUiAction on ChargeStationUpdateSuccess or
            // QueryFilterFail.
            activity?.setLoading()
            chargingStationViewModel.queryChargingStations()
            searchThisAreaTracking()
        }

        binding.buttonLegend.setOnClickListener {
            with(NavControllerExtension) {
                findNavController().navigateSafe(ViewIds.chargeStationLegendFragment)
            }
            ChargeStationEvent.StartLegend().record()
        }

        /**
         * Override the back press action of down level page
         */
        activity?.onBackPressedDispatcher?.let { backPressedDispatcher ->
            backPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // The callback is always enabled and tied to the view lifecycle, so every
                    // system back press on this view goes through setBackClick until the view is
                    // destroyed.
                    override fun handleOnBackPressed() {
                        setBackClick()
                    }
                })
        }
    }

    /**
     * Handler event when ui back button clicked
     */
    fun setBackClick() {
        // Back first closes an open detail sheet; only with no detail showing does it leave the
        // screen.
        if (binding.chargeStationDetailLayout.isShow()) {
            closeDetailTapped()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Restores the list and detail state saved in onDestroyView.
     */
    private fun restoreViewState() {
        // For list
        chargingStationViewModel.listBottomSheetBehaviorState?.let {
            // The state saved in onDestroyView is converted back to an Int before being reapplied
            // to the list sheet.
            binding.resultLayout.bottomSheetBehavior?.state = it.toInt()
        }

        val firstVisiablePosition = chargingStationViewModel.listFirstItemPosition
        val firstVisiableOffset = chargingStationViewModel.listFirstItemOffset
        // Scrolling happens only when both values were saved, which onDestroyView does only when
        // the list had at least one attached child.
        if (firstVisiablePosition != null && firstVisiableOffset != null)
            binding.resultLayout.scrollToItem(firstVisiablePosition, firstVisiableOffset)

        // For detail
        val detail = chargingStationViewModel.detailCacheStation
        val detailInfo = chargingStationViewModel.detailCacheStationDetail

        // A null tapped source reopens the detail without recording another ShowDetail event.
        if (detail != null && detailInfo != null) showDetail(detail, detailInfo, null)

        // Applied after showDetail so the saved detail-sheet state overrides the state that
        // showDetail sets.
        chargingStationViewModel.detailBottomSheetBehaviorState?.let {
            binding.chargeStationDetailLayout.bottomSheetBehavior?.state = it.toInt()
        }
    }

    /**
     * Executes the operation matching the UI action from the view model
     * @param uiAction ui action from view model
     */
    private fun handleUiAction(uiAction: UiAction) {

        // Failure actions only end the loading indicator; list item clicks load the detail with
        // source List.
        when (uiAction) {
            is ChargeStationBaseViewModel.ChargingStationUIAction.QueryFilterFail -> {
                activity?.setLoadingFinished()
            }
            is ChargeStationBaseViewModel.ChargingStationUIAction.ChargeStationItemClick -> {
                chargeStationItemClick(
                    uiAction.station,
                    ChargeStationViewType.List,
                )
            }

            is ChargeStationBaseViewModel.ChargingStationUIAction.ChargingStationDetailFailed -> {
                activity?.setLoadingFinished()
            }
            is ChargeStationBaseViewModel.ChargingStationUIAction.ChargingStationDetailHidden -> {
                closeDetailTapped()
            }

            is ChargeStationBaseViewModel.ChargingStationUIAction.SelectChanged -> {
                // A filter change repeats the station query for the current view model state.
                activity?.setLoading()
                chargingStationViewModel.queryChargingStations()
            }

            is ChargeStationBaseViewModel.ChargingStationUIAction.ChargeStationDetailSuccess -> {
                activity?.setLoadingFinished()
                showDetail(uiAction.station, uiAction.stationDetail, uiAction.tappedSource)
            }

            is ChargeStationBaseViewModel.ChargingStationUIAction.ChargeStationRequestFinish -> {
                // The error view follows the outcome of the last station request: any exception
                // shows it, success hides it.
                if (uiAction.exception != null) showError() else hideError()
            }
            is ChargeStationBaseViewModel.ChargingStationUIAction.ChargeStationUpdateSuccess -> {
                // Markers are drawn relative to the view model's search position, the list gets
                // the same stations, then the map zooms to fit every item.
                binding.mapView.updateStations(
                    uiAction.stations,
                    chargingStationViewModel.searchPosition
                )
                binding.resultLayout.setResult(uiAction.stations)
                activity?.setLoadingFinished()
                binding.mapView.showAllItemsInOneScreen()
            }
        }
    }

    /**
     * Shows the detail sheet and the map marker of the given station
     */
    open fun showDetail(
        station: ChargingStationBean,
        detailBean: ChargingStationDetailBean,
        tappedSource: ChargeStationViewType?
    ) {
        // The list sheet is dismissed first so only the detail sheet is showing.
        binding.resultLayout.dismissSheet()
        binding.chargeStationDetailLayout.bindModel(station, detailBean)
        binding.chargeStationDetailLayout.showDetail()
        binding.mapView.showLocationDetail(detailBean)
        ChargeStationView.DetailView().record()
        // A null source, as used by restoreViewState, skips the ShowDetail event.
        if (tappedSource != null) ChargeStationEvent.ShowDetail(tappedSource.viewName).record()
    }

    open fun hideDetail() {
        binding.chargeStationDetailLayout.dismiss()
        binding.mapView.hideDetail()
        // Closing the detail also hides the search button until the map is moved again.
        chargingStationViewModel.showSearchButton.postValue(false)
    }

    private fun setSearchButtonVisible(visible: Boolean) {
        binding.buttonSearchThisArea.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // An event is recorded each time true is delivered, even if the button was already
            // visible.
            ChargeStationView.CurrentAreaButton(binding.mapView.getZoom()).record()
        }
    }

    private fun setMapInitialPosition(latLng: LatLng) {
        // The first call jumps straight to latLng; later calls restore the camera using mapCenter
        // and previousZoom, and do nothing while mapCenter is null.
        if (!isMapInitPosition) {
            binding.mapView.setMapInitialPosition(latLng)
            isMapInitPosition = true
        } else {
            chargingStationViewModel.mapCenter?.let { binding.mapView.backToPreviousPosition(latLng, it, previousZoom) }
        }
    }

    override fun enterViewRequestLocationFail() {
        // Without a location, the map and the view model start at the current region's default
        // coordinates.
        setMapInitialPosition(RegionManager.get().region.defaultLatLng)
        chargingStationViewModel.setInitPosition(RegionManager.get().region.defaultLatLng)
    }

    override fun onSendToCarTCAccepted(sourceOfS2C: Int) {
        super.onSendToCarTCAccepted(sourceOfS2C)
        // 1 refers to the list sheet and 2 to the detail sheet; any other value is handled only by
        // the superclass.
        when (sourceOfS2C) {
            1 -> binding.resultLayout.onSendToCarTCAccepted()
            2 ->  binding.chargeStationDetailLayout.onSendToCarTCAccepted()
        }
    }

    override fun onDestroyView() {
        // All state is read from binding before super.onDestroyView is called.
        chargingStationViewModel.listBottomSheetBehaviorState =
            binding.resultLayout.bottomSheetBehavior?.state
        // Saves the first attached child's adapter position and top offset; for item 5 scrolled 40
        // px above the top this stores position 5 and offset -40. With no children the earlier
        // values stay.
        binding.resultLayout.recyclerView().layoutManager?.let { manager ->
            manager.getChildAt(0)?.let { firstItem ->
                chargingStationViewModel.listFirstItemOffset = firstItem.top
                chargingStationViewModel.listFirstItemPosition = manager.getPosition(firstItem)
            }
        }

        chargingStationViewModel.detailBottomSheetBehaviorState =
            binding.chargeStationDetailLayout.bottomSheetBehavior?.state

        // The detail is cached only while its sheet is shown; otherwise the cache is cleared so
        // restoreViewState does not reopen an old station.
        if (binding.chargeStationDetailLayout.isShow()) {
            chargingStationViewModel.detailCacheStation = binding.chargeStationDetailLayout.station
            chargingStationViewModel.detailCacheStationDetail =
                binding.chargeStationDetailLayout.stationDetail
        } else {
            chargingStationViewModel.detailCacheStation = null
            chargingStationViewModel.detailCacheStationDetail = null
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The UI action observer and the layout bindings are set up before the listeners and data
        // below.
        initUiAction()
        binding.resultLayout.bindViewModel(chargingStationViewModel)
        binding.chargeStationDetailLayout.bindViewModel(chargingStationViewModel)

        // Set either in onCreate from the vehicle argument or by an earlier location fix.
        chargingStationViewModel.initialPosition?.let {
            setMapInitialPosition(it)
        }

        setListener()
        // Redraws the stations still held by the view model, so a recreated view shows earlier
        // results without a new query.
        binding.mapView.updateStations(
            chargingStationViewModel.chargingStations.value.orEmpty(),
            chargingStationViewModel.searchPosition
        )
        binding.resultLayout.setResult(chargingStationViewModel.chargingStations.value.orEmpty())

        // The error is shown if it was flagged before or if the device is offline.
        if (!showNetworkError && NetWorkUtils.isConnected(requireContext())) hideError() else showError()
        // Runs last so list scrolling and the detail sheet apply to views that already hold
        // results.
        restoreViewState()
    }

    /**
     * Observes the UI actions sent by the view model
     */
    private fun initUiAction() =
        observeUiAction(chargingStationViewModel) { handleUiAction(it) }

    /**
     * Mobile location request successful
     * @param tencentLocation current mobile latlng
     */
    private fun mobileLocationRequestSuccess(tencentLocation: TencentLocation) {
        // Location callbacks can arrive after the view's binding is gone.
        if (bindingIsNull) return
        chargingStationViewModel.personLocation = tencentLocation
        binding.mapView.setPersonLocation(tencentLocation)
        val latlng = LatLng(tencentLocation.latitude, tencentLocation.longitude)

        // Only the first fix sets the initial position; later fixes just move the person marker.
        if (chargingStationViewModel.initialPosition == null) {
            setMapInitialPosition(latlng)
            chargingStationViewModel.setInitPosition(latlng)
        }
    }

    /**
     *  Set charge station error view
     */
    private fun showError() {
        // Skips all work if the error view is already on screen.
        if (binding.errorView.isShown) return
        showNetworkError = true
        binding.resultLayout.dismissSheet()
        binding.chargeStationDetailLayout.dismiss()
        binding.errorView.showUi()
        showErrorView(binding.errorView) {
            // Retry offline only shows a toast; online it re-centres and reloads filters at the
            // initial position, or re-requests location when there is none yet.
            if (!NetWorkUtils.isConnected(requireContext())) {
                requireContext().showToast(StringResourceIds.network_error_toast)
            } else {
                if (chargingStationViewModel.initialPosition != null) {
                    setMapInitialPosition(chargingStationViewModel.initialPosition!!)
                    chargingStationViewModel.queryChargingStationFilter(chargingStationViewModel.initialPosition!!)
                } else {
                    checkLocationPermissions(false)
                }
            }
        }
    }

    private fun hideError() {
        showNetworkError = false
        binding.errorView.hideUi()
        hideErrorView(binding.errorView)
    }

    /**
     * Loads the detail of the clicked charging station
     * @param chargingStation the clicked charging station
     * @param tappedSource view type, such as List view or DetailView
     */
    fun chargeStationItemClick(
        chargingStation: ChargingStationBean,
        tappedSource: ChargeStationViewType
    ) {
        // Loading ends when ChargeStationDetailSuccess or ChargingStationDetailFailed comes back
        // through handleUiAction.
        activity?.setLoading()
        chargingStationViewModel.queryChargeStationDetail(chargingStation, tappedSource)
    }

    /**
     * Click close icon, then dismiss detail page and show all items on the map
     */
    private fun closeDetailTapped() {
        hideDetail()
        // After the detail closes, the map zooms out to fit every station again.
        binding.mapView.showAllItemsInOneScreen()
    }

    /**
     * Keep track of zoom level for tracking event
     */
    private fun mapviewZoomed(position: CameraPosition) {
        // Example: zooming from 13 to 15 records (13, 15) and previousZoom becomes 15 for the next
        // event.
        ChargeStationEvent.MapViewZoomed(previousZoom, position.zoom).record()
        previousZoom = position.zoom
    }

    private fun searchThisAreaTracking() {
        // A null searchText is recorded as an empty string.
        ChargeStationEvent.SearchCurrentArea(
            chargingStationViewModel.distance,
            chargingStationViewModel.getFiltersSelectStringFormat(),
            chargingStationViewModel.searchText ?: ""
        ).record()
    }

    override fun onMobileDirectionChanged(mobileDirection: Float) {
        binding.mapView.updateMobileDirection(mobileDirection)
    }

    override fun onMyLocationClick(location: LatLng) {
        chargingStationViewModel.showSearchButton.postValue(true)
        binding.mapView.moveToCenterWithZoom(LatLng(location.latitude, location.longitude), animate = true)
        ChargeStationEvent.RepositionToMobile().record()
    }

    override fun onChargingStationS2C(chargingStation: ChargingStationBean) {
        super.onChargingStationS2C(chargingStation)
        // Null strings become empty strings; providerId and vehicleCategoryId are parsed as Long,
        // and non-numeric values become null.
        val params = chargingStation.let {
            SendToCarLocationParams.buildChargingStationParam(
                title = it.name ?: "",
                formattedAddress = it.formattedAddress ?: "",
                street = it.address?.street ?: "",
                latitude = it.latitude,
                longitude = it.longitude,
                providerId = it.providerId?.toLongOrNull(),
                providerPoiId = it.providerPOIid,
                vehicleCategoryId = it.vehicleCategoryId?.toLongOrNull()
            )
        }
        // The same view label goes to the dialog and to the tap event.
        showSendToCarDialog(params, "charging:charging station search list view")
        GarageEvent.S2CEvent.TapS2C(
            "garage",
            "charging:charging station search list view",
            params.title
        ).record()
    }

    override fun onChargingStationDetailS2C(chargingStationDetail: ChargingStationDetailBean) {
        super.onChargingStationDetailS2C(chargingStationDetail)
        // Same mapping as onChargingStationS2C, taken from the detail bean.
        val params = chargingStationDetail.let {
            SendToCarLocationParams.buildChargingStationParam(
                title = it.name ?: "",
                formattedAddress = it.formattedAddress ?: "",
                street = it.address?.street ?: "",
                latitude = it.latitude,
                longitude = it.longitude,
                providerId = it.providerId?.toLongOrNull(),
                providerPoiId = it.providerPOIid,
                vehicleCategoryId = it.vehicleCategoryId?.toLongOrNull()
            )
        }
        showSendToCarDialog(params, "charging:charging station detail view")
        GarageEvent.S2CEvent.TapS2C(
            "garage",
            "charging:charging station detail view",
            params.title
        ).record()
    }

    private fun showSendToCarDialog(locationParams: SendToCarLocationParams, view: String) {
        // Nothing is shown while the fragment is not visible; any open dialog is dismissed first
        // so only one exists, under the tag "sendtocar".
        if (isVisible) {
            sendToCarDialog?.dismiss()
            sendToCarDialog =
                SendToCarDialogFragment.newInstance(
                    locationParams,
                    "garage",
                    view
                )
            sendToCarDialog?.show(childFragmentManager, "sendtocar")
        }
    }
}
