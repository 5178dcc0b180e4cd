/*
 * Section body that holds only a single content string, which may be null.
 */
package com.dordarex.whisperschina.model.bean

data class UnKnowSectionBody(val content: String?) : SectionBody()
