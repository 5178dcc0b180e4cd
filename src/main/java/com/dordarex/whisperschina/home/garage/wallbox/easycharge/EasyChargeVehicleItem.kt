/*
 * One vehicle row for the easy-charge list; viewType routes it to the adapter's vehicle holder.
 */
package com.dordarex.whisperschina.home.garage.wallbox.easycharge

import com.dordarex.whisperschina.model.wallbox.RespVehiclesInfo
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean

data class EasyChargeVehicleItem(
    val vehiclesInfo: RespVehiclesInfo,
    var telematicState: TelematicStateBean?,
    var isRRVehicle: Boolean = false,
    var fullModelName: String? = null,
    var isSwitchOn: Boolean = false,
) : EasyChargeItem() {
    override fun viewType(): Int = EasyChargeVehicleListAdapter.TYPE_VEHICLE

    /**
     * isSwitchOn is a constructor property, so changing it alters equals, which the adapter's diff
     * compares.
     */
    fun setEasyChargeSwitch(isSwitchOn: Boolean) {
        this.isSwitchOn = isSwitchOn
    }

}
