/*
 * Shows a location as a static map preview with a send-to-car button and a clickable link to an
 * article on finding the address in the car. Data comes in through showLocation or the
 * four-argument constructor. On attach the view wires its listeners, subscribes to a view model
 * resolved at activity scope and to the host fragment's view lifecycle, and then builds the map
 * only when both coordinates exist. The map view follows both that lifecycle and attach and
 * detach, and it is destroyed and rebuilt across detach and attach. A button tap records a
 * tracking event, then opens a terms dialog when documents must be accepted, and after that, or
 * directly, opens the send dialog.
 */
package com.dordarex.whisperschina.feature.sendtocar

import com.tencent.tencentmap.mapsdk.maps.model.LatLng as TencentLatLng
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment as findFragmentStrict
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.findFragment
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.sendtocar.databinding.LayoutSendToCarBinding
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import timber.log.Timber
import unnamed.ColorResources
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResources

/**
 * Copies the app's coordinate pair field by field into the map SDK's own LatLng type.
 */
internal fun com.dordarex.whisperschina.service.wvcs.model.LatLng.parseToTencentLatLng() =
    TencentLatLng(
        latitude,
        longitude
    )

class SendToCarView : LinearLayout {

    // The binding is inflated and attached to this layout during property initialization, so it
    // exists before any constructor body runs.
    private val binding = LayoutSendToCarBinding.inflate(LayoutInflater.from(context), this, true)

    // Resolved lazily because View.findFragment throws IllegalStateException until the view sits
    // inside a fragment's view hierarchy.
    private val sendToCarFeatureInterface by lazy { findFragmentStrict<Fragment>().getKoinScope().get<SendToCarFeatureInterface>() }

    // Shared with the hosting activity so the dialogs see the same state
    private val sendToCarViewModel: SendToCarViewModel by lazy {
        // The ViewModelStore belongs to the activity, not the fragment, while the Koin scope and
        // the fallback creation extras come from the fragment.
        val fragment = findFragmentStrict<Fragment>()
        // activity!! throws if the fragment is no longer attached to an activity when this is
        // first read.
        val owner: ViewModelStoreOwner = findFragmentStrict<Fragment>().activity!!
        resolveViewModel(
            SendToCarViewModel::class,
            owner.viewModelStore,
            extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope()
        )
    }

    // Stays null until showLocation or the four-argument constructor sets it. While it or either
    // coordinate is null, updateUI hides the whole view.
    private var locationParams: SendToCarLocationParams? = null
    // A non-null contentId makes navigateToVehicleFinder report the entry as coming from an
    // article address rather than a dealer detail.
    private var contentId: String? = null
    private var contentTitle: String? = null
    // Tracking labels; showLocation resets them to these defaults when it is called without them.
    private var tabName = "garage"
    private var viewName = "garage:vehicleDetail"

    // Built only by createMapView and cleared by onDestroy, so at most one map lives in the
    // container.
    private var mapView: MapView? = null

    // Kept so that a second tap dismisses the earlier dialog before it shows a new one.
    private var sendToCarDialog: SendToCarDialogFragment? = null

    private var tencentMap: TencentMap? = null

    // Held in a field so that onDetachedFromWindow can remove the same instance it registered.
    private val sendToCarObserver = Observer<Boolean> {
        updateSendToCarStatus()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Sets the params before the view is attached, so the first onAttachedToWindow already has
    // coordinates to draw.
    constructor(context: Context, params: SendToCarLocationParams, tabName: String, viewName: String) : super(context) {
        locationParams = params
        this.tabName = tabName
        this.viewName = viewName
    }

    // Adding the lifecycle observer replays the lifecycle's current events, but updateUI creates
    // the map only afterwards. That is why onStart and onResume are called again explicitly, once
    // the map exists.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor there is no fragment, and the lookups below would throw.
        if (isInEditMode) return
        Timber.d("onAttachedToWindow")
        setListeners()
        observeSendToCar()
        updateUI()
        onStart()
        onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Timber.d("onDetachedFromWindow")
        // Re-enables the button in case a loading action disabled it and no result arrived before
        // detach.
        binding.sendToCarBtn.isEnabled = true
        onPause()
        onStop()
        if (isInEditMode) return
        // Unhooks both observers so that the fragment's lifecycle and the LiveData stop calling
        // into a detached view.
        findFragment()?.let { fragment ->
            fragment.viewLifecycleOwnerLiveData.value?.lifecycle?.removeObserver(lifecycleObserver)
            sendToCarViewModel.supportSendToCar.removeObserver(sendToCarObserver)
        }
        // A fragment's view leaves the window before its ON_DESTROY, which no longer reaches this
        // view, so the map is destroyed here; the next attach builds a new one.
        onDestroy()
    }

