/*
 * Map view for locating vehicles that moves focus between a selected vehicle, the phone position
 * and a center pin. The isFocusPin flag is read and then cleared by the next camera-change
 * callback. That callback also shows or hides the center marker and reports gesture-moved
 * positions to findVehicleMapListener.
 */
package com.dordarex.whisperschina.home.garage.location

import android.content.Context
import android.util.AttributeSet
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.extensions.whisperLatLng
import com.dordarex.whisperschina.home.garage.chargingstation.map.VehicleBaseMapView
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition

class VehicleFinderMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VehicleBaseMapView(
        context, attrs
    ) {
    var isFocusPin = false
    var findVehicleMapListener: FindVehicleMapListener? = null
    /**
     * The base listener is notified first; a vehicle with a null location is still reported, but
     * the camera stays where it is.
     */
    override fun onVehicleMarkerClicked(vehicle: LSCVehicle) {
        mapBaseListener?.onVehicleMarkerClicked(vehicle)
        vehicle.location?.let { moveToCenterWithZoom(it, animate = true) }
    }

    /**
     * Opens at zoom 14; focusPin only affects the first camera change that finishes afterwards.
     */
    fun setInitPosition(location: LatLng, focusPin: Boolean) {
        setMapInitialPosition(location, 14f)
        isFocusPin = focusPin
    }

    fun focusVehicle(locationInfo: LocationInfo.VehicleLocation) {
        setSelectVehicle(locationInfo.vin)
    }

    fun focusMobile(locationInfo: LocationInfo) {
        moveToCenterWithZoom(locationInfo.location, animate = true)
        setMobileLocationTop()
        setSelectVehicle(null)
    }

    fun focusPin() {
        showCenterMarker()
    }

    fun unFocusAllLocations() {
        setSelectVehicle(null)
        hideCenterMarker()
    }

    override fun onMapCameraChangeFinished(position: CameraPosition?, isGesture: Boolean) {
        super.onMapCameraChangeFinished(position, isGesture)
        // A user drag, or a pending pin focus, shows the center pin and deselects any vehicle;
        // every other camera move hides the pin.
        if (isGesture || isFocusPin) {
            showCenterMarker()
            setSelectVehicle(null)
        } else {
            hideCenterMarker()
        }
        if (isGesture) {
            // A null position or target skips the listener call.
            position?.target?.whisperLatLng()
                ?.let { findVehicleMapListener?.onPinChanged(it) }
        }
        // Cleared here so that a later programmatic move hides the pin again.
        isFocusPin = false
    }

    fun showAllVehicles() {
        val bottomPadding = ScreenUtils.dp2px(context, 96f)
        val horizontalPadding = ScreenUtils.dp2px(context, 172f)
        super.showAllVehicles(
            pt = horizontalPadding,
            pb = horizontalPadding,
            pl = bottomPadding,
            pr = bottomPadding
        )
        setVehicleTop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * onPinChanged is only called after camera moves made by gesture.
     */
    interface FindVehicleMapListener {
        fun onPinChanged(position: LatLng)
    }
}
