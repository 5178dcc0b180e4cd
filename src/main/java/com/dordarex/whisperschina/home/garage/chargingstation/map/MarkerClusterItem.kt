/*
 * Wraps a charging station as an item the Tencent map clustering utility can group by position.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import com.dordarex.whisperschina.extensions.parseToTencentLatLng
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem

/**
 * 用于聚类的ClusterItem
 * 该项用于使用聚类气泡
 *
 * @property station
 */
class MarkerClusterItem(
    val station: ChargingStationBean,
) : ClusterItem {

    override fun getPosition(): LatLng? {
        // A station whose location chain yields null is placed at 0,0 instead of returning null.
        return station.getLocation()?.parseToTencentLatLng() ?: LatLng(0.0, 0.0)
    }

}
