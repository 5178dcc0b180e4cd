/*
 * Draws charging stations as clustered markers on the vehicle base map. updateStations loads
 * stations into the cluster manager with duplicate locations removed. A cluster click fits its
 * stations on screen, and a station click goes to the listener. showLocationDetail and hideDetail
 * track the station whose detail is open; after the camera next stops, onMapCameraChangeFinished
 * scrolls once and gives that station's marker the selected style. Markers are found through the
 * MarkerTag that CustomIconClusterRenderer attaches.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import android.util.AttributeSet
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.extensions.parseToTencentLatLng
import com.dordarex.whisperschina.extensions.whisperLatLng
import com.dordarex.whisperschina.home.garage.location.LSCVehicle
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster
import timber.log.Timber

class ChargingStationMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : VehicleBaseMapView(context, attrs) {

    var listener: ChargeStationMapListener? = null

    /**
     * The paddings are converted from dp to pixels once and passed to the bounds-fitting camera
     * updates.
     */
    private val stationPaddingHorizontal = ScreenUtils.dp2px(context, 50f)
    /**
     * This is a var because updateStationPaddingVertical replaces it. The new value only affects
     * fits made after the change.
     */
    private var stationPaddingVertical = ScreenUtils.dp2px(context, 162f)
    private val vehiclePaddingHorizontal = ScreenUtils.dp2px(context, 96f)
    private val vehiclePaddingVertical = ScreenUtils.dp2px(context, 198f)

    /**
     * Holds the items from the last updateStations call. They are used to refill a newly created
     * map and to fit all stations on screen.
     */
    private var clusterItems: List<MarkerClusterItem> = emptyList()

    private var searchLocation: LatLng? = null

    private var currentShowStation: ChargingStationDetailBean? = null

    private var currentStationMarker: Marker? = null

    /**
     * One-shot flag set by showLocationDetail and cleared after the next camera stop has applied
     * its scroll.
     */
    private var shouldScrollWhenDetailShow: Boolean = false

    private var stationDetailShouldScroll: ChargingStationDetailBean? = null

    /**
     * Matches rendered markers by providerPOIid through the tag chain. It returns null when there
     * are no markers or when the station is folded into a cluster, because a cluster marker's tag
     * holds a Cluster rather than a MarkerClusterItem.
     */
    private fun markerOfStation(station: ChargingStationDetailBean): Marker? {

        val markers = clusterManager?.markerCollection?.markers

        if (markers.isNullOrEmpty()) {
            Timber.i("station ${station.name} is null 1")
            return null
        }

        return markers.firstOrNull { marker ->
            ((marker.options.tag as? MarkerTag)?.value as? MarkerClusterItem)?.station?.providerPOIid == station.providerPOIid
        }.also {
            Timber.i("station ${station.name} is null ${it == null} 2")
        }

    }

    // 将聚合内的所有充电站显示在一屏内
    private fun makeClusterSubItemsInOneScreen(items: List<MarkerClusterItem>) {

        // Stations without a parsable location are skipped.
        val locations = mutableListOf<com.tencent.tencentmap.mapsdk.maps.model.LatLng>()

        items.forEach { item ->
            item.station.getLocation()?.parseToTencentLatLng()?.also { latLng ->
                locations.add(latLng)
            }

        }

        // Two or more points are fitted as bounds with the station padding. Exactly one point is
        // centred with zoom, and none leaves the camera unchanged.
        if (locations.size > 1) {
            tencentMap?.also {
                it.animateCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        LatLngBounds.Builder().include(locations).build(),
                        stationPaddingHorizontal,
                        stationPaddingHorizontal,
                        stationPaddingVertical,
                        stationPaddingVertical
                    )
                )
            }
        } else {
            locations.firstOrNull()?.also {
                moveToCenterWithZoom(it.whisperLatLng(), animate = true)
            }
        }

    }

    /**
     * With more than one item, the camera fits all items without animation. With one item, it
     * centres on that item, and with none it centres on the given location; neither case changes
     * the zoom. Nothing happens while the view is detached.
     */
    private fun setMapCenterWithLatLngBounds(location: LatLng) {

        if (isAttachedToWindow.not()) {
            return
        }

        if (clusterItems.size > 1) {
            tencentMap?.also {

                val bound = LatLngBounds.Builder().include(clusterItems.map { ct -> ct.position })
                    .build()
                it.moveCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        bound,
                        stationPaddingHorizontal,
                        stationPaddingHorizontal,
                        stationPaddingVertical,
                        stationPaddingVertical
                    )
                )
            }
        } else {
            val update = CameraUpdateFactory.newLatLng(
                clusterItems.firstOrNull()?.position ?: location.parseToTencentLatLng()
            )
            tencentMap?.moveCamera(update)
        }

    }

    override fun onMarkerClicked(marker: Marker): Boolean {
        val tag = marker.options.tag as? MarkerTag
        when (tag?.type) {

            // A cluster with no station items is ignored, but the click is still consumed.
            MarkerType.ClusterTag -> {
                val cluster = tag.value as? Cluster<*>
                cluster?.items?.mapNotNull { item -> item as? MarkerClusterItem }
                    ?.takeIf { items -> items.isEmpty().not() }?.also { items ->
                        makeClusterSubItemsInOneScreen(items)
                    }
                return true
            }

            MarkerType.StationTag -> {
                (tag.value as? MarkerClusterItem)?.also { item ->
                    listener?.stationMarkerClick(item.station)
                }
                return true
            }

            else -> {
                // Any marker not tagged as a station or a cluster, such as a vehicle, falls back
                // to the base handling.
                return super.onMarkerClicked(marker)
            }

        }
    }

    override fun createMapView() {
        // Checked before super, which may create the map view, so that existing stations are
        // re-added only to a fresh map.
        val isNewMap = mapView == null
        super.createMapView()
        // A new map gets the stations of the last update again.
        if (isNewMap && clusterItems.isNotEmpty()) clusterManager?.apply { addItems(clusterItems); cluster() }
        // 调整 Logo 位置
        setLogoPosition(ScreenUtils.dp2px(context, 12f), ScreenUtils.dp2px(context, 100f))
    }

    override fun onMapCameraChangeFinished(position: CameraPosition?, isGesture: Boolean) {
        super.onMapCameraChangeFinished(position, isGesture)
        Timber.i("CameraPosition ${position?.target.toString()}")
        // Converts 375dp to pixels and scrolls vertically by minus half of it, once per
        // showLocationDetail. For example, at 3x density this is -562.5 px.
        if (shouldScrollWhenDetailShow) {
            tencentMap?.moveCamera(
                CameraUpdateFactory.scrollBy(0f,-(ScreenUtils.dpTopx(context, 375f).toFloat() / 2f))
            )
            shouldScrollWhenDetailShow = false
        }

        // The marker is looked up again on every camera stop, so currentStationMarker follows
        // whichever marker currently carries the station. It becomes null while the station sits
        // inside a cluster.
        currentShowStation?.also { station ->

            val marker = markerOfStation(station)
            currentStationMarker = marker

            marker?.chargeStationToSelect(context)
        }
    }

    /**
     * Records the selected vin and, when the vehicle has a location, animates to it with zoom.
     */
    override fun onVehicleMarkerClicked(vehicle: LSCVehicle) {
        mapBaseListener?.onVehicleMarkerClicked(vehicle)
        selectedVin = vehicle.vin

        vehicle.location?.also {
            moveToCenterWithZoom(position = it, animate = true)
        }
    }

    fun updateStations(items: List<ChargingStationBean>, position: LatLng?) {

        // The first station at each location is kept and later ones are dropped; a null location
        // also counts once. For example, A(1,2), B(1,2), C(null) and D(null) leave A and C.
        val set = HashSet<LatLng?>()

        val distinctItems = items.filter { item -> set.add(item.getLocation()) }

        distinctItems.map { item -> MarkerClusterItem(item) }.also {
            clusterItems = it
            clusterManager?.clearItems()
            if (it.isNotEmpty()) {
                clusterManager?.addItems(it)
            }
            searchLocation = position
            // Runs even for an empty list, so the previous markers are cleared from the map.
            clusterManager?.cluster()
        }

    }

    /**
     * Does nothing until updateStations has been given a non-null position.
     */
    fun showAllItemsInOneScreen() {
        searchLocation?.also {
            setMapCenterWithLatLngBounds(it)
        }
    }

    fun showAllVehicles() {
        super.showAllVehicles(
            vehiclePaddingVertical,
            vehiclePaddingVertical,
            vehiclePaddingHorizontal,
            vehiclePaddingHorizontal
        )
    }

    /**
     * First resets the marker of the previously shown station. The scroll flag is set even when
     * the station has no location, so the next camera stop still scrolls. The selected marker
     * itself is assigned later, in onMapCameraChangeFinished.
     */
    fun showLocationDetail(station: ChargingStationDetailBean) {

        currentShowStation?.also { cs ->
            markerOfStation(cs)?.also { marker -> marker.chargeStationToDefault(context) }
        }

        station.getLocation()?.also { latLng ->
            moveToCenterWithZoom(latLng, PinChargeStationZoom)
            stationDetailShouldScroll = station
        }

        currentShowStation = station

        shouldScrollWhenDetailShow = true
    }

    /**
     * Resets only the marker captured at the last camera stop.
     */
    fun hideDetail() {
        currentShowStation = null
        currentStationMarker?.chargeStationToDefault(context)
        currentStationMarker = null
    }

    fun updateStationPaddingVertical(value: Int) {
        stationPaddingVertical = value
    }

    interface ChargeStationMapListener {
        fun stationMarkerClick(bean: ChargingStationBean)
    }
}
