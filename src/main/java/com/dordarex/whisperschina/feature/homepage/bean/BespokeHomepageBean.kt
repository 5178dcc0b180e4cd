/*
 * Top-level homepage payload holding the list of sections, where the list itself may be null.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class BespokeHomepageBean(
    val sectionList: List<BespokeSectionBean>?
)
