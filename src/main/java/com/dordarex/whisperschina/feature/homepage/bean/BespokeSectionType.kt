/*
 * Lists the known section kinds, each carrying a distinct view type number, and resolves section
 * names to them.
 */
package com.dordarex.whisperschina.feature.homepage.bean

enum class BespokeSectionType(val viewType: Int) {
    Unknown(1),
    COVER(2),
    GLOBAL_GALLERY(3),
    CN_GALLERY(4),
    YEAR_BOOK(5),
    BESPOKE_COMMISSIONED(6),
    ;

    companion object {
        private val map = entries.associateBy { it.name }
        fun from(section: String): BespokeSectionType {
            // Any name not matched exactly yields Unknown, never null.
            return map[section] ?: Unknown
        }
    }
}
