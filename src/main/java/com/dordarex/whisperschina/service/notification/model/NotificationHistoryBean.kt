package com.dordarex.whisperschina.service.notification.model

/**
 * result is a nullable Boolean, so null is separate from false.
 */
data class NotificationHistoryBean(val result: Boolean?)
