package com.dordarex.whisperschina.service.notification.model

/**
 * Constant names are lowercase; name() and valueOf() match them exactly, so renaming breaks
 * lookups.
 */
enum class MessageCategory {
    system,
    articles,
    order,
    vehicle,
    activity,
    concierge
}
