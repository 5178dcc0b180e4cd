/*
 * The two activity formats, used as an entry's optional activityTemplate.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class ActivityType {
    ONLINE,
    OFFLINE,
}
