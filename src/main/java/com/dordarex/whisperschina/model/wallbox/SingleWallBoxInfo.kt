/*
 * Parcelable pair of a nullable WallBoxStatus and its status tag string.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleWallBoxInfo(
        val wallBoxStatus: WallBoxStatus?,
        val wallBoxStatusTag: String?
) : Parcelable
