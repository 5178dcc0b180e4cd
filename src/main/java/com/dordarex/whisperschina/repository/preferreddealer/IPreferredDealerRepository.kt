package com.dordarex.whisperschina.repository.preferreddealer

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer

interface IPreferredDealerRepository {
    suspend fun queryLOSDealerList(): Resource<List<LOSDealer>>

    /**
     * The dealer with this number from the LOS list, or null when the list has none or can't be had.
     */
    suspend fun queryLOSDealer(dealerNo: String): LOSDealer?
    suspend fun queryPreferredDealer(vin: String): Resource<LOSDealer>
    suspend fun updatePreferredDealer(vin: String, dealerNo: String): Resource<Any>
    suspend fun deletePreferredDealer(vin: String, dealerNo: String): Resource<Any>
}
