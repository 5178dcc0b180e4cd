/*
 * Supplies dealer data through a client and a local dealer store. Address geocoding goes straight
 * to the client, and single-dealer lookup reads only the store. The guest dealer list is served
 * from the store when it holds any entries; otherwise it is fetched from the client and saved
 * after a successful response, so later calls skip the network.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wvcs.GarageClient
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.IDealerStore
import com.dordarex.whisperschina.service.wvcs.model.Address2CoordinateRequest
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.LatLng

import java.util.UUID

class DealerService(
    private val client: GarageClient,
    private val store: IDealerStore,
) : BaseNetworkService(), IDealerService {
    override suspend fun address2coordinate(address: String): Resource<LatLng> {
        return doAction {
            client.address2coordinate(Address2CoordinateRequest(address))
        }
    }

    /**
     * This method does not suspend and reads only the store, so it makes no network request.
     */
    override fun findDealer(dealershipNumber: String): Dealer? {
        return store.findDealer(dealershipNumber)
    }

    override suspend fun getAllDealersForGuestV2(): Resource<List<Dealer>> {
        // Serve the stored dealer list when one is present
        val resource = store.getDealers().takeIf { it.isNotEmpty() }?.let { Resource.cache(it) }
        if (resource != null) {
            return resource
        }
        // A fresh UUID is made per fetch and passed twice, once raw and once through whisperRSA.
        val correlationId = UUID.randomUUID().toString()
        val alLDealersV2 = doAction {
            client.getAllDealersForGuestV2(correlationId, correlationId.whisperRSA())
        }
        // A failed response goes back to the caller and leaves the store untouched. Because an
        // empty store falls through the check above, the next call tries the network again.
        if (alLDealersV2.isSuccess()) {
            alLDealersV2.data?.data?.let { store.saveDealers(it) }
        }
        return alLDealersV2
    }
}
