/*
 * Adds the wrapped Tencent MapView to the MapViewLifecycle contract it extends.
 */
package com.dordarex.whisperschina.common.map

import com.tencent.tencentmap.mapsdk.maps.MapView

interface WhisperMapView : MapViewLifecycle {
    val mapView : MapView
}
