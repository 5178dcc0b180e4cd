/*
 * Adds helpers for building tracking events: extensions on the event builder and its companion
 * that create preset builders or attach vehicle and wallbox data, plus a function that turns a
 * wallbox call result into an error id. Identifying values such as the VIN and the wallbox id pass
 * through hashing helpers before they are added as segments.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.getVinSHA256
import com.dordarex.whisperschina.extensions.sha256
import com.dordarex.whisperschina.model.wallbox.CommonBusinessInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

/**
 * Adds three segments in order and returns the same builder for chaining, and with a null vehicle
 * each value passed is null.
 */
fun CountLyCommonEventBuilder.addSegmentVehicle(vehicle: VehicleBean?): CountLyCommonEventBuilder {
    addSegments("modelName", vehicle?.modelName)
    addSegments("modelCode", vehicle?.modelCode)
    addSegments("vin", vehicle?.getVinSHA256())
    return this
}

/**
 * A business failure reports its business code and any other exception reports its request code as
 * text, so a non-business exception with request code 500 gives "500" and a result with no
 * exception gives null.
 */
fun <T: CommonBusinessInfo?> getErrorID(result: WallBoxResult<T>?): String? {
    if (result == null) return null
    return if (result.exception is WallBoxBusinessException) {
        (result.exception as WallBoxBusinessException).businessInfo?.businessCode
    } else result.exception?.requestCode?.toString()
}

fun CountLyCommonEventBuilder.Companion.remote() =
    CountLyCommonEventBuilder("remote lock", "remote", "garage", "", "")

fun CountLyCommonEventBuilder.Companion.wallBoxSetting(viewName: String, eventEffect: String, wallboxId: String? = null): CountLyCommonEventBuilder {
    // eventName, featureGroup and tabName come from WallBoxEvent, so all wallbox setting events
    // share them and differ only in view name, effect and the optional id.
    val event = WallBoxEvent
    return CountLyCommonEventBuilder(
        eventName = event.eventName,
        featureGroup = event.featureGroup,
        tabName =  event.tabName,
        viewName = viewName,
        eventEffect = eventEffect
    ).apply {
        // No wallbox ID segment is added when wallboxId is null.
        wallboxId?.let {
            // The wallbox id is hashed, salted and hashed again before it is reported
            addSegments("wallbox ID", ("SALT_PLACEHOLDER" + it.sha256()).sha256())
        }
    }
}

fun CountLyCommonEventBuilder.Companion.wallbox() = CountLyCommonEventBuilder("RR wall box", "garage", "garage", "", "")
