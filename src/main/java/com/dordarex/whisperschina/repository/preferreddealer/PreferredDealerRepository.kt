/*
 * queryLOSDealerList is the only method that writes the store. queryLOSDealer reads the store
 * first and calls queryLOSDealerList on a miss, which refreshes the whole store as a side effect.
 * The other three methods forward to the service.
 */
package com.dordarex.whisperschina.repository.preferreddealer

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.preferreddealer.service.IPreferredDealerService

/**
 * Server calls go through the service; a successful LOS list is kept in the store so that a dealer
 * can be found by its number without another request.
 */
class PreferredDealerRepository(
    private val service: IPreferredDealerService,
    private val losDealerStore: ILOSDealerStore
) : IPreferredDealerRepository {

    override suspend fun queryLOSDealerList(): Resource<List<LOSDealer>> {
        val result = service.queryLOSDealerList()
        if (result.isSuccess) {
            // A success with no list stores an empty list and clears any earlier dealers.
            losDealerStore.saveDealers(result.data?.data ?: emptyList())
        }
        return result
    }

    override suspend fun queryLOSDealer(dealerNo: String): LOSDealer? {
        val cached = losDealerStore.getDealers().firstOrNull { it.dealerNo == dealerNo }
        if (cached != null) return cached
        // A number missing from the cache fetches the list on every call. If the fetch fails,
        // result.data is expected to be null and the method returns null.
        val result = queryLOSDealerList()
        return result.data?.data?.firstOrNull { it.dealerNo == dealerNo }
    }

    override suspend fun queryPreferredDealer(vin: String): Resource<LOSDealer> =
        service.queryPreferredDealer(vin)

    override suspend fun updatePreferredDealer(vin: String, dealerNo: String): Resource<Any> =
        service.updatePreferredDealer(vin, dealerNo)

    override suspend fun deletePreferredDealer(vin: String, dealerNo: String): Resource<Any> =
        service.deletePreferredDealer(vin, dealerNo)
}
