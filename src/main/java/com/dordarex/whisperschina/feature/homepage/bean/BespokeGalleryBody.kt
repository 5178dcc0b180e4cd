/*
 * A BespokeSectionBody subtype carrying a description, a BespokePosh and GalleryContent items, all
 * nullable.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class BespokeGalleryBody(
    val description: String?,
    val posh: BespokePosh?,
    val contentList: List<GalleryContent>?
) : BespokeSectionBody()
