/*
 * Builds a row of segment buttons on a Material TabLayout, one custom view per label. setTabs
 * rebuilds the tabs and attaches one listener; both it and setSelected go through currentIndex,
 * and the listener calls currentIndexChanged only when a selected position differs from that
 * index. Since both methods store the new index before selecting the tab, selections made in code
 * are not reported.
 */
package com.dordarex.whisperschina.uikit.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.dordarex.whisperschina.uikit.databinding.RrLayoutSegmentTabBinding
import com.dordarex.whisperschina.uikit.databinding.RrLayoutSegmentTabItemBinding
import unnamed.ColorResources3
import unnamed.DrawableIds2

class RRSegmentTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RrLayoutSegmentTabBinding
    /**
     * Kept in tab order, so list index equals tab position.
     */
    private val itemBindings: ArrayList<RrLayoutSegmentTabItemBinding> = arrayListOf()
    private var currentIndex: Int = 0
    var currentIndexChanged: ((Int) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context)
        binding = RrLayoutSegmentTabBinding.inflate(view, this, true)
    }

    private fun setButtonSelect(btn: AppCompatTextView, select: Boolean) {
        if (select) {
            btn.setTextColor(ContextCompat.getColor(context, ColorResources3.rr_black))
            btn.isEnabled = true
        } else {
            btn.setTextColor(ContextCompat.getColor(context, ColorResources3.rr_white_60))
            btn.isEnabled = false
        }
    }

    private fun updateUiWithSelectedChanged(selectedIndex: Int) {
        for (index in itemBindings.indices) {
            val tb = itemBindings[index].textItem
            setButtonSelect(tb, index == selectedIndex)
        }
    }

    fun setSelected(position: Int) {
        // A position at or past the tab count returns before any state changes.
        if (position >= binding.tabLayout.tabCount) {
            return
        }
        updateUiWithSelectedChanged(position)
        // Stored before select() so the listener sees no change: setSelected(2) while on 0 sets
        // currentIndex to 2, then the listener gets position 2, finds it equal and skips
        // currentIndexChanged.
        currentIndex = position
        binding.tabLayout.getTabAt(position)?.select()
    }

    fun setTabs(tabs: List<String>, currentIndex: Int = 0) {
        // Listeners are cleared first so tab removal and re-adding raise no events in the old
        // listener.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.removeAllTabs()
        itemBindings.clear()
        tabs.forEachIndexed { index, tab ->
            val tabItemViewBinding = RrLayoutSegmentTabItemBinding.inflate(
                LayoutInflater.from(context), binding.tabLayout, false
            )
            tabItemViewBinding.textItem.text = tab
            // Index 0 is checked first, so a single tab gets the left background; with three tabs
            // the order is left, center, right.
            if (index == 0) {
                tabItemViewBinding.textItem.setBackgroundResource(DrawableIds2.rr_segment_tab_left_item_background)
            } else if (index == tabs.size - 1) {
                tabItemViewBinding.textItem.setBackgroundResource(DrawableIds2.rr_segment_tab_right_item_background)
            } else {
                tabItemViewBinding.textItem.setBackgroundResource(DrawableIds2.rr_segment_tab_center_item_background)
            }
            val tabFragment = binding.tabLayout.newTab()
            tabFragment.setCustomView(tabItemViewBinding.root)
            binding.tabLayout.addTab(tabFragment)
            itemBindings.add(tabItemViewBinding)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val index = it.position
                    if (this@RRSegmentTab.currentIndex != index) {
                        this@RRSegmentTab.currentIndex = index
                        currentIndexChanged?.invoke(index)
                        updateUiWithSelectedChanged(index)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // Set before select() for the same reason as in setSelected; an out-of-range index selects
        // nothing and styles every item as unselected.
        this@RRSegmentTab.currentIndex = currentIndex
        updateUiWithSelectedChanged(currentIndex)
        binding.tabLayout.getTabAt(currentIndex)?.select()
    }
}
