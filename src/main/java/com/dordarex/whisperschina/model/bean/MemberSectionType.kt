/*
 * Singleton marker for the member section kind, subclassing SectionType.
 */
package com.dordarex.whisperschina.model.bean

object MemberSectionType : SectionType()
