/*
 * Plain holder of optional chat message fields, each defaulting to null.
 */
package com.dordarex.whisperschina.feature.notification.model

data class ChatMessageModel(
    var content: String? = null,
    var contentResId: Int? = null,
    var badge: Int? = null,
    var time: Long? = null
)
