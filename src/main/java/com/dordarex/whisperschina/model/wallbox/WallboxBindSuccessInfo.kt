/*
 * Holds only the nullable serial number reported for a wallbox bind.
 */
package com.dordarex.whisperschina.model.wallbox

data class WallboxBindSuccessInfo(
    val serialNumber: String?
) : CommonBusinessInfo()
