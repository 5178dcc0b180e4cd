/*
 * Holds one emergency-call contact and converts it to and from an Android Parcel. writeToParcel
 * writes the three strings and then, for each nullable field, a 0/1 presence flag followed by the
 * value. CREATOR reads the values back in the same order, so both methods must change together.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class ECallContact(
    val familyName: String?,
    val givenName: String?,
    val mobile: String?,
    val relationship: Relation?,
    val ecallOrder: Int?,
) : Parcelable {
    /**
     * Family name comes first with no separator, and a missing part counts as empty: "Li" with a
     * null given name gives "Li". The result is null only when both parts are null.
     */
    val fullName: String?
        get() = if (familyName == null && givenName == null) null else familyName.orEmpty() + givenName.orEmpty()
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(familyName)
        dest.writeString(givenName)
        dest.writeString(mobile)
        if (relationship == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its constant name, so a renamed constant makes
            // Relation.valueOf throw when the parcel is read.
            dest.writeString(relationship.name)
        }
        if (ecallOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ecallOrder)
        }
    }

    companion object CREATOR : Parcelable.Creator<ECallContact> {
        override fun createFromParcel(parcel: Parcel): ECallContact {
            return ECallContact(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Relation.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ECallContact?> {
            return arrayOfNulls(size)
        }

    }
}
