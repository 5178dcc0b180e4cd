/*
 * Supplies the cluster manager's marker options. A single station gets an icon drawn from a
 * ChargeStationAnchorView at z-index 3. A cluster gets a ClusterView icon with its item count at
 * z-index 2, so stations draw above clusters where they overlap. Every marker is tagged so
 * ChargingStationMapView can tell the two kinds apart on click.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.DefaultClusterRenderer

class CustomIconClusterRenderer (private val context: Context, map: TencentMap, clusterManager: ClusterManager<MarkerClusterItem>) : DefaultClusterRenderer<MarkerClusterItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: MarkerClusterItem, markerOptions: MarkerOptions) {

        markerOptions.apply {
            // A new anchor view is built for each item and turned into a bitmap. The available
            // count decides between the normal and the disabled icon.
            icon(BitmapDescriptorFactory.fromView(ChargeStationAnchorView(context, available = item.station.getAvailableNumber())))
            zIndex(3f)
            tag(MarkerTag(MarkerType.StationTag, value = item))
        }

    }

    override fun onBeforeClusterRendered(cluster: Cluster<MarkerClusterItem>, markerOptions: MarkerOptions) {
        markerOptions.apply {
            icon(BitmapDescriptorFactory.fromView(ClusterView(context, stationNumber = cluster.items.size)))
            zIndex(2f)
            // Stores the whole cluster so that a click can reach its items and fit them on screen.
            tag(MarkerTag(MarkerType.ClusterTag, value = cluster))
        }
    }
}
