/*
 * Shows a non-interactive map preview of one location with a pin. It also offers actions to open
 * the vehicle finder, send the location to a car, or open a guidance article. showLocation stores
 * the location and the analytics names, then updateUI either hides the view or builds the Tencent
 * map once; later calls only move its camera and pin. Attaching to a window wires the click
 * listeners, subscribes to SendToCarViewModel and starts the map. The fragment's view lifecycle
 * and detaching drive the rest of the map lifecycle. A send-to-car tap first asks the view model
 * about required terms, which may show a terms dialog before the send-to-car dialog.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.findNavController
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.map.MapAPI
import com.dordarex.whisperschina.common.map.MapViewLifecycle
import com.dordarex.whisperschina.common.map.WhisperMapView
import com.dordarex.whisperschina.common.map.tencent.TencentMapView
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ViewMapLocationBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.parseToTencentLatLng
import com.dordarex.whisperschina.feature.sendtocar.MapFindLocationDialogFragment
import com.dordarex.whisperschina.feature.sendtocar.SendToCarDialogFragment
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCDialogFragment
import com.dordarex.whisperschina.model.bean.ContentCategory
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import timber.log.Timber
import unnamed.ColorRes
import unnamed.DrawableResources
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds
import unnamed.ViewIds

/**
 * Must sit inside a Fragment's view: findFragment, which throws when no fragment is found,
 * supplies the map API, the view model, the lifecycle and the fragment manager used for dialogs.
 */
class MapLocationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), MapViewLifecycle {
    /**
     * Inflated with attachToParent true, so the layout's children become direct children of this
     * ConstraintLayout.
     */
    private val binding = ViewMapLocationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved lazily from the hosting fragment's Koin scope, first when a map is created, which
     * only happens while attached.
     */
    private val mapAPI: MapAPI by lazy {
        findFragment<Fragment>().getKoinScope().get()
    }

    /**
     * Set by showLocation; while it or either coordinate is null, the view stays hidden and the
     * map and send-to-car taps do nothing.
     */
    private var locationParams: SendToCarLocationParams? = null
    /**
     * Created once by createMapView(coord) and cleared only in onDestroy, so a later updateUI
     * after destruction builds a fresh map.
     */
    private var mapView: WhisperMapView? = null
    /**
     * Kept so the old pin can be removed before a new one is added when the location changes.
     */
    private var locationPin: Marker? = null

