/*
 * Holds one selectable concierge category as a tag id plus its display label.
 */
package com.dordarex.whisperschina.feature.concierge.home

data class ConciergeHomeCategoryOption(
    val conciergeTagId: Long,
    val conciergeTag: String,
) {
    companion object {
        /**
         * Id zero marks the catch-all entry that allCategory builds.
         */
        const val ALL_CATEGORY_ID: Long = 0
        fun allCategory(): ConciergeHomeCategoryOption = ConciergeHomeCategoryOption(
            conciergeTagId = ALL_CATEGORY_ID,
            conciergeTag = "全部",
        )
    }
}
