/*
 * Holds one nullable image string, with no format check in this class.
 */
package com.dordarex.whisperschina.feature.chat.bean

data class JSSaveImageRequest(
    val image: String?,
)
