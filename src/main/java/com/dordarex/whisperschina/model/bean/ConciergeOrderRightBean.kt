/*
 * Carries one concierge order right between Android components through a Parcel, and turns its
 * status and type strings into the icons, labels and flags the UI shows. CREATOR reads the fields
 * back in exactly the order writeToParcel writes them. Each nullable non-string field is preceded
 * by an int marker: 0 means absent and 1 means present. The status-based properties all match the
 * same five status strings, and a null or unknown status falls back to the "to be accepted"/sent
 * resources. statusDes resolves text through BaseApplication.get(), so it needs the application
 * instance to exist.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dordarex.whisperschina.BaseApplication
import unnamed.DrawableResources
import unnamed.StringResourceIds

/**
 * The declaration order of these sixteen fields is the order used in both CREATOR and
 * writeToParcel, so adding or moving a field means changing all three in the same position.
 */
data class ConciergeOrderRightBean(val rightId: String?, val rightType: String?, val rightTypeCn: String?, val rightName: String?, val city: String?, val clause: String?, val content: String?, val address: String?, val contentId: Long?, val status: String?, val imageUrl: String?, val createTime: String?, val note: String?, val price: String?, val spData: ConciergeOrderDetailSpecialData?, val comment: String?) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConciergeOrderRightBean> =
            object : Parcelable.Creator<ConciergeOrderRightBean> {
                override fun createFromParcel(parcel: Parcel): ConciergeOrderRightBean {
                    // For contentId and spData, the marker int is read first, and 0 yields null
                    // without consuming any further data. For example, a marker of 1 followed by
                    // 42 yields contentId 42; spData is then rebuilt by its own CREATOR from the
                    // same parcel position.
                    return ConciergeOrderRightBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else ConciergeOrderDetailSpecialData.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ConciergeOrderRightBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The comparison is exact and case-sensitive, so a null status gives false.
     */
    val isAccepted: Boolean
        get() {
            return status == "R_ACCEPTED"
        }

    /**
     * This is false for CANCELLED, CLOSED, a null status and any unrecognised status.
     */
    val showCalendar: Boolean
        get() {
            return status == "R_ACCEPTED" ||status == "R_TO_BE_ACCEPTED" || status == "FOLLOWED"
        }

    /**
     * CANCELLED and CLOSED share the close icon here, and anything unmatched, null included, gets
     * the same send icon as R_TO_BE_ACCEPTED.
     */
    val orderIconDes: Int
        get() {
            return when (status) {
                "CANCELLED" -> DrawableResources.ic_order_type_close
                "R_ACCEPTED" -> DrawableResources.ic_order_type_done
                "R_TO_BE_ACCEPTED" -> DrawableResources.ic_order_type_send
                "FOLLOWED" -> DrawableResources.ic_order_type_service
                "CLOSED" -> DrawableResources.ic_order_type_close
                else -> DrawableResources.ic_order_type_send
            }
        }

    /**
     * A localised string is looked up on every read rather than cached, so it follows the current
     * application resources.
     */
    val statusDes: String
        get() {
            return when (status) {
                "CANCELLED" -> BaseApplication.get().getString(StringResourceIds.order_status_canceled)
                "R_ACCEPTED" -> BaseApplication.get().getString(StringResourceIds.order_status_accepted)
                "R_TO_BE_ACCEPTED" -> BaseApplication.get().getString(StringResourceIds.order_status_to_be_accepted)
                "FOLLOWED" -> BaseApplication.get().getString(StringResourceIds.order_status_followed)
                "CLOSED" -> BaseApplication.get().getString(StringResourceIds.order_status_closed)
                else -> BaseApplication.get().getString(StringResourceIds.order_status_to_be_accepted)
            }
        }

    /**
     * Only the two in-progress states are highlighted; finished, cancelled and unknown states are
     * not.
     */
    val statusHighLight: Boolean
        get() {
            return status == "R_TO_BE_ACCEPTED" || status == "FOLLOWED"
        }

    /**
     * Unlike orderIconDes, CANCELLED and CLOSED map to different icons here.
     */
    val statusIconResId: Int
        get() {
            return when(status) {
                "CANCELLED" -> DrawableResources.ic_order_cancel
                "R_ACCEPTED" -> DrawableResources.ic_order_done
                "R_TO_BE_ACCEPTED" -> DrawableResources.ic_order_sent
                "FOLLOWED" -> DrawableResources.ic_order_service
                "CLOSED" -> DrawableResources.ic_order_close
                else -> DrawableResources.ic_order_sent
            }
        }

    /**
     * This returns a resource id rather than text, so the caller resolves it.
     */
    val statusSubLineResId: Int
        get() {
            return when(status) {
                "CANCELLED" -> StringResourceIds.concierge_order_cancel_subline
                "R_ACCEPTED" -> StringResourceIds.concierge_order_done_subline
                "R_TO_BE_ACCEPTED" -> StringResourceIds.concierge_order_sent_subline
                "FOLLOWED" -> StringResourceIds.concierge_order_service_subline
                "CLOSED" -> StringResourceIds.concierge_order_close_subline
                else -> StringResourceIds.concierge_order_sent_subline
            }
        }

    /**
     * The match is exact and case-sensitive against rightType, not rightTypeCn.
     */
    fun isRestaurants(): Boolean {
        return rightType == "Restaurants"
    }

    fun isHotel(): Boolean {
        return rightType == "Hotel_Booking"
    }

    /**
     * Restaurant and hotel rights are the only ones flagged as special.
     */
    val specialOrder: Boolean
        get() {
            return isRestaurants() || isHotel()
        }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with createFromParcel; a mismatch shifts every later
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rightId)
        parcel.writeString(rightType)
        parcel.writeString(rightTypeCn)
        parcel.writeString(rightName)
        parcel.writeString(city)
        parcel.writeString(clause)
        parcel.writeString(content)
        parcel.writeString(address)
        // A null contentId writes only 0, while 42 writes 1 and then 42, so the reader knows
        // whether a long follows.
        if(contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(contentId)
        }
        parcel.writeString(status)
        parcel.writeString(imageUrl)
        parcel.writeString(createTime)
        parcel.writeString(note)
        parcel.writeString(price)
        if(spData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline at this point with the same flags, and its
            // CREATOR reads it back from here.
            spData.writeToParcel(parcel, flags)
        }
        parcel.writeString(comment)
    }

}
