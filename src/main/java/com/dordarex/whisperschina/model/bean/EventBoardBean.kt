/*
 * Every field is nullable, and only location and duration can be reassigned.
 */
package com.dordarex.whisperschina.model.bean

data class EventBoardBean(
    val title: String?,
    val name: String?,
    val showLogo: Boolean?,
    val action: String?,
    var location: String?,
    val imageUrl: String?,
    var duration: String?
)
