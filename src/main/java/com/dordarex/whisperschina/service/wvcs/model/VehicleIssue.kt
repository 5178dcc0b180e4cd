/*
 * Pairs a description with an icon id and passes both through an Android Parcel in a fixed order,
 * description first.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleIssue(
    val description: String,
    val iconId: String
) : Parcelable {

    /**
     * The !! asserts throw if the parcel holds null at either position, so both strings must be
     * written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(iconId)
    }

    companion object CREATOR : Parcelable.Creator<VehicleIssue> {

        override fun createFromParcel(parcel: Parcel): VehicleIssue = VehicleIssue(parcel)

        override fun newArray(size: Int): Array<VehicleIssue?> = arrayOfNulls(size)

    }
}
