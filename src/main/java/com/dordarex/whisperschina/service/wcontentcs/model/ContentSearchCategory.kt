/*
 * Pairs a category value with its label; both are nullable but have no defaults, so callers pass
 * each one.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ContentSearchCategory(
    val category: String?,
    val label: String?
)
