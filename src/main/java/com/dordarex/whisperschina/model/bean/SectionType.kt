/*
 * Sealed parent of the section kinds that Section.parsedSectionType returns.
 */
package com.dordarex.whisperschina.model.bean

sealed class SectionType {
}
