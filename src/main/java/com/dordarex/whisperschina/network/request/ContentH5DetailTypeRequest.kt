/*
 * Selects content detail by a type string instead of an id or name.
 */
package com.dordarex.whisperschina.network.request

data class ContentH5DetailTypeRequest(
    val type: String
)
