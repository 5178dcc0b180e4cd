/*
 * Content section for an inset that carries its size and reports a configurable background and the
 * Inset view type.
 */
package com.dordarex.whisperschina.model.bean

data class InsetSection(
    val insetSize: Int = 0,
    val hasBackground: Boolean = true
) : ContentSection {
    override fun hasBackground(): Boolean {
        return hasBackground
    }

    override fun type(): SectionViewType {
        return SectionViewType.Inset
    }
}
