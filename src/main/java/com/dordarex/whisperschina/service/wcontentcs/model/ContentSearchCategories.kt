/*
 * Wraps a nullable list of search categories and must be given one explicitly, since there is no
 * default.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ContentSearchCategories(
    val categories: List<ContentSearchCategory>?
)
