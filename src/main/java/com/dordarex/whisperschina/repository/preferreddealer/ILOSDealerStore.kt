package com.dordarex.whisperschina.repository.preferreddealer

import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer

/**
 * Holds the last LOS dealer list fetched from the server.
 */
interface ILOSDealerStore {
    fun saveDealers(dealers: List<LOSDealer>)
    fun getDealers(): List<LOSDealer>
}
