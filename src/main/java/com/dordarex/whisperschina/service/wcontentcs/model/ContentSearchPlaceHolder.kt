/*
 * Holds one nullable placeholder string, which must be passed explicitly.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ContentSearchPlaceHolder(
    val placeholder: String?
)
