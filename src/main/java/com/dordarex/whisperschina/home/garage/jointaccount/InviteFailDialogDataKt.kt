/*
 * Turns an error key from a failed invite into the matching dialog content, and handles the
 * dialog's contact action. That action either dials a hotline or opens the support screen,
 * depending on the region flag.
 */
@file:JvmName("InviteFailDialogDataKt")

package com.dordarex.whisperschina.home.garage.jointaccount

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import unnamed.ViewIds

/**
 * A null or unlisted key falls back to InviteeFailDialogData, and the two not-exist style keys
 * share one data class.
 */
fun getInviteDialogData(key: String?): InviteFailDialogData {
    return when (key) {
        "iv_day_count_exception" -> InviteeDayCountDialogData()
        "iv_user_count_exception" -> InviteeUserCountDialogData()
        "iv_user_dealer_exception" -> InviteeNotExistDialogData()
        "iv_invitee_not_exist_exception" -> {
            InviteeNotExistDialogData()
        }
        "iv_exists_exception" -> InviteeExistsDialogData()
        "iv_main_self_exception" -> InviteeMainSelfDialogData()
        else -> InviteeFailDialogData()
    }
}

fun contactUS(hotline: String, fragment: Fragment?) {
    // Only the CN branch uses the hotline, and a null fragment makes both branches do nothing.
    if (GarageFeatureManager.isCN) {
        fragment?.actionToPhoneNumber(hotline)
    } else {
        fragment?.findNavController()?.let { controller ->
            with(NavControllerExtension) {
                controller.navigateSafe(ViewIds.profileSupportFragment)
            }
        }
    }
}
