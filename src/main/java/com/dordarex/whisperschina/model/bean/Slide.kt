/*
 * Holds one slide's optional title and background image URL.
 */
package com.dordarex.whisperschina.model.bean

data class Slide(
    val title: String?,
    val backgroundImageUrl: String?,
)
