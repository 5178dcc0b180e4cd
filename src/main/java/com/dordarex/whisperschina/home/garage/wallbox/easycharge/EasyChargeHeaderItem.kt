/*
 * Header row of the easy-charge list, with view type 1, that holds the status as the string ON or
 * OFF.
 */
package com.dordarex.whisperschina.home.garage.wallbox.easycharge

data class EasyChargeHeaderItem(
    var easyChargeStatus: String?,
    var showDivider: Boolean
) : EasyChargeItem() {
    override fun viewType(): Int {
        return 1
    }

    /**
     * Null or any other text counts as off.
     */
    fun isEasyChargeOn(): Boolean = "ON" == easyChargeStatus

    fun setEasyChargeSwitch(isSwitchOn: Boolean) {
        easyChargeStatus = if (isSwitchOn) "ON" else "OFF"
    }
}
