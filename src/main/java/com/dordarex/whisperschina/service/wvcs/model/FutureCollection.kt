/*
 * Holds one vehicle order record and converts it to and from an Android Parcel so it can be passed
 * between components. writeToParcel writes the fields in constructor order and the CREATOR reads
 * them back in that same order. String fields go through writeString/readString directly. Each
 * other nullable field is preceded by an int flag, where 0 means null and 1 means a value follows.
 * getNameColor turns the optional fontColor text into a colour int for display.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class FutureCollection(
    val opportunityId: String?,
    val status: FutureStatus?,
    val modelName: String?,
    val vehicleModelCode: String?,
    val secondaryStatusCode: String?,
    val secondaryStatus: SecondaryStatus?,
    var clientOrderConfirmation: OrderConfirmStatus?,
    val frontImageUrl: String?,
    val subModelName: String?,
    val blackBadgeIndicator: Boolean?,
    val fontColor: String?,
    val secondaryStatusName: String?,
    val digitalBrochureStatus: Boolean?,
    val digitalBrochureImage: String?,
    val frontImageOffset: Float?,
    val productionDate: String?,
    val updateJourney: Boolean?,
    val updateTip: Boolean?,
    val orderJourneyStatus: Int?
) : Parcelable {
    /**
     * Naming the companion CREATOR compiles it to the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<FutureCollection> {
        override fun createFromParcel(parcel: Parcel): FutureCollection {
            // Arguments must follow the exact order and flags used in writeToParcel, or later
            // fields will read the wrong bytes; for example, blackBadgeIndicator written as 1 then
            // 0 reads back as false, while a single 0 reads back as null.
            return FutureCollection(
                parcel.readString(),
                if (parcel.readInt() == 0) null else enumValueOf<FutureStatus>(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else enumValueOf<SecondaryStatus>(parcel.readString()!!),
                if (parcel.readInt() == 0) null else enumValueOf<OrderConfirmStatus>(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Android calls this when it unparcels arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<FutureCollection?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the field order or the flag scheme here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(opportunityId)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums travel by constant name, so enumValueOf on the reading side throws
            // IllegalArgumentException if the name is not a constant of the receiving enum.
            parcel.writeString(status.name)
        }
        parcel.writeString(modelName)
        parcel.writeString(vehicleModelCode)
        parcel.writeString(secondaryStatusCode)
        if (secondaryStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(secondaryStatus.name)
        }
        if (clientOrderConfirmation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(clientOrderConfirmation?.name)
        }
        parcel.writeString(frontImageUrl)
        parcel.writeString(subModelName)
        if (blackBadgeIndicator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as ints after the presence flag: 1 for true and 0 for false.
            parcel.writeInt(if (blackBadgeIndicator) 1 else 0)
        }
        parcel.writeString(fontColor)
        parcel.writeString(secondaryStatusName)
        if (digitalBrochureStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (digitalBrochureStatus) 1 else 0)
        }
        parcel.writeString(digitalBrochureImage)
        if (frontImageOffset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(frontImageOffset)
        }
        parcel.writeString(productionDate)
        if (updateJourney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (updateJourney) 1 else 0)
        }
        if (updateTip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (updateTip) 1 else 0)
        }
        if (orderJourneyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderJourneyStatus)
        }
    }

    /**
     * A null fontColor gives Color.WHITE; "#FF0000" gives opaque red; text that Color.parseColor
     * cannot parse throws IllegalArgumentException.
     */
    fun getNameColor(): Int {
        return this.fontColor?.let { Color.parseColor(it) } ?: Color.WHITE
    }
}
