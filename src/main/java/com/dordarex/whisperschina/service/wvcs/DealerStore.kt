/*
 * Holds the last saved dealer list in memory, plus a map keyed by dealership number; before
 * saveDealers runs, getDealers returns an empty list and findDealer returns null.
 */
package com.dordarex.whisperschina.service.wvcs

import com.dordarex.whisperschina.service.wvcs.model.Dealer

class DealerStore : IDealerStore {
    private var dealers: List<Dealer>? = null
    private val dealersMap: MutableMap<String, Dealer> = mutableMapOf()

    private fun mapDealers(dealers: List<Dealer>) {
        dealersMap.clear()
        dealers.map {
            // If two dealers share a number, the list keeps both entries but the map keeps only
            // the later one.
            dealersMap[it.dealershipNumber] = it
        }
    }

    override fun findDealer(dealershipNumber: String): Dealer? {
        return dealersMap[dealershipNumber]
    }

    override fun getDealers(): List<Dealer> {
        return dealers.orEmpty()
    }

    override fun saveDealers(dealers: List<Dealer>) {
        this.dealers = dealers
        mapDealers(dealers)
    }

}
