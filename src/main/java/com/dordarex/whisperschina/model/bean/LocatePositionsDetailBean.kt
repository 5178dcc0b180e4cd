/*
 * Parcels a nullable string and a nullable int; a plain int cannot hold null, so the index goes
 * behind a 0/1 presence flag.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LocatePositionsDetailBean(val value: String?, val index: Int?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocatePositionsDetailBean> = Creator()
    }

    class Creator : Parcelable.Creator<LocatePositionsDetailBean> {

        override fun newArray(size: Int): Array<LocatePositionsDetailBean?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): LocatePositionsDetailBean {
            // The second readInt runs only when the flag is nonzero, so index 5 round-trips as 1,
            // 5 and a null index as a lone 0.
            return LocatePositionsDetailBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
    }


    /**
     * The write order must mirror createFromParcel: string, flag, index.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }

    }
}
