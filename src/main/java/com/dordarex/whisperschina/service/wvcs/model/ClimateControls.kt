/*
 * Holds the climate activity and the remaining minutes, and moves them across Android Parcels as
 * two flagged fields. The activity goes as a flag plus the enum name, and the minutes go as a flag
 * plus a double. createFromParcel reads them in the same order that writeToParcel writes them.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class ClimateControls(
    val activity: ClimateActivity?,
    val remainingTimeMinutes: Double?
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<ClimateControls> {
        override fun createFromParcel(parcel: Parcel): ClimateControls {
            return ClimateControls(
                if (parcel.readInt() == 0) null else ClimateActivity.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ClimateControls?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (activity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(activity.name)
        }
        if (remainingTimeMinutes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(remainingTimeMinutes)
        }
    }
}
