/*
 * Declares saving and reading a dealer list and finding one dealer by dealership number, or null.
 */
package com.dordarex.whisperschina.service.wvcs

import com.dordarex.whisperschina.service.wvcs.model.Dealer

interface IDealerStore {
    fun getDealers():List<Dealer>
    fun saveDealers(dealers:List<Dealer>):Unit
    fun findDealer(dealershipNumber: String): Dealer?
}
