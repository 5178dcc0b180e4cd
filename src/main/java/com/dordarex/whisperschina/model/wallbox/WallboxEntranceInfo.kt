/*
 * Carries wallbox counts and an optional single-wallbox detail, parcelable so Android components
 * can pass it along.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallboxEntranceInfo(
    val usableCount: Int?,
    val totalCount: Int?,
    val singleWallboxInfo: SingleWallBoxInfo?
) : CommonBusinessInfo(), Parcelable
