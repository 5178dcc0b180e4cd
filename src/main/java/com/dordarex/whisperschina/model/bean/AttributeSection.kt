/*
 * Immutable content section holding three nullable strings, whose type() always returns
 * SectionViewType.Attribute.
 */
package com.dordarex.whisperschina.model.bean

data class AttributeSection(
    val sectionType: String?,
    val title: String?,
    val description: String?
) : ContentSection {

    override fun type() = SectionViewType.Attribute
}
