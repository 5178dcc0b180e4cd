/*
 * The contract for showing a location in an external map app and reporting the map language.
 * markerInMapApp returns a nullable dialog binding and can also offer an optional send-to-car
 * action.
 */
package com.dordarex.whisperschina.common.map

import android.content.Context

import com.dordarex.whisperschina.databinding.DialogMapPromptBinding
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Language

interface MapAPI {
    fun markerInMapApp(
        context: Context,
        coord: LatLng,
        address: String?,
        title: String?,
        showSendToCar: Boolean = false,
        sendToCarAction: (() -> Unit)? = null
    ): DialogMapPromptBinding?

    fun mapLanguage(): Language
}
