package com.dordarex.whisperschina.feature.sendtocar

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Maps the service-model LatLng onto the Tencent map SDK type, keeping latitude then longitude.
 */
internal fun com.dordarex.whisperschina.service.wvcs.model.LatLng.parseToTencentLatLng() =
    LatLng(
        latitude,
        longitude
    )
