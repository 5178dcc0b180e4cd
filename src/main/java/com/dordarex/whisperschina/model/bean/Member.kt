/*
 * Plain value holding a member's nid, display name and avatar, all nullable.
 */
package com.dordarex.whisperschina.model.bean

data class Member(
    val nid: String?,
    val memberName: String?,
    val avatar: String?
)
