/*
 * Tab helpers that find the title text and the red dot view inside a tab's custom view.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import unnamed.ViewIds5

internal fun TabLayout.Tab.findTextView(): TextView? {
    // Yields null when the tab has no custom view or the id is not found.
    return customView?.findViewById(ViewIds5.title)
}

internal fun TabLayout.Tab.findTipsView(): View? {
    return customView?.findViewById(ViewIds5.point_red)
}
