package com.dordarex.whisperschina.repository.preferreddealer

import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer

/**
 * In-memory cache per process; a new save replaces the whole list.
 */
class LOSDealerStore : ILOSDealerStore {
    @Volatile
    private var dealers: List<LOSDealer> = emptyList()

    override fun saveDealers(dealers: List<LOSDealer>) {
        this.dealers = dealers.toList()
    }

    override fun getDealers(): List<LOSDealer> = dealers
}
