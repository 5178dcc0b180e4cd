/*
 * Immutable coordinate pair that Android can parcel by hand. writeToParcel writes latitude then
 * longitude as doubles, and the Creator reads them back in that same order.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class LatLng(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    class Creator : Parcelable.Creator<LatLng> {
        override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): LatLng = LatLng(
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble(),
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> = Creator()
    }
}
