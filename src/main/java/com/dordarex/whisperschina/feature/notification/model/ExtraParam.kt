/*
 * Parcels one nullable Boolean as a presence flag, followed by 1 or 0 when present. The creator
 * reverses this encoding.
 */
package com.dordarex.whisperschina.feature.notification.model

import android.os.Parcelable

data class ExtraParam(var splashScreenSwiper: Boolean? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExtraParam> = Creator()
    }

    class Creator : Parcelable.Creator<ExtraParam> {
        /**
         * A zero flag gives null. Otherwise any nonzero second int reads as true, so flag 1 with
         * value 0 gives false.
         */
        override fun createFromParcel(parcel: android.os.Parcel) = ExtraParam(
            splashScreenSwiper = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ExtraParam>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.apply {
            // A null value writes only the 0 flag, while true writes 1 then 1.
            splashScreenSwiper?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }
}
