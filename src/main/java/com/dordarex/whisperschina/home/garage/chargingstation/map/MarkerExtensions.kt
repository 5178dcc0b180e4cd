/*
 * Builds marker icons by rendering anchor views into bitmaps. The MarkerOptions builders set the
 * vehicle and mobile icons and their anchors, and the Marker helpers redraw a station marker
 * between its default and selected looks. The station is read back from the options tag, so the
 * available count falls back to zero unless that tag is a MarkerTag holding a MarkerClusterItem.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

/**
 * Anchor 0.5, 0.75 pins the map point at the icon's horizontal centre, three quarters of the way
 * down; the other builders use slightly different vertical fractions.
 */
fun MarkerOptions.vehicle(context: Context): MarkerOptions {
    this.icon(
        BitmapDescriptorFactory.fromView(
            VehicleAnchorView(context)
        )
    ).anchor(0.5f, 0.75f)
    return this
}

fun MarkerOptions.vehicleSelected(context: Context): MarkerOptions {
    this.icon(
        BitmapDescriptorFactory.fromView(
            VehicleSelectAnchorView(context)
        )
    ).anchor(0.5f, 0.77f)
    return this
}

fun MarkerOptions.mobile(context: Context): MarkerOptions {
    this.icon(
        BitmapDescriptorFactory.fromView(
            MobileAnchorView(context)
        )
    ).anchor(0.5f, 0.81f)
    return this
}

/**
 * No anchor is set here, so the SDK default anchor applies.
 */
fun MarkerOptions.mobileWithoutDirection(context: Context): MarkerOptions {
    this.icon(
        BitmapDescriptorFactory.fromView(
            MobileAnchorWithoutDirectionView(context)
        )
    )
    return this
}

/**
 * Each call builds a new view, so the icon shows the available count at the time of the call.
 */
fun Marker.chargeStationToDefault(context: Context): Marker {
    val station = getStation()
    this.setIcon(
        BitmapDescriptorFactory.fromView(
            ChargeStationAnchorView(
                context = context,
                available = station?.getAvailableNumber() ?: 0
            )
        )
    )
    return this
}

fun Marker.chargeStationToSelect(context: Context): Marker {
    val station = getStation()
    this.setIcon(
        BitmapDescriptorFactory.fromView(
            ChargeStationSelectAnchorView(
                context = context,
                available = station?.getAvailableNumber() ?: 0
            )
        )
    )
    return this
}

/**
 * Returns null when the tag is absent, is not a MarkerTag, or holds a value other than a
 * MarkerClusterItem.
 */
fun Marker.getStation(): ChargingStationBean? {
    val v = (options.tag as? MarkerTag)?.value as? MarkerClusterItem
    if (v != null) {
        return v.station
    }
    return null
}
