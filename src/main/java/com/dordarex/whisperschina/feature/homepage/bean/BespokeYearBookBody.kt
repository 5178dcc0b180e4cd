/*
 * Body parsed for YEAR_BOOK and BESPOKE_COMMISSIONED sections, holding a description and a content
 * list.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class BespokeYearBookBody(
    val description:String?,
    val contentList:List<SectionBodyContentItem>?
): BespokeSectionBody()
