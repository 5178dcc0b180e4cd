/*
 * Records an analytics event when a recall detail is opened, tagged with the recall id and, when
 * the vin resolves to a garage vehicle, that vehicle's model code and name.
 */
package com.dordarex.whisperschina.feature.recall

import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

class RecallCountly {

    companion object {

        fun enterToRecallDetailEvent(
            viewName: String,
            recallId: String,
            vin: String?,
        ) {
            // A null vin, or a vin with no matching garage vehicle, leaves both model segments
            // null.
            val vehicle: VehicleBean? = vin?.let {
                garageStore.getVehicle(it)
            }

            CountLyCommonEventBuilder("recall", "recall", "garage", viewName, "Enter recall detail")
                .addSegments("recallId", recallId)
                .addSegments("modelCode", vehicle?.modelCode)
                .addSegments("modelName", vehicle?.modelName)
                .build()
                .record()
        }

    }
}
