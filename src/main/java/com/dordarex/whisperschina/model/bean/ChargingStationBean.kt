/*
 * Holds one charging station's data as a Parcelable value. writeToParcel and
 * Creator.createFromParcel handle the fields in the same fixed order. Each nullable field other
 * than a string is preceded by an int flag, where 0 means null and 1 means a value follows.
 * getAvailableNumber and getTotalNumber add up the DC, AC and HPC connector counts, and
 * getLocation gives a LatLng only when both coordinates are present.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dordarex.whisperschina.service.wvcs.model.LatLng

data class ChargingStationBean(
    val providerId: String?,
    val providerPOIid: String?,
    val name: String?,
    val address: ChargingStationAddress?,
    val formattedAddress: String?,
    val distance: Double?,
    val latitude: Double?,
    val longitude: Double?,
    val charge: ChargeStationChargeInfo?,
    val tagList: List<ChargeStationTag>?,
    val vehicleCategoryId: String?
) : Parcelable, Cloneable {

    class Creator : Parcelable.Creator<ChargingStationBean> {
        /**
         * Reads must mirror writeToParcel field for field, because shifting one read would misread
         * every later value.
         */
        override fun createFromParcel(source: Parcel): ChargingStationBean = ChargingStationBean(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else ChargingStationAddress.CREATOR.createFromParcel(source),
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else ChargeStationChargeInfo.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else ArrayList<ChargeStationTag>().apply {
                // The count read here is the size written just before the tags. A flag of 1 with
                // size 0 gives an empty list rather than null.
                for (i in 0 until source.readInt()) {
                    this += ChargeStationTag.CREATOR.createFromParcel(source)
                }
            },
            source.readString()
        )

        override fun newArray(size: Int): Array<ChargingStationBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargingStationBean> = Creator()
    }

    public override fun clone(): Any = super.clone()

    /**
     * A null charge gives 0, and each null count counts as 0. For example, idle DC 2, AC null and
     * HPC 1 gives 3.
     */
    fun getAvailableNumber(): Int = charge?.let {
        (it.idleDcConnector ?: 0) + (it.idleAcConnector ?: 0) + (it.idleHpcConnector ?: 0)
    } ?: 0

    fun getTotalNumber(): Int = charge?.let {
        (it.totalDcConnector ?: 0) + (it.totalAcConnector ?: 0) + (it.totalHpcConnector ?: 0)
    } ?: 0

    fun getLocation(): LatLng? {
        // If either coordinate is missing, null is returned instead of a partial location.
        val latitude = latitude ?: return null
        val longitude = longitude ?: return null
        return LatLng(latitude, longitude)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(providerId)
        writeString(providerPOIid)
        writeString(name)
        if (address == null) {
            writeInt(0)
        } else {
            writeInt(1)
            address.writeToParcel(this, flags)
        }
        writeString(formattedAddress)
        if (distance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(distance)
        }
        if (latitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(latitude)
        }
        if (longitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(longitude)
        }
        if (charge == null) {
            writeInt(0)
        } else {
            writeInt(1)
            charge.writeToParcel(dest, flags)
        }
        if (tagList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size is written before the elements so the reader knows how many tags to read.
            writeInt(tagList.size)
            tagList.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(vehicleCategoryId)
    }
}
