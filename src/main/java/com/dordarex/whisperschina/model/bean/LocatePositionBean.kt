/*
 * Parcelable pair of an optional linked content id and optional locate positions, written and read
 * with a presence flag before each field.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LocatePositionBean(
    val linkContentId: Long?,
    val locatePositions: LocatePositions?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is preceded by an int flag, 0 for null and 1 for present, so the reader knows
     * whether a value follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (linkContentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(linkContentId)
        }

        if (locatePositions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            locatePositions.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<LocatePositionBean> {
        override fun newArray(size: Int): Array<LocatePositionBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads must follow write order, flag then value for the id and then for the positions;
         * for example, id 5 is read back from int 1 followed by long 5.
         */
        override fun createFromParcel(parcel: Parcel): LocatePositionBean {
            return LocatePositionBean(
                linkContentId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                locatePositions = if (parcel.readInt() != 0) {
                    LocatePositions.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocatePositionBean> = LocatePositionBean.Creator()
    }
}
