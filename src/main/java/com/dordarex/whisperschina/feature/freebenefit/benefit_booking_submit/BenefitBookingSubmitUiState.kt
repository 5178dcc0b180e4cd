/*
 * Immutable state for a free-benefit booking form, built for a single coupon order. The derived
 * values in the class body are computed once from the constructor values, and copy() runs the
 * constructor again, so they follow every copied change. The selectors unlock in order: the SKU
 * selector first, then the store selector, then the booking-date selector, and each one waits on
 * the selection before it. toSubmitRequest turns the current state into a reservation request,
 * turning blank optional fields into null and folding the contact time into the remark.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.feature.freebenefit.select_store.BenefitSelectStoreItem
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitBookingDateMode
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitLocationMode
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitReservedDate
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitSku
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest
import unnamed.StringResIds

data class BenefitBookingSubmitUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val exception: Exception? = null,
    val emptyTitleRes: Int = StringResIds.free_benefit_booking_submit_empty_inactive,
    val viewStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    val couponId: String = "",
    val orderId: String = "",
    val couponName: String = "",
    val validTime: String = "",
    val couponImageUrl: String? = null,
    val benefitDesc: String = "",
    val bookingNotice: String = "",
    val equityCode: String = "",
    val locationMode: FreeBenefitLocationMode = FreeBenefitLocationMode.HIDDEN,
    val bookingDateMode: FreeBenefitBookingDateMode = FreeBenefitBookingDateMode.HIDDEN,
    val skuTitle: String = "",
    val skuList: List<FreeBenefitSku> = emptyList(),
    val selectedSkuCode: String = "",
    val selectedSkuName: String = "",
    val showSkuPickerBottomSheet: Boolean = false,
    val bookingDate: String = "",
    val selectedStore: BenefitSelectStoreItem? = null,
    val reservedDates: List<FreeBenefitReservedDate> = emptyList(),
    val hasLoadedReservedDates: Boolean = false,
    val showDatePickerBottomSheet: Boolean = false,
    val remarkEnabled: Boolean = false,
    val userName: String = "",
    val phoneNo: String = "",
    val isAnyTime: Boolean = true,
    val contactTimeStartMinute: Int? = null,
    val contactTimeEndMinute: Int? = null,
    val contactTime: String = "",
    val remark: String = "",
) {
    val maskedPhoneNo: String = phoneNo.security()
    /**
     * With a single SKU the selector stays hidden, so toSubmitRequest matches nothing and sends no
     * SKU code or name.
     */
    val showSkuSelector: Boolean = skuTitle.isNotBlank() && skuList.size > 1
    /**
     * The store list appears only in selectable-list mode. When the SKU selector is visible, it
     * also waits until a SKU code is picked.
     */
    val showStoreSelector: Boolean =
        locationMode == FreeBenefitLocationMode.SHOW_NATIVE_LIST_SELECTABLE &&
            (!showSkuSelector || selectedSkuCode.isNotBlank())
    /**
     * The calendar waits for both earlier steps when they are visible. For example, with three
     * SKUs and a selectable store list, it stays hidden until a SKU and a store are both chosen.
     */
    val showBookingDateSelector: Boolean =
        bookingDateMode == FreeBenefitBookingDateMode.SHOW_CALENDAR &&
            (!showSkuSelector || selectedSkuCode.isNotBlank()) &&
            (!showStoreSelector || selectedStore != null)
    /**
     * A custom contact time counts only when both minute bounds and the formatted text are
     * present.
     */
    val hasCustomContactTime: Boolean =
        contactTimeStartMinute != null && contactTimeEndMinute != null && contactTime.isNotBlank()

    // Contact data is required; SKU, store and date only when their mode asks for a selection.
    val submitEnabled: Boolean =
        userName.isNotBlank() &&
            phoneNo.isNotBlank() &&
            (!showSkuSelector || selectedSkuCode.isNotBlank()) &&
            (
                locationMode != FreeBenefitLocationMode.SHOW_NATIVE_LIST_SELECTABLE ||
                    (selectedStore?.resourceName?.isNotBlank() == true)
                ) &&
            (bookingDateMode != FreeBenefitBookingDateMode.SHOW_CALENDAR || bookingDate.isNotBlank())

    /**
     * The any-time option takes priority over the typed time. If it is on but anyTimeText is
     * blank, the result is null even when contactTime holds text.
     */
    private fun contactTimeValue(anyTimeText: String): String? {
        return when {
            isAnyTime -> anyTimeText.takeIf { it.isNotBlank() }
            contactTime.isNotBlank() -> contactTime
            else -> null
        }
    }

    private fun mergeRemarkWithContactTime(
        contactTimeNotePrefix: String,
        anyTimeText: String,
    ): String? {
        // With remarks disabled, no remark is sent, even if remark holds text.
        if (!remarkEnabled) return null

        // Each part ends with a full-width period. For example, prefix "P", any-time text "A" and
        // remark "R" give "PA。R。".
        val notePrefix = contactTimeValue(anyTimeText)?.let { "$contactTimeNotePrefix$it。" }.orEmpty()
        val userRemark = remark.takeIf { it.isNotBlank() }?.let { "$it。" }.orEmpty()
        // Returns null rather than an empty string when neither part is present.
        return "$notePrefix$userRemark".takeIf { it.isNotBlank() }
    }

    fun toSubmitRequest(
        contactTimeNotePrefix: String = "",
        anyTimeText: String = "",
    ): SubmitFreeBenefitReservationOrderRequest {
        // A SKU is only sent when the selector is shown and a code has been picked.
        val matchedSku = skuList.firstOrNull { sku ->
            showSkuSelector && sku.skuCode == selectedSkuCode && selectedSkuCode.isNotBlank()
        }
        // The store fields are taken from selectedStore, and blank values become null. bookingDate
        // is sent only while the date selector is visible, and phoneNo is sent unmasked, not as
        // maskedPhoneNo.
        return SubmitFreeBenefitReservationOrderRequest(
            couponId = couponId,
            orderId = orderId,
            resourceCode = selectedStore?.resourceCode?.takeIf { it.isNotBlank() },
            sassNetworkId = selectedStore?.saasNetworkId?.takeIf { it.isNotBlank() },
            skuCode = matchedSku?.skuCode?.takeIf { it.isNotBlank() },
            skuName = matchedSku?.skuName?.takeIf { it.isNotBlank() } ?: selectedSkuName.takeIf {
                // selectedSkuName is used only when a SKU matched but its own name is blank.
                matchedSku != null && it.isNotBlank()
            },
            bookingDate = bookingDate.takeIf { showBookingDateSelector && it.isNotBlank() },
            location = selectedStore?.resourceName?.takeIf { it.isNotBlank() },
            remark = mergeRemarkWithContactTime(contactTimeNotePrefix, anyTimeText),
            phoneNo = phoneNo,
            userName = userName,
        )
    }
}
