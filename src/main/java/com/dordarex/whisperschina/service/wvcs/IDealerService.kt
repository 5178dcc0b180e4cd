/*
 * Declares dealer operations: suspending geocoding of an address to a possibly null LatLng, a
 * dealer list for guests, and a non-suspending lookup by dealership number.
 */
package com.dordarex.whisperschina.service.wvcs

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.LatLng

interface IDealerService {
    suspend fun address2coordinate(address: String): Resource<LatLng?>
    suspend fun getAllDealersForGuestV2(): Resource<List<Dealer>>
    fun findDealer(dealershipNumber: String): Dealer?
}
