/*
 * Returns true only when subscreen is "detail" and screen is "luxury", "concierge" or "content".
 */
package com.dordarex.whisperschina.feature.notification.model

fun NotificationExtraActionBean.toContentDetail(): Boolean {
    return (this.screen == "luxury" && this.subscreen == "detail")
            || (this.screen == "concierge" && this.subscreen == "detail")
            || (this.screen == "content" && this.subscreen == "detail")
}
