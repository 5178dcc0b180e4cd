/*
 * Groups the optional display states of myGarage and contentDetail for passing through a Parcel.
 * Each field is written as a presence int followed, only when non-null, by that nested bean's own
 * writeToParcel output.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PagesLevelBean(
    var myGarage: PageItemBean?,
    var contentDetail: ContentDetailBean?
) : Parcelable {

    /**
     * Reads must match writeToParcel's order: a zero int yields null and skips the nested read, so
     * the second presence int is read from the right position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?. let {
            PageItemBean.CREATOR.createFromParcel(parcel)
        } ?: null,
        parcel.readInt().takeIf { it != 0 }?. let {
            ContentDetailBean.CREATOR.createFromParcel(parcel)
        } ?: null,
    )

    companion object CREATOR : Parcelable.Creator<PagesLevelBean> {
        override fun createFromParcel(parcel: Parcel) = PagesLevelBean(
            parcel
        )

        override fun newArray(size: Int): Array<PagesLevelBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (myGarage == null) 0 else 1)
        myGarage?.writeToParcel(parcel, flags)
        parcel.writeInt(if (contentDetail == null) 0 else 1)
        contentDetail?.writeToParcel(parcel, flags)
    }
}
