/*
 * Marks a content list's scroll-to-top footer, which reports the ScrollToTopFooter view type.
 */
package com.dordarex.whisperschina.model.bean

class ScrollToTopFooterSection : ContentSection, StableItem {
    override fun type(): SectionViewType {
        return SectionViewType.ScrollToTopFooter
    }

}
