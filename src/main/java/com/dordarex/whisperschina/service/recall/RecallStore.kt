/*
 * Caches, per VIN, whether the last recall list reported any recall ids, so lookups need no
 * further request.
 */
package com.dordarex.whisperschina.service.recall

import com.dordarex.whisperschina.service.recall.model.RecallListBean

/**
 * Recall Service
 */
class RecallStore : IRecallStore {
    private val recallMap = mutableMapOf<String, Boolean>()
    override fun updateAllRecall(recalls: List<RecallListBean>) {
        recallMap.clear()
        recalls.forEach { bean: RecallListBean ->
            val vin = bean.vin ?: return@forEach
            // Null VINs are skipped. A VIN with a null or empty id list maps to false, and a
            // repeated VIN keeps its last entry's value.
            recallMap[vin] = vin.isNotEmpty() && !bean.recallIdList.isNullOrEmpty()
        }
    }

    override fun clearAll() {
        recallMap.clear()
    }

    override fun findRecallExistByVin(vin: String?): Boolean {
        if (vin.isNullOrEmpty()) {
            return false
        }
        return recallMap[vin] ?: false
    }
}