    // View model shared with the hosting activity, resolved through the fragment's Koin scope
    private val sendToCarViewModel: SendToCarViewModel by lazy {
        val fragment = findFragment<Fragment>()
        // Because the store comes from the activity, other views and fragments resolving the same
        // class there get the same instance; activity!! throws if the fragment is detached.
        val owner: ViewModelStoreOwner = findFragment<Fragment>().activity!!
        val activity = owner as? ComponentActivity
        val extras = if (activity != null) {
            activity.defaultViewModelCreationExtras
        } else {
            fragment.defaultViewModelCreationExtras
        }
        resolveViewModel(
            SendToCarViewModel::class,
            owner.viewModelStore,
            extras = extras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
    /**
     * Both dialogs are kept so a repeated tap dismisses the previous one before a new one is
     * shown.
     */
    private var sendToCarDialog: SendToCarDialogFragment? = null
    private var tcDialog: ConnectedTCDialogFragment? = null

    private var contentId: String? = null
    private var contentTitle: String? = null

    /**
     * Analytics tab and view names. They match showLocation's default arguments and are
     * overwritten on each showLocation call.
     */
    private var mTabName = "garage"
    private var mViewName = "garage:vehicleDetail"

    /**
     * Forwards the fragment view lifecycle to the map. ON_DESTROY is the only shown path that
     * destroys and removes the map; detaching only pauses and stops it.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    /**
     * The new value is not used; updateSendToCarStatus re-reads supportSendToCar.value instead.
     */
    private fun onSendToCarSupportChanged(supported: Boolean?) {
        updateSendToCarStatus()
    }

    private val sendToCarObserver = Observer<Boolean?> { onSendToCarSupportChanged(it) }

    /**
     * Runs on every attach. Both observers are fixed instances, and LifecycleRegistry and LiveData
     * do not register an instance twice for the same owner.
     */
    private fun observeSendToCar() {
        val fragment = findFragment<Fragment>()
        fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        observeUiAction(sendToCarViewModel) { updateSendToCarButton(it) }

        sendToCarViewModel.supportSendToCar.observe(fragment.viewLifecycleOwner, sendToCarObserver)
    }

    /**
     * Disables the button while a send is loading and re-enables it on success or error, so one
     * tap cannot start overlapping sends.
     */
    private fun updateSendToCarButton(action: UiAction) {
        when (action) {
            SendToCarViewModel.SendToCarAction.SendToCarError -> {
                binding.sendToCarBtn.isEnabled = true
            }

            SendToCarViewModel.SendToCarAction.SendToCarLoading -> binding.sendToCarBtn.isEnabled =
                false

            is SendToCarViewModel.SendToCarAction.SendToCarSuccess -> {
                binding.sendToCarBtn.isEnabled = true
            }
        }
    }

    private fun setListeners() {
        binding.mapEvent.setOnClickListener {
            navigateToVehicleFinder()
        }

        addFindAddressInCarLink(binding.findAddressInCar, context) {
            onFindAddressClicked(it)
        }
        binding.sendToCarBtn.setOnClickListener {

            // Records the tap and starts the terms check only when both coordinates are present.
            // Either callback leads to showSendToCarDialog, directly or after the terms dialog is
            // accepted.
            locationParams?.latitude?.let {
                locationParams?.longitude?.let {
                    GarageEvent.S2CEvent.TapS2C(
                        mTabName,
                        mViewName,
                        locationParams?.title,
                        contentId,
                        contentTitle
                    )
                        .record()
                    sendToCarViewModel.requiredAccept(
                        ::onRequiredAcceptedWithGroups,
                        ::onRequiredAccepted
                    )
                }
            }
        }
    }

    /**
     * Called by the car selection dialog; the chosen value is passed on as the article's
     * hmiVersion argument.
     */
    private fun onCarSelected(it: String?) {
        navigateToSendToCarArticle(it)
        GarageEvent.S2CEvent.FindAddress(it, null, mTabName, "sendtocar:findAddressSelectCar", mViewName)
            .record()
    }

    /**
     * An empty list is treated as nothing to accept and goes straight to the send-to-car dialog.
     */
    private fun onRequiredAcceptedWithGroups(groups: List<LatestDocumentWithFeatureName>) {
        if (groups.isNotEmpty()) {
            showTCDialog(groups)
        } else {
            showSendToCarDialog()
        }
    }

    private fun onRequiredAccepted() {
        showSendToCarDialog()
    }

    private fun showTCDialog(groups: List<LatestDocumentWithFeatureName>) {
        // Skips showing anything once the view has left the window, for example when the callback
        // arrives late.
        if (!isAttachedToWindow) return
        tcDialog?.dismiss()
        tcDialog = ConnectedTCDialogFragment().apply {
            // Copied into an ArrayList for the bundle, where the dialog reads it under the key
            // "groups".
            arguments = bundleOf("groups" to ArrayList(groups))
            onAcceptSuccess = { onTcDialogAccepted() }
        }

        tcDialog?.show(findFragment<Fragment>().childFragmentManager, "tcDialog")
    }

    private fun onTcDialogAccepted() {
        // The send-to-car dialog follows terms acceptance only while this view is visible.
        if (visibility == View.VISIBLE) {
            showSendToCarDialog()
        }
    }

    private fun showSendToCarDialog() {
        if (!isAttachedToWindow) return
        sendToCarDialog?.dismiss()
        // The previous dialog is dismissed even when no location is set and nothing new is shown.
        // If newInstance returns null, the field becomes null.
        val locationParams = locationParams ?: return
        sendToCarDialog =
            SendToCarDialogFragment.newInstance(locationParams, mTabName, mViewName)?.apply {
                this.show(findFragment<Fragment>().childFragmentManager, "sendtocar")
            }
    }

    /**
     * Opens the vehicle finder for the shown location
     */
    fun navigateToVehicleFinder() {
        // Requires both coordinates. contentId being set marks an article address rather than a
        // dealer detail, in both the navigation argument and the analytics event.
        if (locationParams?.latitude == null || locationParams?.longitude == null) return
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.vehicleFinderFragment, bundleOf(
                    "sendToCarLocationParams" to locationParams,
                    "entrance" to if (contentId != null) "Address in article" else "Dealer detail"
                )
            )
        }

        CountLyCommonEventBuilder(
            "Locating",
            "map",
            "garage",
            (if (contentId != null) "content:content detail" else "dealership:dealerDetail"),
            "Enter map:Locating"
        ).addSegments("Entrance", if (contentId != null) "Article address" else "Dealer detail")
            .build()
            .record()

    }

