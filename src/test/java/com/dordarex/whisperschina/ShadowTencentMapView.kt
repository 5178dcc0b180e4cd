package com.dordarex.whisperschina

import android.content.Context
import android.util.AttributeSet
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * The Tencent map view draws with a native engine that the host lacks. In its place under Robolectric
 * the view is an empty frame whose map keeps its camera and camera listener: a camera move lands at
 * once and is reported finished, as the engine reports a settled camera. Other calls do nothing.
 * Tests that show a map name this shadow and instrument the map package.
 */
@Implements(MapView::class, isInAndroidSdk = false)
class ShadowTencentMapView : ShadowViewGroup() {
    private var camera: CameraPosition? = null
    private var cameraListener: TencentMap.OnCameraChangeListener? = null
    private val map = Proxy.newProxyInstance(
        TencentMap::class.java.classLoader, arrayOf(TencentMap::class.java),
    ) { _, method, args ->
        when (method.name) {
            "setOnCameraChangeListener" -> cameraListener = args[0] as TencentMap.OnCameraChangeListener?
            "getCameraPosition" -> return@newProxyInstance camera
            "moveCamera", "animateCamera" -> move(args[0] as CameraUpdate)
        }
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            java.lang.Float.TYPE -> 0f
            java.lang.Integer.TYPE -> 0
            else -> null
        }
    } as TencentMap

    /** The user drags the map until its centre rests on target. */
    fun drag(target: LatLng) = move(CameraUpdateFactory.newLatLng(target))

    private fun move(update: CameraUpdate) {
        val p = update.params
        val target = p.newLatLngZoom_latLng ?: p.newLatLng_latLng ?: p.newCameraPosition_cameraPosition?.target ?: return
        val zoom = if (p.newLatLngZoom_latLng != null) p.newLatLngZoom_zoom else camera?.zoom ?: 13f
        camera = CameraPosition(target, zoom, 0f, 0f)
        cameraListener?.onCameraChange(camera)
        cameraListener?.onCameraChangeFinished(camera)
    }

    @Implementation
    fun __constructor__(context: Context) = Unit

    @Implementation
    fun __constructor__(context: Context, options: TencentMapOptions?) = Unit

    @Implementation
    fun __constructor__(context: Context, attrs: AttributeSet?) = Unit

    @Implementation
    fun __constructor__(context: Context, attrs: AttributeSet?, options: TencentMapOptions?) = Unit

    @Implementation
    fun __constructor__(context: Context, attrs: AttributeSet?, style: Int) = Unit

    @Implementation
    fun __constructor__(context: Context, attrs: AttributeSet?, style: Int, options: TencentMapOptions?) = Unit

    @Implementation
    fun getMap(): TencentMap = map

    @Implementation
    fun getMap(options: TencentMapOptions?): TencentMap = map

    @Implementation fun onStart() = Unit

    @Implementation fun onResume() = Unit

    @Implementation fun onPause() = Unit

    @Implementation fun onRestart() = Unit

    @Implementation fun onStop() = Unit

    @Implementation fun onDestroy() = Unit

    companion object {
        /** The engine's library is not loaded. */
        @Implementation
        @JvmStatic
        fun __staticInitializer__() = Unit
    }
}
