/*
 * Section body holding list items, with an icon lookup keyed by a layout type string.
 */
package com.dordarex.whisperschina.model.bean

import unnamed.DrawableResources3

data class ListSectionBody(
    val contentList: List<String>?
) : SectionBody() {
   /**
    * Same mapping as ListSection.imgDrawRes, dot for "Bulleted" and check otherwise; it does not
    * read contentList.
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