    // Each lifecycle forwarder does nothing while no map exists.
    fun onStart() {
        Timber.d("onStart")
        mapView?.onStart()
    }

    fun onResume() {
        Timber.d("onResume")
        mapView?.onResume()
    }

    fun onPause() {
        Timber.d("onPause")
        mapView?.onPause()
    }

    fun onStop() {
        Timber.d("onStop")
        mapView?.onStop()
    }

    // Removes the map from the container and drops the reference, so the next createMapView builds
    // a fresh one.
    fun onDestroy() {
        Timber.d("onDestory")
        mapView?.onDestroy()
        mapView?.let {
            binding.mapViewContainer.removeView(it)
        }
        mapView = null
    }


    fun onRestart() {
        Timber.d("onRestart")
        mapView?.onRestart()
    }

    // Returns before attachment, which is why the attach path calls this again. Example: a
    // latitude of 31.2 with a null longitude hides the view and builds no map.
    private fun updateUI() {
        if (!isAttachedToWindow) return
        val latitude = locationParams?.latitude
        val longitude = locationParams?.longitude
        if (latitude != null && longitude != null) {
            showUi()
            createMapView(LatLng(latitude, longitude))
            // Applies the current value of supportSendToCar right away instead of waiting for its
            // next change.
            updateSendToCarStatus()
        } else {
            hideUi()
        }
    }

    private fun setListeners() {
        binding.mapEvent.setOnClickListener {
            navigateToVehicleFinder()
        }

        addFindAddressInCarLink(binding.findAddressInCar, context) {
            navigateToSendToCarArticle()
        }

        binding.sendToCarBtn.setOnClickListener {
            // The same coordinate rule as updateUI, so taps do nothing for a location without a
            // point.
            if (locationParams == null || locationParams!!.latitude == null || locationParams!!.longitude == null) return@setOnClickListener
            CountLyCommonEventBuilder(
                "sendToCar",
                "sendToCar",
                tabName,
                viewName,
                "Show available car to send"
            ).addSegments("Location Name", locationParams!!.title)
                .addSegments("contentId", contentId)
                .addSegments("contentTitle", contentTitle)
                .build()
                .record()
            // The first callback gets the documents to accept: a non-empty list goes through the
            // terms dialog, whose completion opens the send dialog, and an empty list opens the
            // send dialog directly. The second callback also opens it directly.
            sendToCarViewModel.requiredAccept({
                if (it.isNotEmpty()) {
                    showTCDialog(it)
                } else {
                    showSendToCarDialog()
                }
            }, {
                showSendToCarDialog()
            })
        }
    }

    // Without a host fragment nothing is observed, and the button and layout keep their current
    // state.
    private fun observeSendToCar() {
        val fragment = findFragment() ?: return
        fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        observeUiAction(sendToCarViewModel) { action ->
            when (action) {
                // The button stays disabled while a send is loading and is enabled again on error
                // or on success, so repeated taps cannot start overlapping sends.
                SendToCarViewModel.SendToCarAction.SendToCarLoading -> {
                    binding.sendToCarBtn.isEnabled = false
                }

                SendToCarViewModel.SendToCarAction.SendToCarError -> {
                    binding.sendToCarBtn.isEnabled = true
                }

                is SendToCarViewModel.SendToCarAction.SendToCarSuccess -> {
                    binding.sendToCarBtn.isEnabled = true
                }
            }
        }
        // Each change of support toggles the send layout; the map itself stays visible either way.
        sendToCarViewModel.supportSendToCar.observe(fragment.viewLifecycleOwner, sendToCarObserver)
    }

