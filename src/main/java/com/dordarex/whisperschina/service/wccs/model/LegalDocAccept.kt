/*
 * Parcelable record of an accepted version and feature name. Both are nullable strings, written
 * version first and read back in the same order by CREATOR.
 */
package com.dordarex.whisperschina.service.wccs.model

import android.os.Parcel
import android.os.Parcelable

data class LegalDocAccept(var version: String?,var featureName:String?):Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegalDocAccept> {
            override fun createFromParcel(source: Parcel): LegalDocAccept = with(source) {
                LegalDocAccept(
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LegalDocAccept>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // This order must match createFromParcel, since Parcel values are read by position, not by
        // name.
        writeString(version)
        writeString(featureName)
    }
}
