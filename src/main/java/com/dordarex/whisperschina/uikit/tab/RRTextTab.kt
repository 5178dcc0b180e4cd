/*
 * Shows a row of text tabs on a Material TabLayout and reports each newly selected position to
 * currentIndexChanged, without keeping an index of its own. Selections made in code are kept out
 * of that callback: setTabs selects before its listener exists, and setSelected detaches the
 * callback for the duration of the select.
 */
package com.dordarex.whisperschina.uikit.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.dordarex.whisperschina.uikit.databinding.RrLayoutTextTabBinding
import com.dordarex.whisperschina.uikit.databinding.RrLayoutTextTabItemBinding

class RRTextTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RrLayoutTextTabBinding
    var currentIndexChanged: ((Int) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context)
        binding = RrLayoutTextTabBinding.inflate(view, this, true)
    }

    /**
     * Positions at or past the tab count are ignored; the tab is selected, so a later tap on the
     * old one is no reselect, and currentIndexChanged is not called.
     */
    fun setSelected(position: Int) {
        if (position >= binding.tabLayout.tabCount) {
            return
        }
        // also returns the callback before the field is cleared, so it can be put back after
        // select().
        val changed = currentIndexChanged.also { currentIndexChanged = null }
        binding.tabLayout.getTabAt(position)?.select()
        currentIndexChanged = changed
    }

    fun setTabs(tabs: List<String>, currentIndex: Int = 0) {
        tabs.forEach { tab ->
            val tabItemViewBinding = RrLayoutTextTabItemBinding.inflate(
                LayoutInflater.from(context), binding.tabLayout, false
            )
            tabItemViewBinding.text.text = tab
            val tabFragment = binding.tabLayout.newTab()
            tabFragment.setCustomView(tabItemViewBinding.root)
            binding.tabLayout.addTab(tabFragment)
        }
        // A currentIndex outside the tabs makes getTabAt return null, and nothing is selected
        // here.
        binding.tabLayout.getTabAt(currentIndex)?.select()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val index = it.position
                    // Fires for every newly selected tab; tapping the tab already selected goes to
                    // onTabReselected, which does nothing.
                    currentIndexChanged?.invoke(index)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
