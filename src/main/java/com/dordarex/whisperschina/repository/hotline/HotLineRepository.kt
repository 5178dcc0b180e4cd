/*
 * Resolves a hotline number by trying three sources in order: the in-memory HotLineStore cache,
 * then the IWCCSService query, then a fixed local number. A number fetched from the service is
 * cached under its type. Later calls for that type then return without a network request until the
 * store is cleared.
 */
package com.dordarex.whisperschina.repository.hotline

import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.request.HotLineType

class HotLineRepository(val service: IWCCSService) : IHotLineRepository {
    override suspend fun queryHotLine(type: HotLineType, region: String): String {
        val stored = HotLineStore.getTypeHotLine(type)
        // An empty cached string counts as absent, so the service is queried again.
        if (!stored.isNullOrEmpty()) {
            return stored
        } else {
            val hotline = service.queryHotline(type).let {
                if (it.isSuccess) {
                    it.data?.data?.hotline
                } else {
                    null
                }
            }
            // A failed query and an empty returned hotline are treated alike, and neither is
            // cached.
            if (!hotline.isNullOrEmpty()) {
                HotLineStore.setTypeHotLine(type, hotline)
                return hotline
            }
            // RSA falls back by region, and every other type falls back by type alone.
            return if (type == HotLineType.RSA) {
                HotLineStore.getRSALocalHotline(region)
            } else {
                HotLineStore.getLocalHotLine(type)
            }
        }
    }
}
