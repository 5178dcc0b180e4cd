/*
 * Holds one concierge order and derives its display icon, highlight flag and status text from the
 * `status` string. `status` is the only mutable field. The three derived properties are recomputed
 * on every read, so changing `status` changes all of them together. A null or unrecognised status
 * falls back to the to-be-accepted icon and text and is not highlighted.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponType
import unnamed.DrawableResources
import unnamed.StringResourceIds

data class ConciergeOrderBean(
    val orderId: String,
    val rightName: String,
    val rightType: String,
    val rightTypeCn: String?,
    val type: Int? = null,
    val couponType: FreeBenefitCouponType? = null,
    var status: String?,
    val imageUrl: String?,
    val createTime: String?,
) {

    val orderIconDes: Int
        get() {
            return when (status) {
                "R_TO_BE_ACCEPTED" -> DrawableResources.ic_order_type_send
                "R_ACCEPTED" -> DrawableResources.ic_order_type_done
                "CLOSED" -> DrawableResources.ic_order_type_close
                "CANCELLED" -> DrawableResources.ic_order_type_close
                "FOLLOWED" -> DrawableResources.ic_order_type_service
                else -> DrawableResources.ic_order_type_send
            }
        }

    val statusHighLight: Boolean
        get() {
            // Only the pending ("R_TO_BE_ACCEPTED") and "FOLLOWED" states are highlighted; every
            // other value, including null, returns false.
            return status == "R_TO_BE_ACCEPTED" || status == "FOLLOWED"
        }

    val statusResId: Int?
        get() {
            return when (status) {
                "R_TO_BE_ACCEPTED" -> StringResourceIds.order_status_to_be_accepted
                "R_ACCEPTED" -> {
                    // An accepted order shows the code-sent text only when `type` is 3 and
                    // `couponType` is CODE. For example, type 3 with any other coupon type, or
                    // type null, gets the plain accepted text.
                    if (isFreeBenefit() && couponType == FreeBenefitCouponType.CODE) {
                        StringResourceIds.order_status_code_sent
                    } else {
                        StringResourceIds.order_status_accepted
                    }
                }

                "CLOSED" -> StringResourceIds.order_status_closed
                "CANCELLED" -> StringResourceIds.order_status_canceled
                "FOLLOWED" -> StringResourceIds.order_status_followed
                else -> StringResourceIds.order_status_to_be_accepted
            }
        }

    /**
     * A null `type` never equals 3, so orders without a type are never free-benefit.
     */
    fun isFreeBenefit() = type == ORDER_TYPE_FREE_BENEFIT

    companion object {
        @Deprecated("use ConciergeOrderBeanClient.OrderType.FREE_BENEFIT")
        const val ORDER_TYPE_FREE_BENEFIT = 3
    }
}
