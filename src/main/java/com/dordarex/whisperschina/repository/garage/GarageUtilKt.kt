/*
 * Decrypts a VehicleState's encrypted location into locationDecrypted with the given key and
 * reports success as a Boolean.
 */
@file:JvmName("GarageUtilKt")

package com.dordarex.whisperschina.repository.garage

import com.dordarex.whisperschina.service.wvcs.model.VehicleLocationWithTime
import com.dordarex.whisperschina.service.wvcs.model.VehicleState

fun VehicleState.decryptData(key: String): Boolean {
    // Having nothing encrypted counts as success and leaves locationDecrypted untouched.
    val locationEncrypted = locationEncrypted ?: return true

    this.locationDecrypted = GarageUtil.decryptByKey<VehicleLocationWithTime>(data = locationEncrypted, key = key)
    // A failed decryption or parse yields null here, so the call returns false.
    if (this.locationDecrypted == null) {
        return false
    }
    return true
}
