/*
 * One shared SectionType instance, declared as a Kotlin object singleton.
 */
package com.dordarex.whisperschina.model.bean

object EventSectionType : SectionType()
