/*
 * A Parcelable pair of optional page items, cta and sendToCar, written and read in that order.
 * Each item is preceded by an int flag that is 1 when the item is present and 0 when it is null.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ContentDetailBean(
    var cta: PageItemBean?,
    var sendToCar: PageItemBean?
) : Parcelable {

    class Creator : Parcelable.Creator<ContentDetailBean> {

        override fun newArray(size: Int): Array<ContentDetailBean?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ContentDetailBean {
            // Each field reads its flag first. The two checks are equivalent, since zero means
            // null either way, and they must run in the same order that writeToParcel writes them.
            return ContentDetailBean(
                if (parcel.readInt() == 0) null else PageItemBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) PageItemBean.CREATOR.createFromParcel(parcel) else null
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentDetailBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cta?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        sendToCar?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
