/*
 * Adapts a Tencent MapView to WhisperMapView by passing each lifecycle callback to the map method
 * of the same name. Start and stop also change the view's visibility and its on-top flag.
 */
package com.dordarex.whisperschina.common.map.tencent

import android.view.View
import com.dordarex.whisperschina.common.map.WhisperMapView
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.tencent.tencentmap.mapsdk.maps.MapView

class TencentMapView(override val mapView: MapView) : WhisperMapView {

    override fun onStart() {
        mapView.onStart()
        // Shown and raised only after the map's own onStart. onStop undoes both steps after the
        // map's onStop.
        mapView.showUi()
        mapView.setOnTop(true)
    }

    override fun onRestart() {
        mapView.onRestart()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        mapView.hideUi(View.INVISIBLE)
        mapView.setOnTop(false)
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }
}
