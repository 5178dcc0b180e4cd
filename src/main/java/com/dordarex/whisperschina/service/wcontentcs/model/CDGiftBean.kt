/*
 * Carries gift order data between Android components by writing each field to a Parcel and reading
 * them back in the same order through CREATOR.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import android.os.Parcel
import android.os.Parcelable

data class CDGiftBean(
    val cdGiftStatus: CDGiftStatus?,
    val orderId: String?,
    val cdGiftIntro: String?,
    val vin: String?,
    val fullModelName: String?,
    val vehicleCdStatus: Boolean?,
    val headLine: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable enum and Boolean fields get a 0/1 presence flag first, and the enum is stored
        // by its name.
        if (cdGiftStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(cdGiftStatus.name)
        }
        parcel.writeString(orderId)
        parcel.writeString(cdGiftIntro)
        parcel.writeString(vin)
        parcel.writeString(fullModelName)
        if (vehicleCdStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a vehicleCdStatus of false writes 1 then 0, while null writes only 0.
            parcel.writeInt(if (vehicleCdStatus) 1 else 0)
        }
        parcel.writeString(headLine)
    }

    companion object CREATOR : Parcelable.Creator<CDGiftBean> {
        override fun createFromParcel(parcel: Parcel): CDGiftBean {
            // Reads must mirror writeToParcel exactly, since reordering either side shifts every
            // later field. A stored status name that matches no enum constant makes valueOf throw.
            return CDGiftBean(
                if (parcel.readInt() == 0) null else CDGiftStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CDGiftBean?> {
            return arrayOfNulls(size)
        }
    }
}
