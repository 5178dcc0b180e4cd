/*
 * Contract for a store answering whether a VIN has recalls, refreshed from list results.
 */
package com.dordarex.whisperschina.service.recall

import com.dordarex.whisperschina.service.recall.model.RecallListBean

interface IRecallStore {
    fun updateAllRecall(recalls: List<RecallListBean>)
    fun clearAll()
    fun findRecallExistByVin(vin: String?): Boolean
}
