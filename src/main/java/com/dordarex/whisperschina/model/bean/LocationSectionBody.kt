/*
 * Parcelable location section body made of four nullable strings. writeToParcel stores address,
 * mapImageUrl, coordinates and name in that order, and the Creator reads them back by position, so
 * both lists must keep the same order.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.dordarex.whisperschina.service.wvcs.model.LatLng

data class LocationSectionBody(
    val address: String?,
    val mapImageUrl: String?,
    val coordinates: String?,
    val name: String?
) : SectionBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    fun formattedCoordinates(): LatLng? {
        return coordinates?.let { text ->
            val segments = text.split(";")
            if (segments.size == 2) {
                try {
                    LatLng(segments[0].toDouble(), segments[1].toDouble())
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(mapImageUrl)
        parcel.writeString(coordinates)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSectionBody> = Creator()
    }

    class Creator : Parcelable.Creator<LocationSectionBody> {
        /**
         * Constructor arguments follow the write order: address, mapImageUrl, coordinates, name.
         */
        override fun createFromParcel(parcel: Parcel): LocationSectionBody {
            return LocationSectionBody(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationSectionBody?> {
            return arrayOfNulls(size)
        }
    }
}
