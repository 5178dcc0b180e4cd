/*
 * Lets a section report its view type and whether it has a background.
 */
package com.dordarex.whisperschina.model.bean

interface ContentSection {
    fun type(): SectionViewType

    /**
     * Sections without an override report no background.
     */
    fun hasBackground(): Boolean = false
}
