/*
 * A BespokeSectionBody subtype with nullable cover image, content id and description.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class BespokeCoverBody(
    val backgroundImage: String?,
    val contentId: Long?,
    val description: String?
) : BespokeSectionBody()
