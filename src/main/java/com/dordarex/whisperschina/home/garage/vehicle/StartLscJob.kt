/*
 * Polls vehicle state: after an optional initial wait, it calls lastStatesCall once a minute while
 * the scope is active, and clears the vehicle's refreshing flag however the loop ends.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import timber.log.Timber

suspend fun CoroutineScope.startLscJob(vm: BaseVehicleViewModel, delay: Long) {
    try {
        if (delay > 0) {
            Timber.d("delay $delay")
            delay(delay)
        }
        while (isActive) {
            Timber.d("lsc job started")
            vm.lastStatesCall()
            delay(1000L * 60)
        }
        Timber.d("lsc job ended")
    } catch (e: Exception) {
        Timber.w("lsc job error $e")
    } finally {
        vm._vehicle.value?.isRefreshing = false
    }
}
