package com.dordarex.whisperschina.service.notification.model

data class NotificationBean(
    val id: String?,
    val action: String?,
    val title: String?,
    val image: String?,
    val subtitle: String?,
    val createdOn: String?,
    var readOn: String?,
    ) {
    /**
     * True only while readOn is null; assigning readOn clears it in place.
     */
    val hasUnread: Boolean
            get() = readOn == null
}
