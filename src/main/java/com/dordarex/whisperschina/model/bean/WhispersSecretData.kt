/*
 * Carries three non-null key strings through an Android Parcel. They are written and read in the
 * order personalKey, sharedKey, wallboxKey.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class WhispersSecretData(
    val personalKey: String,
    val sharedKey: String,
    val wallboxKey: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personalKey)
        dest.writeString(sharedKey)
        dest.writeString(wallboxKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhispersSecretData> {
        /**
         * Each readString() result is forced non-null with !!. A parcel that yields a null string
         * therefore throws NullPointerException instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): WhispersSecretData {
            return WhispersSecretData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WhispersSecretData?> {
            return arrayOfNulls(size)
        }
    }
}
