/*
 * Plain data pair of an optional string value and an index.
 */
package com.dordarex.whisperschina.model.bean

data class JumpConfig(
    val value: String?,
    val index: Int,
)
