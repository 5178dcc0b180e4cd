/*
 * Identifies one concierge content item by its Long id.
 */
package com.dordarex.whisperschina.network.request

data class ConciergeContentRequest (
    val contentId: Long
)
