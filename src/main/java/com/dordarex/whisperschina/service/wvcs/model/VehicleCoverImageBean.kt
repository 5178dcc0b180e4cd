/*
 * Holds an image id and a cover image URL, either of which may be null, and copies both through an
 * Android Parcel; the constructor reads them back in the order writeToParcel writes them.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

//对象中有image_id和封面图链接
data class VehicleCoverImageBean(
    val imageId: String?,
    val coverImageUrl: String?
) : Parcelable {

    /**
     * Reads must follow the write order in writeToParcel, or the two strings swap.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageId)
        parcel.writeString(coverImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleCoverImageBean> {
        override fun createFromParcel(parcel: Parcel): VehicleCoverImageBean {
            return VehicleCoverImageBean(parcel)
        }

        override fun newArray(size: Int): Array<VehicleCoverImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
