/*
 * A TabLayout that can re-select its current tab on demand, so the selection is refreshed after
 * the tab data changes.
 */
package com.dordarex.whisperschina.home.garage

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class VehicleListTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    fun notifyDataSetChanged() {
        // Posting runs the reselection on the UI thread after messages already queued.
        post {
            reselectSelectedTab(this)
        }
    }

    companion object {
        private fun reselectSelectedTab(layout: VehicleListTabLayout) {
            // With no tab selected the position is -1, getTabAt returns null and nothing happens.
            val currentTab: Tab? = layout.getTabAt(layout.getSelectedTabPosition())
            currentTab?.select()
        }
    }
}
