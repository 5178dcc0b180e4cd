/*
 * List content section whose layout type string picks its view type and, through the companion,
 * its item icon.
 */
package com.dordarex.whisperschina.model.bean

import unnamed.DrawableResources3

data class ListSection(
    val sectionLayoutType: String?,
    val contentList: List<String>?
) : ContentSection {
    override fun type(): SectionViewType {
        // Matching is exact and case-sensitive, so null or any other string such as "numbered"
        // falls to DefaultList.
        return when (sectionLayoutType) {
            "Numbered" -> {
                SectionViewType.NumberList
            }
            "Bulleted" -> {
                SectionViewType.BulletedList
            }
            else -> {
                SectionViewType.DefaultList
            }
        }
    }

    companion object{
        /**
         * Only "Bulleted" gets the dot icon; every other value, including "Numbered" and null,
         * gets the check icon.
         */
        fun imgDrawRes(sectionLayoutType: String?): Int{
            return when(sectionLayoutType){
                "Bulleted" ->{
                    DrawableResources3.ic_section_content_dot
                }
                "Dashed" ->{
                    DrawableResources3.ic_section_content_check

                }
                "Default" ->{
                    DrawableResources3.ic_section_content_check
                }
                else ->{
                    DrawableResources3.ic_section_content_check
                }
            }
        }
    }
}
