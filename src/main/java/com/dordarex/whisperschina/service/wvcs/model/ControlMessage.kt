/*
 * Describes one control message and parcels it for Android. The three strings are written bare and
 * must be non-null when read, since createFromParcel asserts them with !!. The two optional enums
 * each go as a flag followed by the constant name. Gson can fill the class from JSON, and the
 * SerializedName keeps the criticalness key unchanged if the property is renamed.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ControlMessage(
    val iconId: String,
    val title: String,
    val state: String,
    @SerializedName("criticalness") val criticalness: Criticalness?,
    val type: CCMType?
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<ControlMessage> {
        override fun createFromParcel(parcel: Parcel): ControlMessage {
            return ControlMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Criticalness.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else CCMType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ControlMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(iconId)
        writeString(title)
        writeString(state)
        if (criticalness == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(criticalness.name)
        }
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }
    }
}
