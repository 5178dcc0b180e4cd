/*
 * Carries a vehicle's charging data and moves it across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel share one positional layout. Nullable enums and doubles go as an int
 * flag followed by the value, and enums travel by constant name. Strings are written directly, and
 * the timer list goes as a flag, then a count, then each timer's own parcel form. Reads must match
 * writes field for field, so a field that is added or reordered needs the same change in both
 * methods.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class Charging(
    val chargingStatus: ChargingStatus?,
    val chargingDesc: String?,
    val remainingRangeElectricKm: Double?,
    val chargingLevelHvPercent: Double?,
    val chargingLevelTargetPercent: Double?,
    val chargingTargetElectricKm: Double?,
    val departurePlan: String?,
    val departureTimes: List<DepartureTimer>?,
    val mode: ChargingMode?,
    val modeDesc: String?,
    val modeName: String?,
    val dcLoudness: DCLoudness?
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<Charging> {
        override fun createFromParcel(parcel: Parcel): Charging {
            // Kotlin evaluates arguments left to right, so each read consumes the parcel in the
            // order writeToParcel produced it. Any nonzero flag counts as present. valueOf throws
            // IllegalArgumentException for a name that is not in the enum.
            return Charging(
                if (parcel.readInt() == 0) null else ChargingStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val list = mutableListOf<DepartureTimer>()
                    // Reads the count written before the timers. For example, a count of 2 runs
                    // DepartureTimer.CREATOR twice, and a count of 0 gives an empty list rather
                    // than null.
                    repeat(parcel.readInt()) {
                        list.add(DepartureTimer.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt()==0) null else ChargingMode.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DCLoudness.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Charging?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // Each nullable non-string value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (chargingStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(chargingStatus.name)
        }
        // Strings skip the flag because writeString and readString carry null themselves.
        writeString(chargingDesc)
        if (remainingRangeElectricKm == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(remainingRangeElectricKm)
        }
        if (chargingLevelHvPercent == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(chargingLevelHvPercent)
        }
        if (chargingLevelTargetPercent == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(chargingLevelTargetPercent)
        }
        if (chargingTargetElectricKm == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(chargingTargetElectricKm)
        }
        writeString(departurePlan)
        if (departureTimes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count must come before the elements because createFromParcel needs it to know
            // how many timers to read. Each timer then appends its own fields to the same parcel.
            writeInt(departureTimes.count())
            departureTimes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (mode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(mode.name)
        }
        writeString(modeDesc)
        writeString(modeName)
        if (dcLoudness == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(dcLoudness.name)
        }
    }
}
