/*
 * Carries an ICP filing number and an optional link between components as a Parcelable. Both
 * fields are written and read as nullable strings in the same order.
 */
package com.dordarex.whisperschina.feature.setting.bean

import android.os.Parcel
import android.os.Parcelable

data class ICPBean(
    val icpFilingNumber: String?,
    val url:String?
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, number then url; swapping
     * either side would mix the two values.
     */
    constructor(parcel:Parcel):this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icpFilingNumber)
        dest.writeString(url)
    }
    companion object CREATOR:Parcelable.Creator<ICPBean> {
        override fun createFromParcel(source: Parcel) = ICPBean(source)
        override fun newArray(size: Int) = arrayOfNulls<ICPBean>(size)
    }
}
