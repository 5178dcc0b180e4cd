/*
 * Holds a single link string, which may be null.
 */
package com.dordarex.whisperschina.service.wccs.model

data class QueryLinkBean(
    val link: String?
)
