/*
 * Journey header section wrapping optional content; it never has a background and always reports
 * the JourneyHeader view type.
 */
package com.dordarex.whisperschina.model.bean

data class JourneyHeaderSection(val content: CatContentBean?): ContentSection {
    override fun hasBackground(): Boolean {
        return false
    }

    override fun type(): SectionViewType {
        return SectionViewType.JourneyHeader
    }
}
