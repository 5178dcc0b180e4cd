/*
 * Slide-section request holding an index, a section id and a slide list.
 */
package com.dordarex.whisperschina.model.bean

data class JSSlideSectionRequest(
    val index: Int? = 0,
    val sectionId: String? = null,
    val slides: List<String>? = null
){
    /**
     * Because index defaults to 0, only an explicit null index counts here.
     */
    fun isNull(): Boolean{
        return index == null
                || sectionId == null
                || slides == null
    }
}
