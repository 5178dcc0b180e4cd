/*
 * Holds one order record's status, model, dealer, image and brochure details, and implements
 * Parcelable so it can travel inside Android bundles and intents. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Each nullable non-string field is
 * preceded by an int flag: 0 means null and 1 means a value follows. The derived properties
 * combine status and secondaryStatus into a commissioned view. getNameColor turns the fontColor
 * text into an Android color int.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class FutureCollectionDetail(
    val opportunityId: String?,
    val status: FutureStatus?,
    val modelName: String?,
    val vehicleModelCode: String?,
    val dealerNumber: String?,
    val depositDate: String?,
    val orderId: String?,
    val secondaryStatusCode: String?,
    val secondaryStatus: SecondaryStatus?,
    var clientOrderConfirmation: OrderConfirmStatus?,
    val sideImageUrl: String?,
    val subModelName: String?,
    val blackBadgeIndicator: Boolean?,
    val fontColor: String?,
    val secondaryStatusName: String?,
    val digitalBrochureStatus: Boolean?,
    val digitalBrochureImage: String?,
    val sideImageOffset: Float?,
    val digitalBrochureUrl: String?,
    val digitalBrochure: DigitalBrochure?,
    val productionDate: String?,
    val orderJourneyStatus: Int?,
    var orderJourney: List<OrderJourney>?,
    val optionType: String?
): Parcelable{
    val isSpectre: Boolean
        get() {
            // A null vehicleModelCode gives false, because Kotlin's equals on a nullable String
            // treats null as unequal to any literal.
            return vehicleModelCode.equals("RR25") || vehicleModelCode.equals("RR25BB")
        }

    val orderStatusSegment: String?
        get() {
            // ORDERED with COMMISSION gives "COMMISSIONED". ORDERED with any other secondary
            // status gives "ORDERED", and a null status gives null.
            return if (status == FutureStatus.ORDERED && secondaryStatus == SecondaryStatus.COMMISSION) {
                "COMMISSIONED"
            } else {
                status?.name
            }
        }

    /**
     * The confirmation is returned only for an ORDERED record whose secondary status is
     * COMMISSION. A null result can therefore mean either that the record is not commissioned or
     * that no confirmation is set.
     */
    fun getCommissionedStatus(): OrderConfirmStatus? {
        if (status != FutureStatus.ORDERED) return null
        if (secondaryStatus == SecondaryStatus.COMMISSION) return clientOrderConfirmation
        return null
    }

    /**
     * Enum fields are restored with valueOf on the stored name, which throws if no constant of
     * that name exists. Reordering any read here without mirroring it in writeToParcel shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else FutureStatus.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else SecondaryStatus.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else OrderConfirmStatus.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else DigitalBrochure.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let{
            if(it == 0){
                null
            }else{
                // A list is encoded as the presence flag, then its size, then each element in
                // order. An empty list comes back as a non-null empty list, not as null.
                val size = parcel.readInt()
                val result = ArrayList<OrderJourney>(size)
                for(i in 0 until size){
                    val orderJourney = OrderJourney.CREATOR.createFromParcel(parcel)
                    result.add(orderJourney)
                }
                result
            }
        },
        parcel.readString()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(opportunityId)
        // The enum is stored by name, so the reader needs a flag of 1 followed by a string.
        status?.let { dest.writeInt(1); dest.writeString(it.name) } ?: dest.writeInt(0)
        dest.writeString(modelName)
        dest.writeString(vehicleModelCode)
        dest.writeString(dealerNumber)
        dest.writeString(depositDate)
        dest.writeString(orderId)
        dest.writeString(secondaryStatusCode)
        secondaryStatus?.let { dest.writeInt(1); dest.writeString(it.name) } ?: dest.writeInt(0)
        clientOrderConfirmation?.let { dest.writeInt(1); dest.writeString(it.name) } ?: dest.writeInt(0)
        dest.writeString(sideImageUrl)
        dest.writeString(subModelName)
        // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        blackBadgeIndicator?.let { dest.writeInt(1); dest.writeInt(if(it) 1 else 0) } ?: dest.writeInt(0)
        dest.writeString(fontColor)
        dest.writeString(secondaryStatusName)
        digitalBrochureStatus?.let { dest.writeInt(1); dest.writeInt(if(it) 1 else 0) } ?: dest.writeInt(0)
        dest.writeString(digitalBrochureImage)
        sideImageOffset?.let { dest.writeInt(1); dest.writeFloat(it) } ?: dest.writeInt(0)
        dest.writeString(digitalBrochureUrl)
        // The nested brochure writes itself inline after the flag. Its CREATOR must consume
        // exactly what it wrote, or the fields after it are misread.
        digitalBrochure?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        dest.writeString(productionDate)
        orderJourneyStatus?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        orderJourney?.let { dest.writeInt(1); dest.writeInt(it.size); it.forEach { orderJourney -> orderJourney.writeToParcel(dest, flags)} } ?: dest.writeInt(0)
        dest.writeString(optionType)
    }

    fun getNameColor(): Int {
        return if (fontColor != null) {
            // parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a known color name, and
            // throws IllegalArgumentException for other text. Only a null fontColor falls back to
            // white.
            Color.parseColor(fontColor)
        } else Color.WHITE
    }

    /**
     * Android looks up this CREATOR field by reflection to rebuild instances. newArray returns an
     * array whose slots all start as null.
     */
    companion object CREATOR : Parcelable.Creator<FutureCollectionDetail> {
        override fun createFromParcel(parcel: Parcel): FutureCollectionDetail {
            return FutureCollectionDetail(parcel)
        }

        override fun newArray(size: Int): Array<FutureCollectionDetail?> {
            return arrayOfNulls(size)
        }
    }

}
