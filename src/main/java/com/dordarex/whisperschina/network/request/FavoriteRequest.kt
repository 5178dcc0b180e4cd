/*
 * Request body with a content id, an optional publish channel and an action string.
 */
package com.dordarex.whisperschina.network.request

data class FavoriteRequest(
    val contentId: Long,
    val publishChannel: String?,
    val action: String
)
