/*
 * Carries a privacy toggle's type, state and texts through an Android Parcel. writeToParcel and
 * createFromParcel must handle the same fields in the same order. Each nullable toggle field is
 * preceded by an int flag, 0 for null and 1 for present, and the three strings follow.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import android.os.Parcel
import android.os.Parcelable

data class PrivacyToggleBean(
    var toggleType: ToggleType?,
    var toggleStatus: Boolean?,
    val title: String?,
    val subTitle: String?,
    val description: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        toggleType?.let {
            // The enum is stored by its name, and createFromParcel rebuilds it with valueOf, which
            // throws if that name is no longer a ToggleType constant.
            writeInt(1)
            writeString(it.name)
        } ?: run {
            writeInt(0)
        }
        toggleStatus?.let {
            writeInt(1)
            // The Boolean is written as 1 or 0, and reading treats any nonzero value as true.
            writeInt(if (it) 1 else 0)
        } ?: run {
            writeInt(0)
        }
        writeString(title)
        writeString(subTitle)
        writeString(description)
        return@with
    }

    companion object CREATOR : Parcelable.Creator<PrivacyToggleBean> {
        override fun createFromParcel(parcel: Parcel): PrivacyToggleBean = with(parcel) {
            PrivacyToggleBean(
                toggleType = if (readInt() == 0) null else ToggleType.valueOf(readString()!!),
                toggleStatus = if (readInt() == 0) null else readInt() != 0,
                title = readString(),
                subTitle = readString(),
                description = readString()
            )
        }

        override fun newArray(size: Int): Array<PrivacyToggleBean?> {
            return arrayOfNulls(size)
        }
    }
}
