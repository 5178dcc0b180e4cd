/*
 * Declares the dealer operations callers use, each a suspend function returning a Resource wrapper
 * instead of the raw server envelope; PreferredDealerService implements it.
 */
package com.dordarex.whisperschina.service.preferreddealer.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer

interface IPreferredDealerService {
    suspend fun queryLOSDealerList(): Resource<List<LOSDealer>>
    suspend fun updatePreferredDealer(vin: String, dealerNo: String): Resource<Any>
    suspend fun deletePreferredDealer(vin: String, dealerNo: String): Resource<Any>
    suspend fun queryPreferredDealer(vin: String): Resource<LOSDealer>
}
