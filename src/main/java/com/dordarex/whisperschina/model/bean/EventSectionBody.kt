/*
 * Carries the event alias, date and end date as a SectionBody subtype.
 */
package com.dordarex.whisperschina.model.bean

data class EventSectionBody(
    val eventAlias: String?,
    val eventDate: String?,
    val eventEndDate: String?
) : SectionBody()
