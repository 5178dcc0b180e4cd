/*
 * Carries optional notification action fields across Android parcels. Creator reads the fields in
 * the same fixed order that writeToParcel writes them. Each nullable number is preceded by an int
 * flag, 1 when present and 0 when null. Strings rely on Parcel's own null support. Any change to
 * field order must be made on both sides.
 */
package com.dordarex.whisperschina.feature.notification.model

import android.os.Parcelable

/**
 * All fields are mutable and nullable. The first eleven have no defaults, so callers such as
 * build() must pass them.
 */
data class ActionParam(
    var contentId: Long?,
    var orderId: String?,
    var orderState: String?,
    var vin: String?,
    var opportunityId: String?,
    var serialNumber: String?,
    var campaignId: Int?,
    var type: String?,
    var journeyStatus: Int?,
    var contentTypeId: Int?,
    var anchor: String?,
    var invitation_id: String? = null,
    var scenario: String? = null,
    var recallId: String? = null,
    var messageTitle: String? = null,
    var messageSubTitle: String? = null,
    var luckyDrawId: Int? = null
) : Parcelable {
    companion object {
        /**
         * Produces an instance whose fields are all null, including the defaulted ones.
         */
        fun build() = ActionParam(null, null, null, null, null, null, null, null, null, null, null)

        @JvmField val CREATOR: Parcelable.Creator<ActionParam> = Creator()
    }

    class Creator : Parcelable.Creator<ActionParam> {
        /**
         * A flag of 0 yields null without reading a value. For example, a stored contentId of 42
         * arrives as flag 1 followed by the long 42.
         */
        override fun createFromParcel(parcel: android.os.Parcel) = ActionParam(
            contentId = if (parcel.readInt() == 0) null else parcel.readLong(),
            orderId = parcel.readString(),
            orderState = parcel.readString(),
            vin = parcel.readString(),
            opportunityId = parcel.readString(),
            serialNumber = parcel.readString(),
            campaignId = if (parcel.readInt() == 0) null else parcel.readInt(),
            type = parcel.readString(),
            journeyStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
            contentTypeId = if (parcel.readInt() == 0) null else parcel.readInt(),
            anchor = parcel.readString(),
            invitation_id = parcel.readString(),
            scenario = parcel.readString(),
            recallId = parcel.readString(),
            messageTitle = parcel.readString(),
            messageSubTitle = parcel.readString(),
            luckyDrawId = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Returns an array filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<ActionParam>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence here must match createFromParcel exactly, because adding or reordering a field
     * shifts every later read.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.apply {
            // let returns Unit for a present value, so the elvis branch runs only when contentId
            // is null and writes the lone 0 flag.
            contentId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            // writeString accepts null and readString gives it back, so strings need no presence
            // flag.
            writeString(orderId)
            writeString(orderState)
            writeString(vin)
            writeString(opportunityId)
            writeString(serialNumber)

            campaignId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(type)

            journeyStatus?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            contentTypeId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(anchor)
            writeString(invitation_id)
            writeString(scenario)
            writeString(recallId)
            writeString(messageTitle)
            writeString(messageSubTitle)

            luckyDrawId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }
}
