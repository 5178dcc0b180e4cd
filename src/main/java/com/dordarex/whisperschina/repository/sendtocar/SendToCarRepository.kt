/*
 * Builds the send-to-car vehicle list and forwards destination requests. getSupportedVehicles
 * checks the status gate first. It then loads vehicles from the garage repository, calls
 * getTelematicStates, and keeps only the vehicles whose VIN garageStore reports as send-to-car
 * enabled. Each failed step returns an empty list instead of an error. sendToCar passes the
 * request straight to the remote data source.
 */
package com.dordarex.whisperschina.repository.sendtocar

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.stc.ISendToCarRemoteDataSource
import com.dordarex.whisperschina.service.stc.model.SendDestinationRequest
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

import timber.log.Timber

class SendToCarRepository(
    private val sendToCarRemoteDataSource: ISendToCarRemoteDataSource,

    private val garageRepository: IGarageRepository,  // for wvcs getVehicles
    private val sendToCarInterface: ISendToCarRepositoryInterface,

    ) : ISendToCarRepository {

    override suspend fun getSupportedVehicles(): List<VehicleBean> {

        if (!sendToCarInterface.isSendToCarStatusEnabled()) {
            Timber.w("send to car status disabled")
            return emptyList()
        }

            val resourceVehicle = garageRepository.getVehicles(true)
            if (!resourceVehicle.isSuccess()) return emptyList()

            // A successful result whose inner data list is null is handled like a failure and
            // returns an empty list.
            val result = (resourceVehicle.data?.data ?: return emptyList())

            // The return value is unused. The call is made before the VIN filter below.
            garageRepository.getTelematicStates()
            Timber.d("vehicles: $result")

            val enabledCarList = mutableListOf<VehicleBean>()
            for (car in result) {
                // Keeps the garage order. A vehicle is added only when the VIN check on
                // garageStore returns true.
                if (garageStore.checkSendToCarEnabledByVin(car.vin)) enabledCarList.add(car)
            }

            Timber.w("send to car supported vehicles: $enabledCarList")
            return enabledCarList

    }

    override suspend fun sendToCar(request: SendDestinationRequest): Resource<Any> =
        sendToCarRemoteDataSource.sendToCar(request)

}
