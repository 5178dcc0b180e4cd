/*
 * Holds the home page as a nullable list of content sections.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class HomePageBean(
    val sectionList: List<ContentSectionBean>?
)
