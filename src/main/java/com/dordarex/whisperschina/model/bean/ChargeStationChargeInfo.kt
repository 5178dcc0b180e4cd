/*
 * Holds idle and total connector counts for DC, AC and HPC charging, any of which may be null, and
 * lets them travel through Android Parcels or be copied. writeToParcel writes the six values in
 * declaration order, and CREATOR reads them back in that same order. Any change to the fields must
 * be made in both places and in the same position, or every later value is read into the wrong
 * field.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ChargeStationChargeInfo(
    val idleDcConnector: Int?,
    val totalDcConnector: Int?,
    val idleAcConnector: Int?,
    val totalAcConnector: Int?,
    val idleHpcConnector: Int?,
    val totalHpcConnector: Int?
) : Parcelable,Cloneable {
    /**
     * Object.clone makes a shallow field-by-field copy; the result is typed Any, so callers must
     * cast it back to ChargeStationChargeInfo.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // Each nullable value is written as a presence flag (0 = null, 1 = present) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For example, idleDcConnector = 3 writes the ints 1 and 3, while null writes only 0,
            // so the parcel length varies with how many values are present.
            if (idleDcConnector == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(idleDcConnector)
            }
            if (totalDcConnector == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalDcConnector)
            }
            if (idleAcConnector == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(idleAcConnector)
            }
            if (totalAcConnector == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalAcConnector)
            }
            if (idleHpcConnector == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(idleHpcConnector)
            }
            if (totalHpcConnector == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalHpcConnector)
            }
        }
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargeStationChargeInfo> {
            override fun createFromParcel(parcel: Parcel): ChargeStationChargeInfo {
                // Kotlin evaluates these arguments left to right, so each line first consumes a
                // flag and then, only if the flag is non-zero, a value; the sequence 0, 1, 5 gives
                // idleDcConnector null and totalDcConnector 5.
                return ChargeStationChargeInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ChargeStationChargeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
