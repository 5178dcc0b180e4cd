/*
 * Carries optional booking details (guest counts, start and end times, note, bed type, arrival
 * time) and converts them to and from an Android Parcel by hand. `writeToParcel` and
 * `CREATOR.createFromParcel` must use the same field order: six nullable Ints, each as a presence
 * flag followed by its value, then five strings. Any reordered, added or removed field must change
 * in both places. Otherwise every later field is read from the wrong position in the parcel.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConciergeOrderDetailSpecialData(
    val childNum: Int?,
    val teenagerNum: Int?,
    val infantNum: Int?,
    val babyNum: Int?,
    val peopleNum: Int?,
    val adultNum: Int?,
    val beginTime: String?,
    val endTime: String?,
    val note: String?,
    val bedType: String?,
    val arrivalTime: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A parcel has no null Int, so each nullable count is written as flag 1 plus the value, or
        // as flag 0 alone. For example, childNum 2 writes 1 then 2, and null writes only 0. This
        // keeps null distinct from a real 0.
        if (childNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(childNum)
        } else {
            parcel.writeInt(0)
        }
        if (teenagerNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(teenagerNum)
        } else {
            parcel.writeInt(0)
        }
        if (infantNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(infantNum)
        } else {
            parcel.writeInt(0)
        }
        if (babyNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(babyNum)
        } else {
            parcel.writeInt(0)
        }
        if (peopleNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(peopleNum)
        } else {
            parcel.writeInt(0)
        }
        if (adultNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(adultNum)
        } else {
            parcel.writeInt(0)
        }
        // `writeString` records null itself, so the five strings need no presence flag.
        parcel.writeString(beginTime)
        parcel.writeString(endTime)
        parcel.writeString(note)
        parcel.writeString(bedType)
        parcel.writeString(arrivalTime)
    }

    override fun describeContents(): Int {
        // The 0 bitmask reports that the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConciergeOrderDetailSpecialData> {
            override fun createFromParcel(source: Parcel): ConciergeOrderDetailSpecialData {
                return ConciergeOrderDetailSpecialData(
                    source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            source.readInt()
                        }
                    },
                    source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            source.readInt()
                        }
                    },
                    source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            source.readInt()
                        }
                    },
                    source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            source.readInt()
                        }
                    },
                    source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            source.readInt()
                        }
                    },
                    source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            // After adultNum, the stream continues with beginTime, endTime, note,
                            // bedType and arrivalTime, in the order they were written.
                            source.readInt()
                        }
                    },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ConciergeOrderDetailSpecialData?> {
                // Returns a null-filled array of the requested size, which the parcel framework
                // fills.
                return arrayOfNulls(size)
            }
        }
    }
}
