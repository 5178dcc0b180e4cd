/*
 * Maintenance entry with an icon id, a title, a subtitle and an optional CBSStatus, parcelled by
 * hand. writeToParcel and createFromParcel must read and write the fields in the same order, or
 * values shift into the wrong fields.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaintenanceSchedule(
    val iconId: String,
    val title: String,
    val subtitle: String,
    @SerializedName("status")
    val status: CBSStatus?,
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconId)
        dest.writeString(title)
        dest.writeString(subtitle)
        // A 0/1 flag comes before the status so a null can be told apart on read. A present status
        // is stored by enum name, for example flag 1 followed by the constant's name.
        if (status == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeString(status.name)
        }
    }

    class Creator : Parcelable.Creator<MaintenanceSchedule> {
        override fun newArray(size: Int): Array<MaintenanceSchedule?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): MaintenanceSchedule = MaintenanceSchedule(
            iconId = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            status = if (parcel.readInt() == 0) null else CBSStatus.valueOf(parcel.readString()!!)
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceSchedule> = Creator()
    }
}
