package com.dordarex.whisperschina.feature.notification.extensions

import android.net.Uri
import com.dordarex.whisperschina.feature.notification.model.ActionParam
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.service.notification.model.NotificationBean
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun String.actionToNavigationBean(): NotificationExtraActionBean? {
    return try {
        if (startsWith("rr://connected")) {
            val uri = Uri.parse(this)
            val path = uri.pathSegments
            val screen = path.getOrNull(0)
            val serviceName = path.getOrNull(1)
            val publishChannel = uri.getQueryParameter("publishChannel")
            val notificationId = uri.getQueryParameter("notificationId")
            // A present but non-numeric contentId, campaignId, journeyStatus, contentTypeId or
            // luckyDrawId throws NumberFormatException. The catch below then drops the whole
            // result, not just that one field.
            val actionParam = ActionParam(
                contentId = uri.getQueryParameter("contentId")?.toLong(),
                orderId = uri.getQueryParameter("orderId"),
                orderState = uri.getQueryParameter("orderState"),
                vin = uri.getQueryParameter("vin"),
                opportunityId = uri.getQueryParameter("opportunityId"),
                serialNumber = uri.getQueryParameter("serialNumber"),
                campaignId = uri.getQueryParameter("campaignId")?.toInt(),
                type = uri.getQueryParameter("type"),
                journeyStatus = uri.getQueryParameter("journeyStatus")?.toInt(),
                contentTypeId = uri.getQueryParameter("contentTypeId")?.toInt(),
                anchor = uri.getQueryParameter("anchor"),
                invitation_id = uri.getQueryParameter("invitation_id"),
                scenario = uri.getQueryParameter("scenario"),
                recallId = uri.getQueryParameter("recallId"),
                luckyDrawId = uri.getQueryParameter("luckyDrawId")?.toInt(),

                )

            // actionUri is set only in this URI branch, so beans built from JSON do not get it
            // here.
            NotificationExtraActionBean(
                param = actionParam,
                publishChannel = publishChannel,
                screen = screen,
                subscreen = serviceName,
                notificationId = notificationId,
            ).apply { actionUri = uri }
        } else {
            // Every string that does not start with the URI prefix is parsed as JSON. Malformed
            // JSON throws, and the catch turns that into null.
            Gson().fromJson<NotificationExtraActionBean>(
                this,
                object : TypeToken<NotificationExtraActionBean>() {}.type
            )
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

fun NotificationExtraActionBean.isCoinCheckAction(): Boolean {
    return screen == "coincheck"
}

fun NotificationBean.notificationId(): String? {
    return action?.actionToNavigationBean()?.notificationId
}

fun NotificationBean.supportAction(): Boolean {
    val navigation = action?.actionToNavigationBean()
    // This check returns false for a missing action, a failed parse, or a null or empty screen.
    // The next branch also rejects the coincheck screen, even though it is present.
    if (navigation?.screen.isNullOrEmpty()) {
        return false
    } else if (navigation?.isCoinCheckAction() == true) {
        return false
    }
    return true
}
