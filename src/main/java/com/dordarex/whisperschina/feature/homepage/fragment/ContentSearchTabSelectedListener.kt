/*
 * Swaps which of two text views in a tab's custom view is shown: the default text when unselected
 * and the selected text when selected.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import unnamed.ViewIds

internal class ContentSearchTabSelectedListener : TabLayout.OnTabSelectedListener {

    /**
     * Reselecting changes nothing, because the visible text is already right.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // INVISIBLE keeps the hidden view's space, so the tab's size stays the same. A null tab,
        // or no custom view, does nothing.
        tab?.customView
            ?.findViewById<TextView>(ViewIds.text_content_default)
            ?.visibility = View.VISIBLE
        tab?.customView
            ?.findViewById<TextView>(ViewIds.text_content_selected)
            ?.visibility = View.INVISIBLE
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView
            ?.findViewById<TextView>(ViewIds.text_content_default)
            ?.visibility = View.INVISIBLE
        tab?.customView
            ?.findViewById<TextView>(ViewIds.text_content_selected)
            ?.visibility = View.VISIBLE
    }
}
