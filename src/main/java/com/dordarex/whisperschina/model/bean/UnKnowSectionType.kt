/*
 * Stateless singleton subtype of SectionType, with no fields of its own.
 */
package com.dordarex.whisperschina.model.bean

object UnKnowSectionType : SectionType()
