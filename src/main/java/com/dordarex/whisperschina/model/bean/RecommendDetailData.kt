/*
 * Parcelable carrier of a thumb status and recommended videos, written and read in the same order:
 * status name, list size, then each video.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dordarex.whisperschina.network.request.ThumbStatus

/**
 * thumbStatus is a var, so it can change after construction while the list stays fixed.
 */
data class RecommendDetailData(
    var thumbStatus: ThumbStatus,
    val recommendVideos: List<VideoRecord>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendDetailData> = Creator()
    }

    class Creator : Parcelable.Creator<RecommendDetailData> {
        override fun newArray(size: Int): Array<RecommendDetailData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): RecommendDetailData {
            // The status is stored by enum name, so reading fails if the name is missing or
            // matches no ThumbStatus constant.
            val status = ThumbStatus.valueOf(parcel.readString()!!)
            // The count written first tells how many parcelables to read, and reading more or
            // fewer would misalign the rest of the parcel.
            val listSize = parcel.readInt()
            val list = ArrayList<VideoRecord?>(listSize)
            repeat(listSize) {
                list += parcel.readParcelable<VideoRecord>(RecommendDetailData::class.java.classLoader)
            }
            // Elements are stored as read, without filtering nulls
            @Suppress("UNCHECKED_CAST")
            return RecommendDetailData(status, list as List<VideoRecord>)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumbStatus.name)
        // The size goes before the elements so createFromParcel knows how many to read back.
        dest.writeInt(recommendVideos.size)

        recommendVideos.forEach {
            dest.writeParcelable(it, flags)
        }
    }
}
