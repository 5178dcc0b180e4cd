/*
 * Nullable tag id and tag text.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class SectionTag(
    val tagId: Long?,
    val tag: String?
) {
    /**
     * A null tag yields the string "null".
     */
    override fun toString(): String {
        return tag.toString()
    }
}
