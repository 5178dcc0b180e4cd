/*
 * Drives device location for a screen: it checks that system location is on, asks for fine and
 * coarse permissions, and keeps a continuous location listener registered while the fragment is
 * resumed. Every fix or error from either listener goes first to the shared view model and then to
 * the onMobileLocationChanged hook for subclasses. When the my-location button is pressed and no
 * cached fix exists, a one-shot fresh request replaces the continuous updates. A delayed
 * main-thread message restarts those updates a minute after the result. The flags
 * inLocationRequest and singleFixPending track which requests are live, so lifecycle callbacks can
 * stop and resume them.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.example.myjetpackapplication.extensions.goLocationServiceSetting
import com.example.myjetpackapplication.extensions.showSettingsPopup
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.common.permission.PermissionExplainType
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.dialogs.BottomTipsDialog
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.home.garage.location.LocationButtonView
import com.dordarex.whisperschina.home.garage.location.LocationPermissionStatus
import com.dordarex.whisperschina.home.garage.location.LocationViewModel
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import androidx.core.location.LocationManagerCompat
import unnamed.StringResourceIds

/**
 * LocationFragment 负责提供腾讯地图SDK定位相关权限的请求，生命周期管理；
 * 同时也是响应定位按钮事件的基础类
 */
abstract class LocationFragment<T : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BaseSecondFragment<T>(inflate), LocationButtonView.LocationButtonClickListener {
    /**
     * Holds the shared 60000 ms interval, used as the delay before continuous updates resume after
     * a one-shot fix.
     */
    companion object {

        // Location request check interval. Defaulted 1 min
        const val LOCATION_REQUEST_INTERVAL = 60L * 1000
    }

    /**
     * Assigned in onViewCreated; checkLocationPermissions and onResume read it, so they must not
     * run before the view is created.
     */
    lateinit var sysLocationManager: LocationManager
    val locationViewModel: LocationViewModel by viewModel()

    /**
     * Stays null until permission is granted or onResume finds location allowed; every use goes
     * through a safe call, so requests made before then do nothing.
     */
    private var locationManager: TencentLocationManager? = null
    private var locationButtonView: LocationButtonView? = null

    /**
     * True only while locationListener is registered; startLocation sets it and stopLocation
     * clears it, which keeps startLocation from registering twice.
     */
    var inLocationRequest: Boolean = false
    /**
     * Message code the handler matches before restarting updates; onDestroyView clears all of its
     * messages.
     */
    private val mStartLocationHandlerWhat: Int = 101
    /**
     * Set when a one-shot request is issued and cleared when its result arrives; onPause and
     * onResume use it to drop and re-issue an unanswered request.
     */
    private var singleFixPending: Boolean = false

