package com.dordarex.whisperschina.service.notification.model

/**
 * pageData can be null as well as empty; continueToken feeds the next request.
 */
data class NotificationCategoryPageBean(
    val continueToken: String?,
    val pageData: List<NotificationBean>?
)