    private fun onFindAddressClicked(it: View) {
        navigateToSendToCarArticle()
    }

    /**
     * With exactly one send-to-car vehicle, its telematic hmiVersion chooses the article directly.
     * With several, a selection dialog asks first. With none, the tap does nothing.
     */
    private fun navigateToSendToCarArticle() {
        val vins = sendToCarViewModel.findSendToCarVehicles()
        if (vins.size == 1) {

            val hmiVersion =
                garageStore.getTelematicStateByVin(vins[0].vin)?.hmiVersion
            navigateToSendToCarArticle(hmiVersion)

            GarageEvent.S2CEvent.FindAddress(hmiVersion, null, mTabName, mViewName, null).record()
        } else if (vins.size > 1) {
            CountLyCommonEventBuilder(
                "findAddress", "sendToCar", mTabName, mViewName, "Show car selection"
            ).build().record()

            MapFindLocationDialogFragment.newInstance {
                onCarSelected(it)
            }.show(
                findFragment<Fragment>().childFragmentManager, "mapFindLocation"
            )
        }
    }

    private fun navigateToSendToCarArticle(hmiVersion: String?) {
        // findNavController throws when no NavController is found; the exception is logged and
        // becomes null, so the navigation is skipped.
        try {
            findNavController()
        } catch (e: Exception) {
            Timber.e("No NavController set found")
            null
        }?.apply {
            with(NavControllerExtension) {
                navigateSafe(
                    ViewIds.nav_config_article,
                    bundleOf(
                        "contentCategory" to ContentCategory.s2cGuidance,
                        "hmiVersion" to hmiVersion
                    )
                )
            }
        }
    }

    /**
     * Called from both showLocation and onAttachedToWindow, because showLocation may run before
     * attachment; the early return defers the work until attach.
     */
    private fun updateUI() {
        if (!isAttachedToWindow) return
        if (locationParams?.latitude != null && locationParams?.longitude != null) {
            showUi()
            // The map is built only once. Later calls with other coordinates move the camera and
            // pin of the existing map.
            createMapView(LatLng(locationParams?.latitude!!, locationParams?.longitude!!))
            updateSendToCarStatus()
        } else {
            hideUi()
        }
    }

    /**
     * Stores the location and the analytics context, then shows or hides the view. Calling it
     * again with new coordinates moves the existing map instead of building another.
     */
    fun showLocation(
        locationParams: SendToCarLocationParams,
        tabName: String = "garage",
        viewName: String = "garage:vehicleDetail",
        contentId: String? = null,
        contentTitle: String? = null
    ) {
        this.locationParams = locationParams
        this.mTabName = tabName
        this.mViewName = viewName
        this.contentId = contentId
        this.contentTitle = contentTitle
        updateUI()
    }

    private fun disableSendToCar() {
        binding.sendToCarLayout.hideUi()
    }

    private fun enableSendToCar() {
        binding.sendToCarLayout.showUi()
    }

    /**
     * Reads the current LiveData value; both null and false hide the send-to-car area.
     */
    private fun updateSendToCarStatus() {
        if (!isAttachedToWindow) return
        if (sendToCarViewModel.supportSendToCar.value == true) {
            enableSendToCar()
        } else {
            disableSendToCar()
        }
    }

    private fun showLocationPin(
        context: Context, mapView: MapView, coord: com.tencent.tencentmap.mapsdk.maps.model.LatLng
    ) {
        // The pin bitmap is decoded again for each pin added.
        val positionPin = BitmapFactory.decodeResource(
            context.resources, DrawableResources.ic_map_location, BitmapFactory.Options()
        )
        // Anchor (0.5, 1) places the bottom centre of the icon on the coordinate, so the pin's tip
        // marks the spot.
        locationPin = mapView.map.addMarker(
            MarkerOptions(coord).icon(BitmapDescriptorFactory.fromBitmap(positionPin)).anchor(0.5F, 1F)
        )
    }

    /**
     * On the first call the map goes in at index 0, so it is drawn beneath the container's other
     * children, and -1 by -1 makes it MATCH_PARENT in both directions.
     */
    private fun createMapView(coord: LatLng) {
        if (mapView == null) {
            val view = createMapView(context, coord)
            binding.mapViewContainer.addView(view.mapView, 0, ViewGroup.LayoutParams(-1, -1))
            mapView = view
        } else {
            mapView?.mapView?.let { view ->
                val location = coord.parseToTencentLatLng()
                view.map.moveCamera(CameraUpdateFactory.newLatLng(location))
                locationPin?.remove()
                showLocationPin(context, view, location)
            }
        }
        binding.mapViewContainer.showUi()
    }

