/*
 * Holds a password policy's title and description, either of which may be null.
 */
package com.dordarex.whisperschina.service.wccs.model

data class QueryPasswordPolicyInfoBean(
    val title: String?,
    val description: String?
)
