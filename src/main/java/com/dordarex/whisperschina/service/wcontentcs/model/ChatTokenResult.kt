/*
 * Holds an access token and an open id, either of which may be null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ChatTokenResult(
    val accessToken: String?,
    val openId: String?
)
