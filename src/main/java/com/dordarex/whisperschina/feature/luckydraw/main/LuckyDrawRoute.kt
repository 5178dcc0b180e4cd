/*
 * Extension functions on Fragment that open lucky-draw screens. Each one finds the fragment's
 * NavController and calls navigateByPath with a fixed route path. Most also pass a Bundle of
 * arguments under fixed keys, and the receiving screen must read those keys by the same names.
 */
package com.dordarex.whisperschina.feature.luckydraw.main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.navigationroute.navigateByPath

internal fun Fragment.toLuckyDrawDelivery(
    orderId: String
) {
    // The Bundle is built by hand here, but it holds the same single string entry under orderId
    // that bundleOf would give.
    findNavController().navigateByPath("/luckyDraw/delivery_information", Bundle().apply {
        putString("orderId", orderId)
    })
}

internal fun Fragment.toUserDrawDetail(
    orderId: String
) {
    findNavController().navigateByPath("/luckyDraw/draw_detail", bundleOf("orderId" to orderId))
}

/**
 * A null phone is still stored under its key, so the edit screen finds the key present with a null
 * value.
 */
internal fun Fragment.toLuckyDrawDeliveryEditPhone(
    phone: String?
) {
    findNavController().navigateByPath("/luckyDraw/delivery_edit_phone", bundleOf("key_delivery_phoneNumber" to phone))
}

internal fun Fragment.toLuckyDrawDeliveryEditUserName(
    userName: String?
) {
    findNavController().navigateByPath("/luckyDraw/delivery_edit_username", bundleOf("key_delivery_userName" to userName))
}

internal fun Fragment.toLuckyDrawDeliveryEditStreet(
    street: String?
) {
    findNavController().navigateByPath("/luckyDraw/delivery_edit_street", bundleOf("key_delivery_street" to street))
}

/**
 * This is the only route here that passes no arguments.
 */
internal fun Fragment.toLuckyDrawHistory(){
    findNavController().navigateByPath("/luckyDraw/history")
}

/**
 * bundleOf stores contentId as a long and showHistoryButton as a boolean, so the receiver must
 * read them with getLong and getBoolean.
 */
internal fun Fragment.toLuckyDrawArticleDetail(
    contentId:Long,
    showHistoryButton: Boolean
) {
    findNavController().navigateByPath("/luckyDraw/article_detail", bundleOf(
        "contentId" to contentId,
        "showHistoryButton" to showHistoryButton
    ))
}
