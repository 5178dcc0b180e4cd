/*
 * Section with an alias and date strings whose type() always returns SectionViewType.Event,
 * whatever sectionType holds.
 */
package com.dordarex.whisperschina.model.bean

data class EventSection(
    val sectionType: String?,
    val eventAlias: String?,
    val eventDate: String?,
    val eventEndDate: String?
) :ContentSection {

    override fun type(): SectionViewType = SectionViewType.Event

}
