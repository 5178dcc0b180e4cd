/*
 * Serializable guide entry with a sort number, group name and action path, each nullable.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class UserGuideItemBean(
    val sortNum: Int?,
    val userGuideGroupName: String?,
    val actionPath: String?
)
