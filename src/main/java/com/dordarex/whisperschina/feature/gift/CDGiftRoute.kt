/*
 * Fragment extensions that navigate to the gift intro, status detail and delivery screens by route
 * path, passing a single identifier as a bundle argument.
 */
package com.dordarex.whisperschina.feature.gift

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.navigationroute.navigateByPath

/**
 * Unlike the two order routes below, a null vin is put into the bundle as is and is not turned
 * into an empty string.
 */
fun Fragment.toCDGiftIntro(vin: String?) {
    findNavController()
        .navigateByPath(path = "/cdGift/intro", bundleOf("vin" to vin))
}

fun Fragment.toCDGiftStatusDetail(orderId: String?) {
    // orEmpty means the target receives an empty string instead of null, which matches how
    // GiftDeliveryInformationFragment defaults a missing orderId.
    findNavController()
        .navigateByPath(path = "/cdGift/statusDetail", bundleOf("orderId" to orderId.orEmpty()))
}

fun Fragment.toCDGiftDelivery(orderId: String?) {
    findNavController()
        .navigateByPath(path = "/cdGift/delivery", bundleOf("orderId" to orderId.orEmpty()))
}