    /**
     * Builds the Tencent MapView with the custom style assets, the language from mapAPI, the logo
     * scaled to 0.7 and offset by 8dp, and all gestures off. It then centres the map on the
     * position and adds the pin. createMapView(coord) adds the returned view to the container.
     */
    fun createMapView(context: Context, position: LatLng): WhisperMapView {
        val tencentMapOptions = TencentMapOptions()
        tencentMapOptions.setCustomAssetsPath(ASSETS_NAME)
        val view = MapView(context, tencentMapOptions).apply {
            this.map.uiSettings.setLogoScale(0.7f)

            map.addOnMapLoadedCallback {
                onMapLoaded()
            }
            map.setForeignLanguage(mapAPI.mapLanguage())

            // Gestures are off so the map acts as a fixed preview; the vehicle finder holds the
            // full map.
            map.uiSettings.setAllGesturesEnabled(false)
            map.uiSettings.setLogoPosition(
                0,
                intArrayOf(
                    ScreenUtils.dp2px(context, 8F), ScreenUtils.dp2px(context, 8F)
                )
            )
            map.setMapStyle(MAP_STYLE)
            Timber.d("Map minimum zoom level is ${this.map.minZoomLevel}, and maximum zoom level ${this.map.maxZoomLevel}")
        }

        // 移动到显示点的位置    animateCamera()//先移动再放大 镜头有动画  moveCamera 直接显示
        val location = position.parseToTencentLatLng()
        view.map.moveCamera(CameraUpdateFactory.newLatLng(location))
        showLocationPin(context, view, location)

        return TencentMapView(view)
    }

    private fun onMapLoaded() {
        Timber.d("Map Loaded")
    }

    private fun addFindAddressInCarLink(
        view: TextView,
        context: Context,
        callBack: (View) -> Unit
    ) {
        // The link range is found by searching the hint for the link text. The localized hint must
        // contain the link text exactly, because otherwise indexOf gives -1 and setSpan rejects
        // the range.
        val hintText = context.getString(StringResourceIds.find_address_in_car)
        val linkText = context.getString(StringResourceIds.find_address_in_car_link)
        val linkStartSpan = hintText.indexOf(linkText)
        val linkEndSpan = linkStartSpan + linkText.length
        val ss = SpannableString(hintText)
        val clickableSpan = WhispersClickableSpan(
            ResourcesCompat.getColor(
                context.resources, ColorRes.primary, null
            )
        ) { callBack(it) }
        ss.setSpan(clickableSpan, linkStartSpan, linkEndSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text = ss
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable span.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews skip all wiring, because findFragment and the view model need a real
        // fragment.
        if (isInEditMode) return
        Timber.d("onAttachedToWindow")

        setListeners()
        observeSendToCar()
        updateUI()

        // Starts and resumes any map kept from an earlier attachment, because the fragment's start
        // and resume events may have already passed.
        onStart()
        onResume()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Timber.d("onDetachedFromWindow")
        // Re-enables the button so a send still loading at detach does not leave it disabled after
        // reattaching.
        binding.sendToCarBtn.isEnabled = true
        onPause()
        onStop()
    }

    /**
     * Destroys the map and removes it from the container, then clears the field so a later
     * updateUI builds a new map.
     */
    override fun onDestroy() {
        Timber.d("onDestory")
        mapView?.onDestroy()
        val view = mapView?.mapView
        if (view != null) {
            binding.mapViewContainer.removeView(view)
            mapView = null
        }
    }

    override fun onPause() {
        Timber.d("onPause")
        mapView?.onPause()
    }

    /**
     * Part of MapViewLifecycle; neither the lifecycle observer nor attach calls it here.
     */
    override fun onRestart() {
        Timber.d("onRestart")
        mapView?.onRestart()
    }

    override fun onResume() {
        Timber.d("onResume")
        mapView?.onResume()
    }

    override fun onStart() {
        Timber.d("onStart")
        mapView?.onStart()
    }

    override fun onStop() {
        Timber.d("onStop")
        mapView?.onStop()
    }

    /**
     * Style settings passed to TencentMapOptions and setMapStyle when each map is built.
     */
    internal companion object {
        const val MAP_STYLE = 1
        const val ASSETS_NAME = "styleMapView/"
    }
}
