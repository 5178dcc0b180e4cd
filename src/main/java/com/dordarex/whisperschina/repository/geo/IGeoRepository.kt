/*
 * Declares forward and reverse geocoding as suspend calls. geo2address defaults policy to 1 and
 * personKey to null, so a caller may pass only a point.
 */
package com.dordarex.whisperschina.repository.geo

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wccs.model.Geo2AddressBean
import com.dordarex.whisperschina.service.wvcs.model.LatLng

interface IGeoRepository {
    suspend fun address2geo(region: String?, address: String): LatLng?

    suspend fun geo2address(
        latLng: LatLng, policy: Int = 1, personKey: String? = null
    ): Resource<Geo2AddressBean>
}
