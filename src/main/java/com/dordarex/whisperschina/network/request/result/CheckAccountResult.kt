/*
 * Holds an account check reply with a public key, flag and status, and can be written to and
 * rebuilt from an Android Parcel.
 */
package com.dordarex.whisperschina.network.request.result

import android.os.Parcel
import android.os.Parcelable

data class CheckAccountResult(var publicKey: String?, var flag: Boolean?, var status: Int?) : Parcelable {
    // Each nullable value is preceded by a presence marker (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Writes must match the constructor's read order: the string, then a marker and value for
     * flag, then the same for status.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(publicKey)
        parcel.writeInt(if (flag == null) 0 else 1)
        if (flag != null) {
            // Stored as 1 or 0; reading treats any non-zero value as true.
            parcel.writeInt(if (flag!!) 1 else 0)
        }
        parcel.writeInt(if (status == null) 0 else 1)
        if (status != null) {
            parcel.writeInt(status!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This companion, named CREATOR, is what Android's Parcelable mechanism looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CheckAccountResult> {
        override fun createFromParcel(parcel: Parcel): CheckAccountResult {
            return CheckAccountResult(parcel)
        }

        override fun newArray(size: Int): Array<CheckAccountResult?> {
            return arrayOfNulls(size)
        }
    }
}
