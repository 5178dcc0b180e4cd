/*
 * Pairs nullable version text with its update time, without Parcelable support.
 */
package com.dordarex.whisperschina.model.wallbox

data class RespWallboxVersionDescVmo(
    val versionInfo: String?,
    val updateTime: String?
)
