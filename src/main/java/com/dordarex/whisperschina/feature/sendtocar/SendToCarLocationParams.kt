/*
 * Carries one location (title, address text, optional coordinates, a place type, a structured
 * address and optional provider and vehicle ids) between screens as a Parcelable. writeToParcel
 * and CREATOR must list the fields in the same order, because the parcel holds no field names and
 * a reader that gets out of step reads the wrong types. Three companion builders produce the
 * shapes in use: a plain address, a charging station sent as a POI, and a dealer whose structured
 * address comes from an Address model.
 */
package com.dordarex.whisperschina.feature.sendtocar

import android.os.Parcel
import android.os.Parcelable
import com.dordarex.whisperschina.service.stc.model.SendToCarAddress
import com.dordarex.whisperschina.service.wvcs.model.Address
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCity
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCountry
import com.dordarex.whisperschina.service.wvcs.model.getPreferredState
import com.dordarex.whisperschina.service.wvcs.model.getPreferredStreet

data class SendToCarLocationParams(
    val title: String,

    val formattedAddress: String,

    val latitude: Double?,
    val longitude: Double?,

    val placeType: String = "Address",
    val address: SendToCarAddress? = null,
    val providerId: Long? = null,
    val providerPoiId: String? = null,
    val vehicleCategoryId: Long? = null,
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    // Nullable numbers are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(formattedAddress)
        // Example: latitude null and longitude 2.5 write the int 0, then the int 1 and the double
        // 2.5; the reader takes the 0 as null and skips no double.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        dest.writeString(placeType)
        // A null address also round-trips; on the read side it is rebuilt with this class's class
        // loader.
        dest.writeParcelable(address, flags)
        if (providerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(providerId)
        }
        // providerPoiId is a nullable String, so it needs no presence flag; readString gives null
        // back.
        dest.writeString(providerPoiId)
        if (vehicleCategoryId == null) {
            dest.writeInt(0)
            // vehicleCategoryId is the last field, so returning after its 0 flag ends the parcel
            // exactly as an else branch would.
            return
        }
        dest.writeInt(1)
        dest.writeLong(vehicleCategoryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendToCarLocationParams> = object : Parcelable.Creator<SendToCarLocationParams> {
            // Reads the fields in the order they were written. title, formattedAddress and
            // placeType are non-null properties, so they are never written as null, and the !!
            // calls hold for any parcel this class wrote.
            override fun createFromParcel(parcel: Parcel): SendToCarLocationParams {
                return SendToCarLocationParams(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readParcelable(SendToCarLocationParams::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<SendToCarLocationParams?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Plain address: placeType stays "Address" and street repeats formattedAddress.
         */
        fun buildArticleParam(
            title: String, formattedAddress: String, latitude: Double?, longitude: Double?
        ): SendToCarLocationParams {
            // placeType keeps its default, and the provider and vehicle ids stay null.
            return SendToCarLocationParams(
                title,
                formattedAddress,
                latitude,
                longitude,
                address = SendToCarAddress(street = formattedAddress)
            )
        }

        /**
         * Charging station is sent as "Poi", and the address street holds street rather than
         * formattedAddress.
         */
        fun buildChargingStationParam(
            title: String, formattedAddress: String, street: String, latitude: Double?, longitude: Double?, providerId: Long?, providerPoiId: String?, vehicleCategoryId: Long?
        ): SendToCarLocationParams {
            // "Poi" is passed by position as placeType, which replaces the "Address" default.
            return SendToCarLocationParams(
                title,
                formattedAddress,
                latitude,
                longitude,
                "Poi",
                address = SendToCarAddress(street = street),
                providerId = providerId,
                providerPoiId = providerPoiId,
                vehicleCategoryId = vehicleCategoryId,
            )
        }

        /**
         * Coordinates come straight from the Address model and may be null. The state value goes
         * into region, and each part uses the model's getPreferred* choice.
         */
        fun buildSFDealerDetailParam(
            dealerName: String, formattedAddress: String, address: Address
        ): SendToCarLocationParams {
            return SendToCarLocationParams(
                dealerName,
                formattedAddress,
                address.latitude,
                address.longitude,
                address = SendToCarAddress(
                    country = address.getPreferredCountry(),
                    region = address.getPreferredState(),
                    city = address.getPreferredCity(),
                    street = address.getPreferredStreet()
                )
            )
        }
    }
}
