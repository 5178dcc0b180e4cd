/*
 * Holds one video entry that can be sent through a Parcel and used as a VideoKey keyed by vid.
 * Favorite state is an Int flag, where 1 means favorite. Duration comes from two sources: the raw
 * duration string, and an optional correctDuration as a Long, which takes priority for display.
 * Nullable numbers are parcelled as a 1/0 presence marker followed by the value, and
 * createFromParcel reads them back in the same order.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dordarex.whisperschina.widget.video.VideoKey
import com.dordarex.whisperschina.widget.video.VideoUtils

open class VideoRecord(
    val vid: Long?,
    val title: String?,
    val duration: String?,
    val cover: String?,
    val url: String?,
    private var isSave: Int?,
    private var correctDuration: Long?,
    val subTitle: String? = null
) : VideoKey, Parcelable {
    /**
     * Any other value of isSave, including 0 and null, counts as not favorite.
     */
    fun isFavorite() = isSave == 1

    fun setFavorite() {
        isSave = 1
    }

    fun setUnFavorite() {
        isSave = 0
    }

    fun getCorrectDuration(): Long = correctDuration ?: 0L

    fun setCorrectDuration(correctDuration: Long?) {
        this.correctDuration = correctDuration
    }

    /**
     * When correctDuration is set, VideoUtils.getStringForTime formats it. Otherwise the raw
     * duration string is shown, or "-:-" when that is also null.
     */
    fun getShowDuration() = correctDuration.let {
        if (it != null) VideoUtils.getStringForTime(it) else duration
    } ?: "-:-"

    fun getShowTitle() = title ?: ""

    /**
     * Open so subclasses can report another type; this base class always returns TUTORIAL.
     */
    open val videoType
        get() = VideoType.TUTORIAL

    /**
     * A null vid gives the string "null", so every record without a vid shares the same key.
     */
    override fun uniqueVidKey(): String {
        return vid.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a 1 marker followed by the Long, or only 0 for null. createFromParcel reads the
        // marker with takeIf { it != 0 } before it reads the value.
        vid?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(duration)
        parcel.writeString(cover)
        parcel.writeString(url)
        isSave?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        correctDuration?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoRecord> {
        override fun createFromParcel(parcel: Parcel): VideoRecord {
            return VideoRecord(
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoRecord?> {
            return arrayOfNulls(size)
        }
    }
}
