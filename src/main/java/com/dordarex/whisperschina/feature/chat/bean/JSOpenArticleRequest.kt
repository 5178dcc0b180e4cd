/*
 * Carries one nullable content id, so readers must handle its absence.
 */
package com.dordarex.whisperschina.feature.chat.bean

data class JSOpenArticleRequest(
    val contentId: Long?
)
