/*
 * Describes one vehicle as read from JSON by Gson, where the @SerializedName annotations map the
 * image URL keys onto private default fields, and lets it be passed between Android components as
 * a Parcelable. The public image URL getters return the user's cover image when one is set and
 * otherwise fall back to the defaults. nameColor turns the optional fontColor string into a color
 * int. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * including the two-int encoding for the nullable bespoke flag.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VehicleBean(
    val id: String?,
    @SerializedName("vin") val vin: String?,
    val userId: String?,
    val salesforceContactId: String?,
    val modelName: String?,
    val fullModelName: String?,
    val modelCode: String?,
    val productionYear: String?,
    val subModelName: String?,
    @SerializedName("frontImageUrl") private val defaultFrontImageUrl: String?,
    @SerializedName("sideImageUrl") private val defaultSideImageUrl: String?,
    @SerializedName("sideViewImageUrl") private val defaultSideViewImageUrl: String?,
    val ownershipState:String?,
    val showroomDealerNumber: String?,
    val aftersalesDealerNumber: String?,
    val updateTime: String?,
    val blackBadgeIndicator: Boolean,
    var reloadFrontImage: Boolean = false,
    val bespoke: Boolean?,
    val fontColor: String?,
    var coverImageUrl: String? = null,
    var coverImageId: String? = null,
) : Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel, and a
     * rebuilt bean starts with false.
     */
    var isRefreshing = false

    /**
     * Any non-null coverImageUrl replaces all three image URLs; with coverImageUrl null this
     * returns the JSON frontImageUrl.
     */
    val frontImageUrl: String?
        get() = coverImageUrl ?: defaultFrontImageUrl

    val sideImageUrl: String?
        get() = coverImageUrl ?: defaultSideImageUrl

    val sideViewImageUrl: String?
        get() = coverImageUrl ?: defaultSideViewImageUrl

    val nameColor: Int
        get() {
        // Only a null fontColor falls back to white; a string that Color.parseColor cannot read
        // makes it throw IllegalArgumentException instead.
        return fontColor?.let { Color.parseColor(it) } ?: Color.WHITE
        }

    companion object {
        const val lscInterval = 60000L

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleBean> = object :
            Parcelable.Creator<VehicleBean> {
            override fun createFromParcel(parcel: Parcel): VehicleBean {
                // Reads values in exactly the order writeToParcel writes them, so a new field must
                // be added at the same position in both. For bespoke, the second int is read only
                // when the first is non-zero.
                return VehicleBean(
                    id = parcel.readString(),
                    vin = parcel.readString(),
                    userId = parcel.readString(),
                    salesforceContactId = parcel.readString(),
                    modelName = parcel.readString(),
                    fullModelName = parcel.readString(),
                    modelCode = parcel.readString(),
                    productionYear = parcel.readString(),
                    subModelName = parcel.readString(),
                    defaultFrontImageUrl = parcel.readString(),
                    defaultSideImageUrl = parcel.readString(),
                    defaultSideViewImageUrl = parcel.readString(),
                    ownershipState = parcel.readString(),
                    showroomDealerNumber = parcel.readString(),
                    aftersalesDealerNumber = parcel.readString(),
                    updateTime = parcel.readString(),
                    blackBadgeIndicator = parcel.readInt() != 0,
                    reloadFrontImage = parcel.readInt() != 0,
                    bespoke = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    fontColor = parcel.readString(),
                    coverImageUrl = parcel.readString(),
                    coverImageId = parcel.readString())
            }

            override fun newArray(size: Int): Array<VehicleBean?> {
                // Required by Parcelable.Creator for building typed arrays; every slot starts
                // null.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(vin)
        dest.writeString(userId)
        dest.writeString(salesforceContactId)
        dest.writeString(modelName)
        dest.writeString(fullModelName)
        dest.writeString(modelCode)
        dest.writeString(productionYear)
        dest.writeString(subModelName)
        dest.writeString(defaultFrontImageUrl)
        dest.writeString(defaultSideImageUrl)
        dest.writeString(defaultSideViewImageUrl)
        dest.writeString(ownershipState)
        dest.writeString(showroomDealerNumber)
        dest.writeString(aftersalesDealerNumber)
        dest.writeString(updateTime)
        // Booleans are written as 1 or 0 and read back with != 0.
        dest.writeInt(if (blackBadgeIndicator) 1 else 0)
        dest.writeInt(if (reloadFrontImage) 1 else 0)
        // Encodes the nullable Boolean as a presence flag followed by the value, so null writes 0,
        // true writes 1,1 and false writes 1,0.
        if (bespoke == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (bespoke) 1 else 0)
        }
        // These strings come after the variable-length bespoke ints, so the reader must consume
        // those ints first.
        dest.writeString(fontColor)
        dest.writeString(coverImageUrl)
        dest.writeString(coverImageId)
    }

}
