/*
 * Stores a latitude and longitude with an optional update time and builds a new LatLng from them
 * on each access; it writes all three into a Parcel, with a marker int for the nullable time.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleLocationWithTime(
    val latitude: Double,
    val longitude: Double,
    val lastUpdateTime: Long?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    val location: LatLng
        get() {
            return LatLng(latitude, longitude)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Null writes only the int 0; a time writes 1 followed by the long.
        if (lastUpdateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastUpdateTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<VehicleLocationWithTime> {

        override fun createFromParcel(parcel: Parcel): VehicleLocationWithTime =
            VehicleLocationWithTime(parcel)

        override fun newArray(size: Int): Array<VehicleLocationWithTime?> = arrayOfNulls(size)

    }
}
