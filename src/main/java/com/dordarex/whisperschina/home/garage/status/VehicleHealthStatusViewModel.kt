/*
 * Adds two per-vehicle lookups to the base vehicle health view model: the vehicle's recall IDs and
 * whether a wall box exists. Both are started by afterGetVehicle and published through LiveData.
 * recallList starts as an empty list, so it is never null. hasWallBox is only written when the
 * vehicle has a low-battery control message.
 */
package com.dordarex.whisperschina.home.garage.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.network.service.IWallBoxService
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.recall.IRecallRepository
import com.dordarex.whisperschina.service.recall.model.RecallListBean
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.CCMType
import kotlinx.coroutines.launch

class VehicleHealthStatusViewModel(
    private val wallBoxService: IWallBoxService,
    private val recallRepository: IRecallRepository,
    garageRepository: IGarageRepository
) : BaseVehicleHealthStatusViewModel(garageRepository) {
    private val _hasWallBox = MutableLiveData<Boolean>()
    val hasWallBox: LiveData<Boolean> = _hasWallBox

    private val _recallList = MutableLiveData<List<String>>(emptyList())
    val recallList: LiveData<List<String>> = _recallList

    override fun afterGetVehicle(vin: String) {
        queryWallBoxStatus(vin)
        queryRecall(vin)
    }

    /**
     * Skips a null or empty VIN. The query sends a one-element list and keeps the recall IDs of
     * the entry whose vin matches. A failed query, a missing match or a null ID list all become an
     * empty list.
     */
    fun queryRecall(vin: String?) {
        if (vin.isNullOrEmpty()) return
        viewModelScope.launch {
            val result = recallRepository.queryRecallList(listOf(vin))
            val list = if (result.isSuccess) {
                (result.data?.data as List<RecallListBean>?)?.firstOrNull { it.vin == vin }?.recallIdList
            } else emptyList<String>()
            _recallList.postValue(list?: emptyList())
        }
    }

    fun queryWallBoxStatus(vin: String?) {
        val vehicleState = garageStore.getVehicleStateByVin(vin)
        // The wall box lookup runs only when the vehicle state has a LOW_BATTERY control message.
        // Otherwise hasWallBox keeps its previous value, which may still be unset.
        val message = vehicleState?.checkControlMessages?.find {
            it.type == CCMType.LOW_BATTERY
        } ?: return
        viewModelScope.launch {
            // This is a two-step update: the first result, kept as cache, sets hasWallBox early,
            // and the network result then overwrites it. For example, a totalCount of 3 gives
            // true, while a null or 0 count gives false.
            val cache = wallBoxService.getHomePageInfo(true)
            _hasWallBox.value = (cache.data?.totalCount?.toInt() ?: 0) > 0

            val nets = wallBoxService.getHomePageInfo()
            if (nets.isSuccessful) {
                _hasWallBox.value = (nets.data?.totalCount?.toInt() ?: 0) > 0
            } else {
                // A failed network call forces false, even if the cached step had set true.
                _hasWallBox.value = false
            }
        }
    }
}
