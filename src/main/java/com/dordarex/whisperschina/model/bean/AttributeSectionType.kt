/*
 * Single shared instance standing for the attribute kind of SectionType.
 */
package com.dordarex.whisperschina.model.bean

object AttributeSectionType: SectionType()
