/*
 * Waits briefly, then reports where the notification's VIN sits in the vehicle list.
 */
package com.dordarex.whisperschina.home.garage

import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.delay

suspend fun GarageViewModel.handleNotificationVin(list: List<VehicleBean>) {
    delay(200)
    // The index is -1 when no vehicle matches, and it is still sent.
    val index = list.indexOfFirst { it.vin == vinFromNotification }
    sendUiAction(GarageViewModel.GarageUIAction.NotificationVinAction(index))
}
