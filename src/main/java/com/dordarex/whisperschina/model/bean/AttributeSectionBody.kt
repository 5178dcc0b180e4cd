/*
 * SectionBody variant carrying a nullable title and description, compared by value.
 */
package com.dordarex.whisperschina.model.bean

data class AttributeSectionBody(val title: String?, val description: String?): SectionBody()
