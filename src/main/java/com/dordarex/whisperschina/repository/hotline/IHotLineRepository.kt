/*
 * Contract for looking up a hotline number by type and region.
 */
package com.dordarex.whisperschina.repository.hotline

import com.dordarex.whisperschina.service.wccs.request.HotLineType

interface IHotLineRepository {
    suspend fun queryHotLine(type: HotLineType, region: String): String
}
