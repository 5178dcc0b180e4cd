/*
 * Writes a City to a Parcel field by field and reads it back, so create must read in exactly the
 * order write emits.
 */
package com.dordarex.whisperschina.service.cwus.bean

import android.os.Parcel
import kotlinx.parcelize.Parceler

@Suppress("UNCHECKED_CAST")
object CityParceler: Parceler<City> {
    /**
     * Null reads for the three required strings become empty; subsets are read with City's class
     * loader and cast unchecked.
     */
    override fun create(parcel: Parcel): City {
        return City(
            parcel.readString()?: "",
            parcel.readString()?: "",
            parcel.readString()?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readArrayList(City::class.java.classLoader) as ArrayList<City>
        )
    }

    /**
     * Nullable cityPrefix and enName are written as they are; writeList writes each subset as a
     * Parcelable City.
     */
    override fun City.write(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(adminCode)
            writeString(code)
            writeString(name)
            writeString(cityPrefix)
            writeString(enName)
            writeList(subsets)
        }
    }
}
