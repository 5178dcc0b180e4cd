package com.dordarex.whisperschina.model.wallbox

/**
 * Plain class, not data, so equality is by reference; either time may be null.
 */
class ReserveChargeInfo(
        val reserveStartTime: String?,
        val reserveEndTime: String?) {

}
