/*
 * Section that always reports the Unknown view type and uses ContentSection's default
 * hasBackground.
 */
package com.dordarex.whisperschina.model.bean

class UnKnownSection() : ContentSection, StableItem {
    override fun hasBackground(): Boolean = super.hasBackground()

    override fun type(): SectionViewType = SectionViewType.Unknown
}
