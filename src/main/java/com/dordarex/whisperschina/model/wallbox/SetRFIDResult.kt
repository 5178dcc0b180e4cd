/*
 * Extends CommonBusinessInfo with a nullable polling period and rfid version.
 */
package com.dordarex.whisperschina.model.wallbox

data class SetRFIDResult(
        // 查询周期
        val pollingTime: Int?,
        // rfid当前版本号
        val rfidCurrentVersion: String?
) : CommonBusinessInfo()
