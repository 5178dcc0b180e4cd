/*
 * Holds display data for one notification category row, offering literal text or resource ids for
 * its title and content.
 */
package com.dordarex.whisperschina.feature.notification.viewmodel

import com.dordarex.whisperschina.service.notification.model.MessageCategory

/**
 * Every field except category is var, and iconRes defaults to 0 rather than null.
 */
data class NotificationCategoryItemUiState(
    val category: MessageCategory? = null,
    var categoryId: Int? = null,
    var title: String? = null,
    var titleResId: Int? = null,
    var content: String? = null,
    var contentEnable: Boolean = true,
    var contentResId: Int? = null,
    var iconRes: Int? = 0,
    var badge: String? = null,
    var lastMessageDateTime: Long? = null,
)
