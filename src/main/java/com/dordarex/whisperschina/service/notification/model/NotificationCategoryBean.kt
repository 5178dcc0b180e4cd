package com.dordarex.whisperschina.service.notification.model

/**
 * createdOn is a Long here but a String in NotificationBean.
 */
data class NotificationCategoryBean(
    val categoryId: Int?,
    val categoryName: String?,
    val icon: MessageCategory?,
    val badge: Int?,
    val title: String?,
    val subtitle: String?,
    val createdOn: Long?,
    var enable: Boolean?,
)
