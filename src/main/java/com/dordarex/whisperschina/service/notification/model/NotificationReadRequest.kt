package com.dordarex.whisperschina.service.notification.model

/**
 * notificationId is non-null, unlike the nullable NotificationBean.id it usually comes from.
 */
data class NotificationReadRequest(val notificationId: String)
