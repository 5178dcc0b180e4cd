/*
 * Carries a nullable street string through Android Parcels, writing and reading it as a single
 * string so that null survives the round trip; unlike the two connector beans it does not
 * implement Cloneable.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ChargingStationAddress(val street: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargingStationAddress> {
            override fun createFromParcel(parcel: Parcel): ChargingStationAddress {
                return ChargingStationAddress(parcel.readString())
            }

            override fun newArray(size: Int): Array<ChargingStationAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
