/*
 * Same fields as the plain concierge order request, plus a required spData string.
 */
package com.dordarex.whisperschina.network.request

data class ConciergeSpecialOrderAddRequest(
    val contentId: Long,
    val rightId: String,
    val note: String,
    val imageUrl: String?,
    val spData : String
)
