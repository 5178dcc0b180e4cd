/*
 * Holds the detailed view of a journey step, with a read flag that can change, and passes it
 * between components as a Parcelable. The read state is changed only through setRead and
 * cancelRead and is checked through isRead. Serialization follows the same pattern as
 * OrderJourney: presence flags come before the nullable Int, enum and Boolean, and strings are
 * written directly.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class OrderJourneyDetail(
    val journeyStatus: Int?,
    val journeyType: JourneyType?,
    val videoUrl: String?,
    val videoTitle: String?,
    val readImage: String?,
    val notificationTitle: String?,
    val notificationSubTitle: String?,
    val notificationDescription: String?,
    val contentCategory: String?,
    private var readStatus: Boolean?
) : Parcelable {

    /**
     * videoDuration is declared outside the constructor, so it is not parcelled and is ignored by
     * the data class's equals, copy and toString. After unparcelling it is null.
     */
    var videoDuration: Long? = null

    /**
     * A null readStatus counts as unread.
     */
    fun isRead(): Boolean = readStatus == true

    fun setRead() {
        readStatus = true
    }

    fun cancelRead() {
        readStatus = false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        journeyStatus
            ?.let { dest.writeInt(1); dest.writeInt(it); }
            ?: dest.writeInt(0)

        journeyType
            ?.let { dest.writeInt(1); dest.writeString(it.name); }
            ?: dest.writeInt(0)

        dest.writeString(videoUrl)
        dest.writeString(videoTitle)
        dest.writeString(readImage)
        dest.writeString(notificationTitle)
        dest.writeString(notificationSubTitle)
        dest.writeString(notificationDescription)
        dest.writeString(contentCategory)
        // readStatus is written last, so createFromParcel must also read it last.
        readStatus
            ?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0); }
            ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OrderJourneyDetail> {
        override fun newArray(size: Int): Array<OrderJourneyDetail?> = arrayOfNulls(size)

        /**
         * Values are read by position. Swapping two adjacent readString calls would quietly swap
         * fields instead of failing.
         */
        override fun createFromParcel(parcel: Parcel): OrderJourneyDetail =
            OrderJourneyDetail(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else JourneyType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderJourneyDetail> = Creator()
    }

}
