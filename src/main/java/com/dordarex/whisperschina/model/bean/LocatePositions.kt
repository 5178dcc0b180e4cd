/*
 * Carries three optional detail beans across an Android Parcel. Each field is written as an int
 * flag, 0 for null or 1 for present, and a present flag is followed by that bean's own data. The
 * Creator reads flags and beans back in the fixed order compass, trace, options, so writeToParcel
 * and createFromParcel must change together.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LocatePositions(
    val chargeCompass: LocatePositionsDetailBean?,
    val chargeTrace: LocatePositionsDetailBean?,
    val chargeOptions: LocatePositionsDetailBean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocatePositions> = Creator()
    }

    class Creator : Parcelable.Creator<LocatePositions> {
        override fun newArray(size: Int): Array<LocatePositions?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): LocatePositions {
            // Each readInt consumes one flag, and when it is nonzero the detail creator reads the
            // bean from the next position. For example, with only chargeTrace set the reader sees
            // 0, then 1 and the trace bean, then 0.
            return LocatePositions(
                if (parcel.readInt() == 0) null else LocatePositionsDetailBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LocatePositionsDetailBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LocatePositionsDetailBean.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.chargeCompass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.chargeCompass.writeToParcel(parcel, flags)
        }

        if (this.chargeTrace == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.chargeTrace.writeToParcel(parcel, flags)
        }
        if (this.chargeOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.chargeOptions.writeToParcel(parcel, flags)
        }
    }
}
