package com.dordarex.whisperschina.service.notification.model

/**
 * categoryId is non-null here, though NotificationCategoryBean.categoryId is nullable.
 */
data class NotificationCategoryListRequest(
    val categoryId: Int,
    val continueToken: String?,
)
