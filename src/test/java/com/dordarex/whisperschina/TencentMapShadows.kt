package com.dordarex.whisperschina

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.`object`.param.Address2GeoParam
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.map.tools.net.http.HttpResponseListener
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.Projection
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.cos
import kotlin.math.pow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewGroup
import stubs.backend.StubBackend
import stubs.backend.StubPlaceSearch

/**
 * The Tencent map view draws with a native engine that the host lacks. In its place under Robolectric
 * the view is an empty frame whose map keeps its camera and camera listener: a camera move lands at
 * once and is reported finished, as the engine reports a settled camera. Its projection gives the
 * region the frame shows, and its markers keep their options and place. Other calls do nothing.
 * Tests that show a map name this shadow and instrument the map package.
 */
@Implements(MapView::class, isInAndroidSdk = false)
class ShadowTencentMapView : ShadowViewGroup() {
    /** Where the engine starts before any move. */
    private var camera = CameraPosition(LatLng(0.0, 0.0), 3f, 0f, 0f)
    private var cameraListener: TencentMap.OnCameraChangeListener? = null
    private val map = Proxy.newProxyInstance(
        TencentMap::class.java.classLoader, arrayOf(TencentMap::class.java),
    ) { _, method, args ->
        when (method.name) {
            "setOnCameraChangeListener" -> cameraListener = args[0] as TencentMap.OnCameraChangeListener?
            "getCameraPosition" -> return@newProxyInstance camera
            "moveCamera", "animateCamera" -> move(args[0] as CameraUpdate)
            "getProjection" -> return@newProxyInstance inert(Projection::class.java) { m, _ -> if (m.name == "getVisibleRegion") visibleRegion() else null }
            "addMarker" -> return@newProxyInstance marker(args[0] as MarkerOptions)
        }
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            java.lang.Float.TYPE -> 0f
            java.lang.Integer.TYPE -> 0
            else -> if (method.returnType.isInterface) inert(method.returnType) else null
        }
    } as TencentMap

    /** A part of the map (its UI settings, ...) whose calls do nothing, but for those that answer gives a value. */
    private fun inert(type: Class<*>, answer: (Method, Array<Any?>?) -> Any? = { _, _ -> null }): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        answer(method, args) ?: when (method.returnType) {
            java.lang.Double.TYPE -> 0.0
            java.lang.Boolean.TYPE -> false
            java.lang.Float.TYPE -> 0f
            java.lang.Integer.TYPE -> 0
            else -> null
        }
    }

    /** What the frame shows around the camera: its size in pixels at the zoom's scale (the world is 256 px wide at zoom 0). */
    private fun visibleRegion(): VisibleRegion {
        val degrees = 360.0 / (256 * 2.0.pow(camera.zoom.toDouble()))
        val (lat, lng) = camera.target.latitude to camera.target.longitude
        val halfLat = realView.height / 2 * degrees * cos(Math.toRadians(lat))
        val halfLng = realView.width / 2 * degrees
        val (sw, ne) = LatLng(lat - halfLat, lng - halfLng) to LatLng(lat + halfLat, lng + halfLng)
        return VisibleRegion(sw, LatLng(sw.latitude, ne.longitude), LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
    }

    /** A mark on the map: it keeps its options, its place as it moves and its tag. */
    private fun marker(added: MarkerOptions): Marker {
        var options = added
        return inert(Marker::class.java) { m, args ->
            when (m.name) {
                "getOptions" -> options
                "getPosition" -> options.position
                "getTag" -> options.tag
                "setMarkerOptions" -> { options = args!![0] as MarkerOptions; null }
                "setPosition" -> { options.position(args!![0] as LatLng); null }
                "setTag" -> { options.tag(args!![0]); null }
                else -> null
            }
        } as Marker
    }

    /** The user drags the map until its centre rests on target. */
    fun drag(target: LatLng) = move(CameraUpdateFactory.newLatLng(target))

    private fun move(update: CameraUpdate) {
        val p = update.params
        val target = p.newLatLngZoom_latLng ?: p.newLatLng_latLng ?: p.newCameraPosition_cameraPosition?.target ?: return
        val zoom = if (p.newLatLngZoom_latLng != null) p.newLatLngZoom_zoom else camera.zoom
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

/**
 * The Tencent location SDK reads the phone's position through its own service and libraries, which
 * the host lacks. In its place under Robolectric the phone is where a test puts it ([phoneAt]); each
 * request for updates gets that position at once through its listener, as the SDK delivers a fix,
 * and gets nothing while no position is set.
 */
@Implements(TencentLocationManager::class, isInAndroidSdk = false)
class ShadowTencentLocationManager {
    @Implementation
    fun requestLocationUpdates(request: TencentLocationRequest?, listener: TencentLocationListener): Int = deliver(listener)

    @Implementation
    fun requestLocationUpdates(request: TencentLocationRequest?, listener: TencentLocationListener, looper: Looper?): Int =
        deliver(listener)

    @Implementation
    fun requestSingleFreshLocation(request: TencentLocationRequest?, listener: TencentLocationListener, looper: Looper?): Int =
        deliver(listener)

    @Implementation
    fun removeUpdates(listener: TencentLocationListener?) = Unit

    private fun deliver(listener: TencentLocationListener): Int {
        val at = phoneAt ?: return 0
        val fix = Proxy.newProxyInstance(TencentLocation::class.java.classLoader, arrayOf(TencentLocation::class.java)) { _, method, _ ->
            when (method.name) {
                "getLatitude" -> at.latitude
                "getLongitude" -> at.longitude
                "getProvider" -> TencentLocation.GPS_PROVIDER
                else -> when (method.returnType) {
                    java.lang.Double.TYPE -> 0.0
                    java.lang.Float.TYPE -> 0f
                    java.lang.Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    java.lang.Boolean.TYPE -> false
                    java.util.List::class.java -> emptyList<Any>()
                    else -> null
                }
            }
        } as TencentLocation
        Handler(Looper.getMainLooper()).post { listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "") }
        return 0
    }

    companion object {
        /** Where the phone is, or null while it has no fix. */
        var phoneAt: LatLng? = null

        @Implementation
        @JvmStatic
        fun getInstance(context: Context): TencentLocationManager = Shadow.newInstanceOf(TencentLocationManager::class.java)

        @Resetter
        @JvmStatic
        fun reset() {
            phoneAt = null
        }
    }
}

/**
 * Tencent's search SDK asks Tencent's web service over the internet, which the host can't reach. In its
 * place under Robolectric, the place lookups of every TencentSearch go to the stand-in backend's
 * places ([StubPlaceSearch]).
 */
@Implements(TencentSearch::class, isInAndroidSdk = false)
class ShadowTencentSearch {
    @Implementation
    fun geo2address(param: Geo2AddressParam, listener: HttpResponseListener<*>) =
        StubPlaceSearch(StubBackend.shared()).geo2address(param, listener)

    @Implementation
    fun address2geo(param: Address2GeoParam, listener: HttpResponseListener<*>) =
        StubPlaceSearch(StubBackend.shared()).address2geo(param, listener)
}
