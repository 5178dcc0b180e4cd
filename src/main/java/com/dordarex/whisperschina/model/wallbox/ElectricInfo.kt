/*
 * Holds an optional maximum, minimum and current electric value and parcels them itself. Each
 * field is written as a presence flag followed by the int when the value is present.
 * createFromParcel reads the three pairs back in the same order. The inherited business fields are
 * never written, so they come back null after a round trip.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcel
import android.os.Parcelable

data class ElectricInfo(
    val maxElectric: Int?,
    val minElectric: Int?,
    var currentElectric: Int?
) : CommonBusinessInfo() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElectricInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (maxElectric == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxElectric)
        }
        if (minElectric == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minElectric)
        }
        if (currentElectric == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // currentElectric is a var, so it cannot be smart-cast and needs !! here.
            dest.writeInt(currentElectric!!)
        }
    }

    class Creator : Parcelable.Creator<ElectricInfo> {
        override fun newArray(size: Int): Array<ElectricInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(p: Parcel): ElectricInfo {
            return ElectricInfo(
                if (p.readInt() == 0) null else p.readInt(),
                if (p.readInt() == 0) null else p.readInt(),
                if (p.readInt() == 0) null else p.readInt()
            )
        }
    }
}
