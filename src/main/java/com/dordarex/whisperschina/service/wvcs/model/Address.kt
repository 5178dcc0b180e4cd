/*
 * Holds a postal address, with a local-language variant for each text field and optional
 * coordinates, and passes it between Android components as a Parcelable. Parcel values are read
 * back by position, not by name. So writeToParcel and CREATOR.createFromParcel must keep the same
 * field order, and any field added to one must be added to the other at the same place.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val city: String?,
    val cityLocalLanguage: String?,
    val country: String?,
    val countryLocalLanguage: String?,
    val postalCode: String?,
    val postalCodeLocalLanguage: String?,
    val state: String?,
    val stateLocalLanguage: String?,
    val street: String?,
    val streetLocalLanguage: String?,
    val latitude: Double?,
    val longitude: Double?
) : Parcelable {

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, and naming the
     * companion object CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Reads the ten strings in their declared order, then reads an int flag for each
            // coordinate: 0 gives null, and any other value means a double follows.
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns a position only when both coordinates are present, so one missing value gives null.
     */
    fun getLocation(): LatLng? {
        return if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else {
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(cityLocalLanguage)
        parcel.writeString(country)
        parcel.writeString(countryLocalLanguage)
        parcel.writeString(postalCode)
        parcel.writeString(postalCodeLocalLanguage)
        parcel.writeString(state)
        parcel.writeString(stateLocalLanguage)
        parcel.writeString(street)
        parcel.writeString(streetLocalLanguage)
        // An int flag comes before each coordinate so that null is kept across the parcel:
        // latitude null and longitude 2.5 are written as 0, 1, 2.5.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks the lowercased preferred city, then country, then state for a substring match, and
     * returns true at the first match.
     */
    fun containsKeyWord(keyword: String): Boolean {
        if (getPreferredCity().lowercase().contains(keyword)) return true
        if (getPreferredCountry().lowercase().contains(keyword)) return true
        return getPreferredState().lowercase().contains(keyword)
    }
}
