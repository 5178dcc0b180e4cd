/*
 * Carries four nullable strings, one per remote action, so they can be passed across Android
 * Parcel boundaries.
 */
package com.dordarex.whisperschina.service.wrcs.model

import android.os.Parcel
import android.os.Parcelable

class RemoteExecutionAPIBean(
    val doorLock: String?,
    val doorUnlock: String?,
    val climateNow: String?,
    val departurePlan: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order, and createFromParcel must read them back in exactly this
     * order because Parcel values are positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.doorLock)
        dest.writeString(this.doorUnlock)
        dest.writeString(this.climateNow)
        dest.writeString(this.departurePlan)
    }

    companion object CREATOR :  Parcelable.Creator<RemoteExecutionAPIBean> {
        override fun createFromParcel(parcel: Parcel): RemoteExecutionAPIBean {
            // Reads the four strings in the order writeToParcel wrote them, so a null that was
            // written comes back as null.
            return RemoteExecutionAPIBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RemoteExecutionAPIBean?> {
            return arrayOfNulls(size)
        }

    }
}
