/*
 * Selects content detail by its name string instead of an id.
 */
package com.dordarex.whisperschina.network.request

data class ContentH5DetailNameRequest(
    val contentName: String
)