    private fun disableSendToCar() {
        binding.sendToCarLayout.hideUi()
    }

    private fun enableSendToCar() {
        binding.sendToCarLayout.showUi()
    }

    // Forwards the host fragment's view lifecycle to the map view
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> onStart()

            Lifecycle.Event.ON_RESUME -> onResume()

            Lifecycle.Event.ON_PAUSE -> onPause()

            Lifecycle.Event.ON_STOP -> onStop()

            // ON_DESTROY of the view lifecycle tears the map down just as a detach does.
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }

            else -> Unit
        }
    }

    // The earlier dialog is dismissed even when locationParams is null and no new dialog follows.
    private fun showSendToCarDialog() {
        if (!isAttachedToWindow) return
        sendToCarDialog?.dismiss()
        if (locationParams == null) return
        sendToCarDialog = SendToCarDialogFragment.newInstance(locationParams!!, tabName, viewName)
        sendToCarDialog?.show(
            findFragmentStrict<Fragment>().childFragmentManager,
            "sendtocar"
        )
    }

    // The feature interface shows the terms for the given documents, and its completion callback
    // opens the send dialog.
    private fun showTCDialog(documentList: List<LatestDocumentWithFeatureName>) {
        if (!isAttachedToWindow) return
        if (locationParams == null) return
        findFragment()?.apply {
            sendToCarFeatureInterface.showTCDialog(
                this,
                documentList,
                tabName, viewName
            ) {
                showSendToCarDialog()
            }
        }
    }

    // The link string must occur inside the full text, and only its first occurrence gets the
    // span. Example: text "see link" and link "link" give start 4 and end 8.
    private fun addFindAddressInCarLink(view: TextView, context: Context, callBack: (View) -> Unit) {
        val text = context.getString(StringResources.find_address_in_car)
        val link = context.getString(StringResources.find_address_in_car_link)
        val start = text.indexOf(link)
        val end = start + link.length
        val spannableString = SpannableString(text).apply {
            setSpan(
                WhispersClickableSpan(
                    ResourcesCompat.getColor(
                        context.resources,
                        ColorResources.primary,
                        null
                    )
                ) { callBack(it) },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.text = spannableString
        // Without LinkMovementMethod, taps on the clickable span would not reach its callback.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    // The map is built once, but the camera is moved on every call, so a later showLocation reuses
    // the map and recenters it.
    private fun createMapView(latLng: LatLng) {
        if (mapView == null) {
            val locations = IntArray(2)
            mapView = MapView(context, TencentMapOptions().apply {
                setCustomAssetsPath("styleMapView/")
            }).also {
                binding.mapViewContainer.showUi()
                // Index 0 puts the map beneath any other children of the container, at full size.
                binding.mapViewContainer.addView(
                    it,
                    0,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                it.map.uiSettings.setLogoScale(0.7f)
                it.map.addOnMapLoadedCallback {
                    Timber.d("Map Loaded")
                }
                it.map.setForeignLanguage(sendToCarFeatureInterface.getMapLanguage())
                it.map.uiSettings.setAllGesturesEnabled(false)
                // The same IntArray carries the 8 dp offset, converted to pixels, for both logo
                // coordinates.
                it.map.uiSettings.setLogoPosition(0, locations.apply {
                    this[0] = ScreenUtils.dp2px(it.context, 8f)
                    this[1] = ScreenUtils.dp2px(it.context, 8f)
                })
                it.map.setMapStyle(1)
            }
            // The map instance is cached so that later calls can move the camera without going
            // through mapView.
            tencentMap = mapView!!.map
        }
        tencentMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng.parseToTencentLatLng()))
    }

    // With no eligible vehicles the link does nothing: no navigation and no tracking.
    private fun navigateToSendToCarArticle() {
        val sendToCarEligibleVehicles = sendToCarViewModel.findSendToCarVehicles()
        if (sendToCarEligibleVehicles.size == 1) {
            // A vehicle without telematic state gives a null version. hmiVersionCountlyValue
            // matches exactly, so null, "ID8" or any other unmatched value is reported as
            // "ID5ID8", while "id8" becomes "ID8".
            val vehicleHmiVersion = garageStore.getTelematicStateByVin(sendToCarEligibleVehicles[0].vin)?.hmiVersion
            navigateToSendToCarArticle(vehicleHmiVersion)
            CountLyCommonEventBuilder(
                "findAddress",
                "sendToCar",
                tabName,
                viewName,
                "Show article how to find address"
            ).addSegments("article", hmiVersionCountlyValue(vehicleHmiVersion)).build().record()
        } else if (sendToCarEligibleVehicles.size > 1) {
            CountLyCommonEventBuilder(
                "findAddress",
                "sendToCar",
                tabName,
                viewName,
                "Show car selection"
            ).build().record()
            // With more than one eligible vehicle, the dialog supplies the chosen vehicle's HMI
            // version to the same navigation and reports this view as the entrance.
            MapFindLocationDialogFragment.newInstance { hmiVersion ->
                navigateToSendToCarArticle(hmiVersion)
                CountLyCommonEventBuilder(
                    "findAddress",
                    "sendToCar",
                    tabName,
                    "sendtocar:findAddressSelectCar",
                    "Show article how to find address"
                ).addSegments("entrance", viewName).addSegments("article", hmiVersionCountlyValue(hmiVersion)).build().record()
            }.show(findFragmentStrict<Fragment>().childFragmentManager, "mapFindLocation")
        }
    }

    // Does nothing silently when no host fragment is found.
    private fun navigateToSendToCarArticle(hmiVersion: String?) {
        val fragment = findFragment() ?: return
        sendToCarFeatureInterface.navigateToSendToCarArticle(fragment, hmiVersion)
    }

    // The tracking event below is recorded even when no fragment or params are available and no
    // navigation happens.
    private fun navigateToVehicleFinder() {
        val fragment = findFragment()
        val entrance = contentId?.let { "Address in article" } ?: "Dealer detail"
        if (fragment != null) {
            locationParams?.let {
                sendToCarFeatureInterface.navigateToVehicleFind(fragment, it, entrance)
            }
        }
        CountLyCommonEventBuilder(
            "Locating",
            "map",
            "garage",
            if (contentId != null) "content:content detail" else "dealership:dealerDetail",
            "Enter map:Locating"
        ).addSegments("Entrance", if (contentId != null) "Article address" else "Dealer detail").build().record()
    }

    // Maps the vehicle's HMI version to the value reported in tracking events
    private fun hmiVersionCountlyValue(hmiVersion: String?): String = when (hmiVersion) {
        "id5" -> "ID5"
        "id8" -> "ID8"
        "IDCEVO" -> "IDCEVO"
        else -> "ID5ID8"
    }

    // supportSendToCar is checked against true, so a value not yet set hides the send layout.
    private fun updateSendToCarStatus() {
        if (!isAttachedToWindow) return
        if (sendToCarViewModel.supportSendToCar.value == true) {
            enableSendToCar()
        } else {
            disableSendToCar()
        }
    }

    // Every argument is stored on each call, so omitted ones fall back to their defaults instead
    // of keeping earlier values. Before attachment updateUI returns and no map exists, so the
    // forwarders do nothing until the attach path runs.
    fun showLocation(locationParams: SendToCarLocationParams, contentId: String? = null, tabName: String = "garage", viewName: String = "garage:vehicleDetail", contentTitle: String? = null) {
        this.locationParams = locationParams
        this.contentId = contentId
        this.contentTitle = contentTitle
        this.tabName = tabName
        this.viewName = viewName
        updateUI()
        onStart()
        onResume()
    }
}
