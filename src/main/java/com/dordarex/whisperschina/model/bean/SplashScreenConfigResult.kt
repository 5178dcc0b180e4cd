/*
 * Carries an optional content id across Parcel boundaries by writing a presence flag before the
 * value.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SplashScreenConfigResult(
    var contentId: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the long; createFromParcel must read in this same
        // order.
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(contentId!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<SplashScreenConfigResult> {
        override fun createFromParcel(parcel: Parcel): SplashScreenConfigResult {
            return SplashScreenConfigResult(
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SplashScreenConfigResult?> {
            return arrayOfNulls(size)
        }
    }
}
