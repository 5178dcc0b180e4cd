/*
 * Holds one selectable charging-station filter option and flattens it to an Android Parcel by
 * hand, with kotlinx serialization also enabled. writeToParcel and CREATOR must handle the same
 * fields in the same order: four strings, then the selected flag as an int.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ChargingStationFilterSelectState(
    val keyName: String,
    val value: String,
    val name: String,
    val content: String,
    var selected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Writes selected as 1 for true and 0 for false, because Parcel has no boolean write here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.keyName)
        dest.writeString(this.value)
        dest.writeString(this.name)
        dest.writeString(this.content)
        dest.writeInt(if (this.selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargingStationFilterSelectState> {
            override fun newArray(size: Int): Array<ChargingStationFilterSelectState?> {
                return arrayOfNulls(size)
            }

            // Asserts each string is non-null, so a parcel with a null string fails here; any
            // nonzero int becomes selected = true.
            override fun createFromParcel(parcel: Parcel): ChargingStationFilterSelectState {
                return ChargingStationFilterSelectState(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }
        }
    }
}
