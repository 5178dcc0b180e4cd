/*
 * Serializable banner of three optional strings; any field missing from the input decodes as null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeBannerDto(
    val title: String? = null,
    val category: String? = null,
    val action: String? = null
)
