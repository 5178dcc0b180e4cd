/*
 * Carries a content tag from Gson JSON and across Android parcels. writeToParcel writes an int
 * flag, 0 for null and 1 for present, then the tagId only when present, followed by the tag
 * string. The creator reads in that same order, so a null tagId takes up a single int and the flag
 * must always be read first.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Content tags
 */
data class CatTagBean (
    @SerializedName("tagId")
    var tagId: Int?,
    @SerializedName("tag")
    var tag: String?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatTagBean> = Creator()
    }

    class Creator : Parcelable.Creator<CatTagBean> {
        override fun createFromParcel(parcel: Parcel): CatTagBean {
            return CatTagBean(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CatTagBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        if (tagId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tagId!!)
        }
        writeString(tag)
    }
}
