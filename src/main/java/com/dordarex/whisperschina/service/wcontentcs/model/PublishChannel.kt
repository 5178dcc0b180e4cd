/*
 * Four fixed publish channels: content, concierge, video and activity.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class PublishChannel {
    CONTENT,
    CONCIERGE,
    VIDEO,
    ACTIVITY
}
