/*
 * Declares a single ContentSectionType instance, adding nothing to SectionType.
 */
package com.dordarex.whisperschina.model.bean

object ContentSectionType: SectionType() {

}
