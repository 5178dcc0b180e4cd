/*
 * Selects content detail by its numeric Long content id.
 */
package com.dordarex.whisperschina.network.request

data class ContentH5DetailRequest(
    val contentId: Long
)
