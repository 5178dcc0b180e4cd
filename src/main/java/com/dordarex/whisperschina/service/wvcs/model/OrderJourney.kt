/*
 * Holds one journey entry and passes it between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must handle fields in the same order. The nullable Int, enum and
 * Boolean fields are each preceded by a 1/0 presence flag, while strings are written directly.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class OrderJourney(
    val journeyStatus: Int?,
    val journeyType: JourneyType?,
    val videoUrl: String?,
    val readImage: String?,
    val unreadImage: String?,
    val readStatus: Boolean?,
    val detailTitle: String?,
    val detailDescription: String?
) : Parcelable {

    /**
     * Read entries and coming-soon entries show readImage; all others, including a null
     * readStatus, show unreadImage.
     */
    fun getPreViewUrl(): String? =
        if (readStatus == true || journeyType == JourneyType.COMING_SOON) readImage else unreadImage

    override fun writeToParcel(dest: Parcel, flags: Int) {
        journeyStatus
            ?.let { dest.writeInt(1); dest.writeInt(it); }
            ?: dest.writeInt(0)

        // The enum is stored by name and restored with valueOf, which throws if the name matches
        // no JourneyType constant.
        journeyType
            ?.let { dest.writeInt(1); dest.writeString(it.name); }
            ?: dest.writeInt(0)

        dest.writeString(videoUrl)
        dest.writeString(readImage)
        dest.writeString(unreadImage)
        // For example, false writes 1 then 0 and null writes only 0. The reader reads the second
        // int only when the flag is nonzero.
        readStatus
            ?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0); }
            ?: dest.writeInt(0)

        dest.writeString(detailTitle)
        dest.writeString(detailDescription)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OrderJourney> {
        override fun newArray(size: Int): Array<OrderJourney?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): OrderJourney =
            OrderJourney(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else JourneyType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString()
            )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderJourney> = Creator()
    }
}
