/*
 * Holds a waiting time and a timestamp. Its hand-written Parcel code writes a presence flag before
 * the nullable Int.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcel
import android.os.Parcelable

data class WallBoxWaitingTime(
    val waitingTime: Int?,
    val timeStamp: String?
) : CommonBusinessInfo() {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, 30 is written as 1 then 30, and null as a single 0. The constructor reads
        // the value only after a flag of 1, so both sides must keep this order.
        if (waitingTime == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(waitingTime)
        }
        parcel.writeString(timeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallBoxWaitingTime> {
        override fun createFromParcel(parcel: Parcel): WallBoxWaitingTime {
            return WallBoxWaitingTime(parcel)
        }

        override fun newArray(size: Int): Array<WallBoxWaitingTime?> {
            return arrayOfNulls(size)
        }
    }
}
