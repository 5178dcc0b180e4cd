/*
 * Holds hotline numbers in one process-wide map keyed by HotLineType. HotLineRepository reads this
 * map before a service call and writes to it after one. The object also supplies fixed fallback
 * numbers, chosen by type or by region. Cached entries stay until clear() is called.
 */
package com.dordarex.whisperschina.repository.hotline

import com.dordarex.whisperschina.service.wccs.request.HotLineType
import java.util.EnumMap

object HotLineStore {
    /**
     * EnumMap keeps one entry per type, so setting a type again replaces its number.
     */
    private val store = EnumMap<HotLineType, String>(HotLineType::class.java)

    fun clear() {
        store.clear()
    }

    fun getLocalHotLine(type: HotLineType): String {
        return when (type) {
            HotLineType.concierge -> "4000000002"
            HotLineType.loginSupport -> "4000000001"
            else -> "4000000003"
        }
    }

    fun getRSALocalHotline(region: String): String {
        // The region must match exactly, for example "HONGKONG". Any other value, including a
        // lowercase one, gets the default number.
        when (region) {
            "HONGKONG" -> {
                return "+85200000001"
            }
            "MACAO" -> {
                return "+85300000001"
            }
            else -> {
                return "4000000003"
            }
        }
    }

    fun getTypeHotLine(type: HotLineType): String? {
        return store[type]
    }

    fun setTypeHotLine(type: HotLineType, hotLine: String) {
        store[type] = hotLine
    }
}
