/*
 * Holds mutable reservation switch, easy-charge switch and reservation time strings on top of
 * CommonBusinessInfo.
 */
package com.dordarex.whisperschina.model.wallbox

data class TimeslotChargePageInfo(
        // 预约充电开关
        var reserveStatus: String?,
        // 便捷充电开关
        var easyChargeStatus: String?,
        // 预约开始时间
        var reserveStartTime: String?,
        // 预约结束时间
        var reserveEndTime: String?
) : CommonBusinessInfo() {

    /**
     * Case-sensitive: only exactly "ON" counts, so null or "on" gives false.
     */
    val isEasyChargeOpen: Boolean
        get() = easyChargeStatus == "ON"

    val isTimeslotOpen: Boolean
        get() = reserveStatus == "ON"
}
