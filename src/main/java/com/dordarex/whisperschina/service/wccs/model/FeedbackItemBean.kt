/*
 * Parcelable feedback entry with nullable strings, rating and creation time. Strings are written
 * directly. The nullable Int and Long each get a presence flag before the value, and the parcel
 * constructor reads everything back in the same order.
 */
package com.dordarex.whisperschina.service.wccs.model

import android.os.Parcel
import android.os.Parcelable

data class FeedbackItemBean (
    val feedbackId: String?,
    val question: String?,
    val feedback: String?,
    val ratingStarDesc: String?,
    val ratingStar: Int?,
    val createTime: Long?,
    val category: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedbackId)
        parcel.writeString(question)
        parcel.writeString(feedback)
        parcel.writeString(ratingStarDesc)
        // The flag must come before the value to match the reads in the parcel constructor.
        if(ratingStar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ratingStar)
        }
        if(createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackItemBean> {
        override fun createFromParcel(parcel: Parcel): FeedbackItemBean {
            return FeedbackItemBean(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
