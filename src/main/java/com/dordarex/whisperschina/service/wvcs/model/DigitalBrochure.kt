/*
 * Parcelable brochure made of five nullable strings that are written and read by position.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class DigitalBrochure(
    val title: String?,
    val description: String?,
    val backgroundImage: String?,
    val exteriorImage: String?,
    val interiorImage: String?
) : Parcelable {

    /**
     * No presence flags are needed because writeString accepts null. createFromParcel must read
     * the strings in this same order: title, description, then the background, exterior and
     * interior images.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(backgroundImage)
        parcel.writeString(exteriorImage)
        parcel.writeString(interiorImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalBrochure> {
        /**
         * Each read fills the next constructor parameter, so the field order must match
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DigitalBrochure =
            DigitalBrochure(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<DigitalBrochure?> {
            return arrayOfNulls(size)
        }
    }
}
