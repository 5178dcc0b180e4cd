/*
 * Holds an optional content id, its content bean and its jump configuration.
 */
package com.dordarex.whisperschina.model.bean

data class ContentConfig(
    val contentId: Long?,
    val content: CatContentBean?,
    val jumpConfig: JumpConfig?
)
