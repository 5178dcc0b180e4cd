/*
 * Singleton SectionType marker for price sections, holding no state.
 */
package com.dordarex.whisperschina.model.bean

object PriceInfoSectionType : SectionType()
