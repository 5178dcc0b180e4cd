package com.dordarex.whisperschina.service.notification.model

/**
 * unreadNumber is nullable, so a missing count is distinct from zero.
 */
data class NotificationUnReadBean(val unreadNumber: Int?)
