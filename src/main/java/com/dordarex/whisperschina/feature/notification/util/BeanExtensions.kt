/*
 * Builds display text from a category's title and subtitle, leaving out empty parts so no stray
 * separator appears.
 */
package com.dordarex.whisperschina.feature.notification.util

import com.dordarex.whisperschina.service.notification.model.NotificationCategoryBean

/**
 * 以全角冒号拼接标题与副标题，两者均为空时返回 null
 */
fun NotificationCategoryBean.message(): String? {
    if (this.title.isNullOrEmpty() && this.subtitle.isNullOrEmpty()) return null
    // For example, title "News" with an empty subtitle gives "News", and adding subtitle "Sale"
    // gives "News：Sale".
    val temp = mutableListOf<String>()
    this.title?.takeIf { it.isNotEmpty() }?.let { temp.add(it) }
    this.subtitle?.takeIf { it.isNotEmpty() }?.let { temp.add(it) }
    return temp.joinToString("：")
}
