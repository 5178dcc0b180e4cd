/*
 * Wraps a single nullable name so it can be passed through Android Parcels or shallow-copied;
 * writeToParcel and createFromParcel each handle only that one string, so a null name survives the
 * round trip.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ChargeStationTag(val name: String?) : Parcelable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargeStationTag> {
            override fun createFromParcel(parcel: Parcel): ChargeStationTag {
                return ChargeStationTag(parcel.readString())
            }

            override fun newArray(size: Int): Array<ChargeStationTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
