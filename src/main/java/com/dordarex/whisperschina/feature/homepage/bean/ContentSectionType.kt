/*
 * Section kinds, each carrying its own integer view type; no two share a value.
 */
package com.dordarex.whisperschina.feature.homepage.bean

enum class ContentSectionType(val viewType: Int) {
    Unknown(1),
    FullScreenCover(2),
    LayoutHorizontal(5),
    LayoutVertical(6),
    LayoutVideo(7),
    Feedback(8)
}
