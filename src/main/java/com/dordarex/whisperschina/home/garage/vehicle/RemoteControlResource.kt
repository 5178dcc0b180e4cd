/*
 * Maps each Command to a garageRepository call and returns that call's Resource. Lock and UnLock
 * go to remoteControl with lowercase action strings, StartClimate and StopClimate go to climateNow
 * with uppercase ones, and DeparturePlan goes to departurePlan.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import com.dordarex.whisperschina.service.wvcs.model.DepartureTimer
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean

/**
 * 远程控制资源
 */
@Suppress("FunctionName")
internal suspend fun BaseVehicleViewModel.remoteControlResource(
    remoteControlType: Command,
    vin: String,
    isSp25: Boolean,
    executionApi: String?,
    parameter: Any? = null
): Resource<RemoteControlBean> {
    return garageRepository.run {
        when (remoteControlType) {
            Command.Lock -> {
                remoteControl(
                    vin,
                    "lock",
                    isSp25,
                    executionApi
                )
            }

            Command.UnLock -> {
                remoteControl(
                    vin,
                    "unlock",
                    isSp25,
                    executionApi
                )
            }

            Command.StartClimate -> {
                climateNow(
                    vin,
                    "START",
                    isSp25,
                    executionApi
                )
            }

            Command.StopClimate -> {
                climateNow(
                    vin,
                    "STOP",
                    isSp25,
                    executionApi
                )
            }

            Command.DeparturePlan -> {
                // DeparturePlan needs a List and does not use isSp25. Items that are not
                // DepartureTimer are dropped, so a list holding none of them sends an empty timer
                // list rather than failing.
                if (parameter is List<*>) {
                    departurePlan(vin, parameter.filterIsInstance<DepartureTimer>(), executionApi)
                } else {
                    // A null parameter (the default) or a non-list one throws instead of returning
                    // a Resource.
                    throw IllegalArgumentException("Invalid parameter")
                }
            }
        }
    }
}
