/*
 * Holds an editable address, its title and a LatLng, serialised by a hand-written Parcelable whose
 * write and read order must match.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcel
import android.os.Parcelable
import com.dordarex.whisperschina.service.wvcs.model.LatLng

data class WallBoxAddressInfoBean(
        var addressTitle: String? = null,
        var address: String? = null,
        var location: LatLng? = null) : Parcelable {

    /**
     * Address comes first and title second, with each null treated as empty; for example, address
     * "A" with a null title gives "A".
     */
    fun getAddressFormat(): String = (address ?: "") + (addressTitle ?: "")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallBoxAddressInfoBean> = object : Parcelable.Creator<WallBoxAddressInfoBean> {
            // Reads the title, then the address, then the location, in the same order
            // writeToParcel uses; a different order would swap the two strings.
            override fun createFromParcel(parcel: Parcel) = WallBoxAddressInfoBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(WallBoxAddressInfoBean::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<WallBoxAddressInfoBean?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressTitle)
        parcel.writeString(address)
        parcel.writeParcelable(location, flags)
    }
}
