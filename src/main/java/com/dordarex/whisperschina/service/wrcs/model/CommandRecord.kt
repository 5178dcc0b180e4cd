/*
 * Parcelable record of a VIN and its Command, whose eventId, startTime and executionApi are
 * nullable vars that can be set after construction.
 */
package com.dordarex.whisperschina.service.wrcs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommandRecord(
    val vin: String,
    val command: Command,
    var eventId: String?,
    var startTime: Long?,
    var executionApi: String? = null
) : Parcelable
