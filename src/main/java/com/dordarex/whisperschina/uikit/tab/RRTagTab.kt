/*
 * Shows a row of tag tabs on a Material TabLayout, each item holding a default and a selected copy
 * of its label, and swaps which copy is visible as the selection moves. setTabs adds the items and
 * a listener; the listener and setSelected both track currentIndex, and currentIndexChanged fires
 * only when the selected position differs from it, so selections made through these methods are
 * not reported.
 */
package com.dordarex.whisperschina.uikit.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.dordarex.whisperschina.uikit.databinding.RrLayoutTagTabBinding
import com.dordarex.whisperschina.uikit.databinding.RrLayoutTagTabItemBinding

class RRTagTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RrLayoutTagTabBinding
    private val itemBindings: ArrayList<RrLayoutTagTabItemBinding> = arrayListOf()
    private var currentIndex: Int = 0
    var currentIndexChanged: ((Int) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context)
        binding = RrLayoutTagTabBinding.inflate(view, this, true)
    }

    private fun updateUiWithSelectedChanged(selectedIndex: Int) {
        for (index in itemBindings.indices) {
            val itemBinding = itemBindings[index]
            if (index == selectedIndex) {
                // INVISIBLE rather than GONE keeps the hidden copy's space, so the item keeps its
                // size when its state flips.
                itemBinding.textContentDefault.visibility = View.INVISIBLE
                itemBinding.textContentSelected.visibility = View.VISIBLE
                continue
            }
            itemBinding.textContentDefault.visibility = View.VISIBLE
            itemBinding.textContentSelected.visibility = View.INVISIBLE
        }
    }

    fun setSelected(position: Int) {
        if (position >= binding.tabLayout.tabCount) {
            return
        }
        updateUiWithSelectedChanged(position)
        currentIndex = position
        binding.tabLayout.getTabAt(position)?.select()
    }

    fun setTabs(tabs: List<String>, currentIndex: Int = 0) {
        tabs.forEach { tab ->
            val tabItemViewBinding = RrLayoutTagTabItemBinding.inflate(
                LayoutInflater.from(context), binding.tabLayout, false
            )
            tabItemViewBinding.textContentDefault.text = tab
            tabItemViewBinding.textContentSelected.text = tab
            val tabFragment = binding.tabLayout.newTab()
            tabFragment.setCustomView(tabItemViewBinding.root)
            binding.tabLayout.addTab(tabFragment)
            itemBindings.add(tabItemViewBinding)
        }

        // Attached after the tabs are added, so selections made while adding them do not reach it.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val index = it.position
                    if (this@RRTagTab.currentIndex != index) {
                        this@RRTagTab.currentIndex = index
                        // The callback runs before the items are restyled, so during it the old
                        // tab still looks selected.
                        currentIndexChanged?.invoke(index)
                        updateUiWithSelectedChanged(index)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // With currentIndex 1, the index is stored as 1 first, so the select() below is not
        // reported and the restyle shows item 1 as selected.
        this@RRTagTab.currentIndex = currentIndex
        binding.tabLayout.getTabAt(currentIndex)?.select()
        updateUiWithSelectedChanged(currentIndex)
    }
}