    /**
     * Called once in onViewCreated; the returned view gets this fragment as its click listener.
     */
    abstract fun onLocationButtonViewCreate(): LocationButtonView
    /**
     * Receives the position to show for a my-location press, either from the cached view model fix
     * or from a successful one-shot result.
     */
    open fun onMyLocationClick(location: LatLng) = Unit
    /**
     * Default reaction to a grant: make sure the manager exists, then start continuous updates.
     */
    open fun onLocationPermissionGranted() {
        initLocationManager()
        startLocation()
    }
    /**
     * Also reached when system location is switched off, not only when the prompt is refused.
     */
    open fun onLocationPermissionDenied() {
        enterViewRequestLocationFail()
        Timber.d("LocationInfo permission denied")
    }
    /**
     * Called after the view model has been updated, for every result from both listeners,
     * including errors where the location may be null.
     */
    open fun onMobileLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) = Unit

    /**
     * Lazy, so the request is built on the first startLocation and then reused for every later
     * registration; subclasses may override it.
     */
    open val request by lazy {
        createLocationRequest()
    }

    /**
     * Bound to the main looper, so the delayed restart runs startLocation on the main thread.
     */
    private val mStartLocationHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == mStartLocationHandlerWhat) {
                    startLocation()
                }
            }
        }

    private val locationListener: TencentLocationListener =
        object : TencentLocationListener {
            override fun onLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
                Timber.v("onLocationChanged ${tencentLocation?.name} $tencentLocation")
                // A fix counts only when the error code is ERROR_OK and the location is non-null;
                // anything else reports an error to the view model.
                if (error == TencentLocation.ERROR_OK && tencentLocation != null) {
                    // 定位成功
                    locationViewModel.onMobileLocationChanged(tencentLocation)
                } else {
                    locationViewModel.onMobileLocationError()
                }
                onMobileLocationChanged(tencentLocation, error, reason)
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
            }
        }

    /**
     * Listener for the one-shot fresh request; unlike locationListener, it also drives the
     * my-location result and the delayed restart.
     */
    private val reStartLocationListener: TencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(
            tencentLocation: TencentLocation?,
            error: Int,
            reason: String?
        ) {
            // Cleared before anything else, so a later onPause or onResume does not treat this
            // answered request as still outstanding.
            singleFixPending = false
            Timber.v("single onLocationChanged ${tencentLocation?.name} $tencentLocation")
            if (error == TencentLocation.ERROR_OK && tencentLocation != null) {
                // 定位成功
                locationViewModel.onMobileLocationChanged(tencentLocation)
            } else {
                // The true argument marks the error as coming from the one-shot request rather
                // than from continuous updates.
                locationViewModel.onMobileLocationError(true)
            }
            reStartLocationResult(tencentLocation, error)
            onMobileLocationChanged(tencentLocation, error, reason)
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        }
    }

    override fun onVehicleLocationClick() { }

    private fun gotoLocationSourceSetting() {
        goLocationServiceSetting()
    }

    open fun enterViewRequestLocationFail() { }

    /**
     * Idempotent: repeated grants or resumes reuse the same manager.
     */
    private fun initLocationManager() {
        // The manager is created once and reused (location SDK 7.2.8 has no privacy flag to set).
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(requireContext())
        }
    }

    private fun reStartLocation() {
        // Continuous updates are removed first, so only the one-shot request is live until the
        // delayed message calls startLocation again.
        stopLocation()
        val request = TencentLocationRequest.create().apply {
            isAllowGPS = true // 允许使用GPS
            isIndoorLocationMode = true // 室内定位
            requestLevel
        }
        locationManager?.requestSingleFreshLocation(request, reStartLocationListener, Looper.getMainLooper())
        // Set after the call, so an onPause before the answer removes the listener and onResume
        // issues the request again.
        singleFixPending = true
    }

    /**
     * Example: a successful fix at latitude 31.2, longitude 121.5 becomes LatLng(31.2, 121.5) and
     * is passed to onMyLocationClick; with COARSE status the approximate-location popup follows.
     */
    private fun reStartLocationResult(tencentLocation: TencentLocation?, error: Int) {
        if (error == TencentLocation.ERROR_OK && tencentLocation != null) {
            val latLng = LatLng(tencentLocation.latitude, tencentLocation.longitude)
            onMyLocationClick(latLng)
            // If the permission status has no value yet, this return leaves the function early, so
            // no delayed restart is scheduled on that path.
            val permission = locationViewModel.locationPermissionStatus.value ?: return
            if ( permission == LocationPermissionStatus.COARSE) {
                showCoarsePopup()
            }
        }
        else {
            val locationFail = getString(StringResourceIds.location_request_fail_toast_message)
            requireContext().showToast(locationFail)
        }
        // Reached after a failure toast or after a success with a known status; continuous updates
        // restart 60000 ms later unless the view is destroyed first.
        mStartLocationHandler.sendEmptyMessageDelayed(mStartLocationHandlerWhat, LOCATION_REQUEST_INTERVAL)
    }

    /**
     * Only EnterViewLocationFail is handled; other view model actions are ignored here.
     */
    private fun setLocationObserver() {
        observeUiAction(locationViewModel) { action ->
            when(action) {
                is LocationViewModel.LocationAction.EnterViewLocationFail -> {
                    enterViewRequestLocationFail()
                }
                else -> Unit
            }
        }
    }

    /**
     * Tells the user that only approximate location is granted; the confirm button opens the app's
     * settings page and then closes the dialog.
     */
    private fun showCoarsePopup() {
        val tileString = getString(StringResourceIds.location_request_coarse_popup_title)?.let { it }?:""
        val desString = getString(StringResourceIds.location_request_coarse_popup_desc)
        val buttonString = getString(StringResourceIds.location_request_coarse_popup_button_title)?.let { it }?:""
        val newDialog = BottomTipsDialog(tileString, desString, buttonString, false)
        newDialog.onConfirmButtonClick = View.OnClickListener {
            PermissionUtil.gotoSettings(requireContext())
            newDialog.dismiss()
        }
        newDialog.show(childFragmentManager, "BottomTipsDialog")
    }

    /**
     * Entry point for the permission flow; with false, as in onViewCreated, the location-service
     * popup is skipped and the permission callback reports false from
     * shouldShowSystemSettingsPopup.
     */
    fun checkLocationPermissions(shouldShowSystemSettingsPopup: Boolean = true) {
        // When system location is off, permissions are not requested at all and the denied path
        // runs straight away.
        if (!LocationManagerCompat.isLocationEnabled(sysLocationManager)) {
            if (shouldShowSystemSettingsPopup) {
                showSettingsPopup(PermissionExplainType.EXPLANATION_LOCATION) {
                    gotoLocationSourceSetting()
                }
            }
            onLocationPermissionDenied()
            return
        }
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        launchPermissions(
            permissions,
            object : PermissionCallback {
                override fun shouldShowSystemSettingsPopup(): Boolean {
                    return shouldShowSystemSettingsPopup
                }
                override fun onGranted() {
                    super.onGranted()
                    onLocationPermissionGranted()
                }

                override fun onDenied(permissions: Array<String>) {
                    super.onDenied(permissions)
                    // A denial list holding only ACCESS_FINE_LOCATION means coarse was granted, so
                    // updates start anyway with approximate location.
                    if (permissions.size == 1 && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION) {
                        onLocationPermissionGranted()
                    } else {
                        onLocationPermissionDenied()
                    }
                }

                // Dismissing the prompt is handled the same way as a denial.
                override fun cancel() {
                    super.cancel()
                    onLocationPermissionDenied()
                }
            })
    }

    override fun onDestroyView() {
        // Drops any pending restart message, so startLocation cannot run after the view is gone.
        mStartLocationHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sysLocationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks quietly on creation; a button press with NO_PERMISSION status calls it again with
        // popups enabled.
        checkLocationPermissions(false)
        setLocationObserver()
        locationButtonView = onLocationButtonViewCreate()
        locationButtonView?.locationButtonClickListener = this
    }

    /**
     * Chooses by the view model's permission status; a null status does nothing.
     */
    override fun onMyLocationClick() {
        when (locationViewModel.locationPermissionStatus.value) {
            LocationPermissionStatus.FINE -> {
                // With a cached fix the result is shown at once; without one, a fresh one-shot
                // request is made and the result arrives through reStartLocationResult.
                if (locationViewModel.mobileLocation != null) {
                    locationViewModel.mobileLocation?.location?.let { onMyLocationClick(it) }
                } else {
                    reStartLocation()
                }
            }
            LocationPermissionStatus.COARSE -> {
                if (locationViewModel.mobileLocation != null) {
                    locationViewModel.mobileLocation?.location?.let { onMyLocationClick(it) }
                    showCoarsePopup()
                } else {
                    reStartLocation()
                }
            }
            // Uses the default argument true, so settings popups may appear.
            LocationPermissionStatus.NO_PERMISSION -> checkLocationPermissions()
            LocationPermissionStatus.LOCATION_DISABLE -> {
                showSettingsPopup(PermissionExplainType.EXPLANATION_LOCATION_SERVER) {
                    gotoLocationSourceSetting()
                }
            }
            else -> Unit
        }
    }

    // 停止定位
    override fun onPause() {
        super.onPause()
        stopLocation()
        // Removing the one-shot listener leaves singleFixPending true, which lets onResume issue
        // the request again.
        if (singleFixPending) {
            locationManager?.removeUpdates(reStartLocationListener)
        }
    }

    // 开始定位
    override fun onResume() {
        super.onResume()
        // Asks the view model to refresh its own location state before deciding whether updates
        // may start.
        locationViewModel.queryMyLocation(requireContext(), sysLocationManager)
        // 恢复的时候再检查一次权限
        if (locationViewModel.locationPermissionEnable(requireContext(), sysLocationManager)) {
            initLocationManager()
            startLocation()
            // Re-issues a one-shot request that was dropped in onPause; reStartLocation stops the
            // continuous updates just started before doing so.
            if (singleFixPending) {
                reStartLocation()
            }
        }
    }

    // 停止定位
    override fun onStop() {
        super.onStop()
        stopLocation()
    }

    /**
     * Does nothing while already registered; otherwise it removes any stale registration and
     * registers only if the manager exists, so inLocationRequest stays false while the manager is
     * still null.
     */
    open fun startLocation() {
        if (!inLocationRequest) {
            stopLocation()
            if (locationManager != null) {
                locationManager?.requestLocationUpdates(request, locationListener)
                inLocationRequest = true
                Timber.i("startLocation")
            }
        }
    }

    open fun stopLocation() {
        // Can be called when nothing is registered; the flag is reset whether or not the manager
        // exists.
        locationManager?.removeUpdates(locationListener)
        inLocationRequest = false
    }
}

/**
 * 创建TencentLocationRequest
 */
internal fun createLocationRequest(): TencentLocationRequest {
    // Builds the continuous-update request with GPS and indoor mode allowed; the 60000 ms interval
    // matches LOCATION_REQUEST_INTERVAL.
    return TencentLocationRequest.create().apply {
        interval = 60000 // 位置请求时间间隔 interval（单位：ms）
        isAllowGPS = true // 允许使用GPS
        isIndoorLocationMode = true // 室内定位
        requestLevel
    }
}
