package com.dordarex.whisperschina.common

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The page indicator under a ViewPager2 (joined by TabLayoutMediator). The pages' owners tell it
 * when the pager's items or their count changed, after the list diff is committed.
 */
class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    /** Redraws the tabs and puts the indicator back on the selected tab. */
    fun notifyDataSetChanged() {
        for (i in 0 until tabCount) getTabAt(i)?.view?.invalidate()
        if (selectedTabPosition >= 0) setScrollPosition(selectedTabPosition, 0f, true)
    }

    /** Lays the tabs out again, so their widths follow the new count. */
    fun notifyTabsCountChange() {
        requestLayout()
    }
}
