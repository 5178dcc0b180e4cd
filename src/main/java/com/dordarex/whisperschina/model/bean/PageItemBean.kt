/*
 * Wraps a page's display status string and parcels it as one nullable string, which the private
 * constructor reads straight back.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 页面的展示状态 PageItemBean
 */
data class PageItemBean(
    var status: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(parcel.readString())

    companion object CREATOR : Parcelable.Creator<PageItemBean> {
        override fun createFromParcel(parcel: Parcel) = PageItemBean(
            parcel
        )

        override fun newArray(size: Int): Array<PageItemBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    fun isBlocked() = status == BLOCKED

    /**
     * Any status other than DISABLE counts as enabled, including null, an unknown value or
     * BLOCKED.
     */
    fun isEnable() = status != DISABLE
}
