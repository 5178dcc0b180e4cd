/*
 * Holds four nullable strings that describe an image, some text and a content link.
 */
package com.dordarex.whisperschina.service.wccs.model

data class CTADisabledComponent(
    val backgroundImage: String?,
    val description: String?,
    val linkName: String?,
    val linkContentId: String?
)
