/*
 * Order body with a content id, right id, note and optional image URL.
 */
package com.dordarex.whisperschina.network.request

data class ConciergeOrderAddRequest(
    val contentId: Long,
    val rightId: String,
    val note: String,
    val imageUrl: String?,
)
