/*
 * Pairs an interval with a times value and makes the pair Parcelable, so it can be written to an
 * Android Parcel and rebuilt from it.
 */
package com.dordarex.whisperschina.service.cwus.bean

import android.os.Parcel
import android.os.Parcelable

data class PICFFrequencyBean(val interval: String?, val times: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(interval)
        parcel.writeString(times)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PICFFrequencyBean> {
        /**
         * Reads the two strings in the same order that writeToParcel wrote them; changing either
         * order would swap interval and times.
         */
        override fun createFromParcel(parcel: Parcel): PICFFrequencyBean {
            return PICFFrequencyBean(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PICFFrequencyBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PICFFrequencyBean> = Creator()
    }
}
