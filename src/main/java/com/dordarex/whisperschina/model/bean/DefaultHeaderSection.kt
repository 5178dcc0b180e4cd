/*
 * Header section wrapping optional content, with flags that default to showing the background
 * image, content type and tags.
 */
package com.dordarex.whisperschina.model.bean

data class DefaultHeaderSection(
    val content: CatContentBean?,
    val isBackgroundImageVisible: Boolean = true,
    val isContentTypeVisible: Boolean = true,
    val isTagVisible: Boolean = true,
) : ContentSection {

    /**
     * Stays false even when isBackgroundImageVisible is true, so the two are independent.
     */
    override fun hasBackground(): Boolean = false

    override fun type(): SectionViewType =
        SectionViewType.DefaultHeader

}
