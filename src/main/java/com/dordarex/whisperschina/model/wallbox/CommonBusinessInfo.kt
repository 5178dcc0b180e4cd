/*
 * Carries an optional business code, message, title and type and writes them to an Android Parcel
 * by hand. writeToParcel and Creator.createFromParcel must keep the same order: three strings,
 * then an int flag, then the type's name only when the flag is 1. Subclasses call the no-argument
 * constructor, which leaves every business field null.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcel
import android.os.Parcelable

open class CommonBusinessInfo(val businessCode: String?,
                         val businessMessage: String?,
                         val businessTitle: String?,
                         val businessType: BusinessType?
) : Parcelable {

    constructor() : this(null, null, null, null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonBusinessInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(businessCode)
        dest.writeString(businessMessage)
        dest.writeString(businessTitle)
        // A 0/1 marker comes before the enum so that null survives the round trip; for example,
        // DIALOG is written as 1 followed by "DIALOG".
        if (businessType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(businessType.name)
        }
    }

    class Creator : Parcelable.Creator<CommonBusinessInfo> {
        override fun newArray(size: Int): Array<CommonBusinessInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(p: Parcel): CommonBusinessInfo {
            return CommonBusinessInfo(
                p.readString(),
                p.readString(),
                p.readString(),
                if (p.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the stored name no longer matches a constant.
                    BusinessType.valueOf(p.readString()!!)
                }
            )
        }

    }
}
