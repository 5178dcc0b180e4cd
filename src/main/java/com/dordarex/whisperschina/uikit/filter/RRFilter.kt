/*
 * A row of toggleable category buttons with an optional icon. Attributes give the icon and item
 * spacing. Once inflation finishes, a horizontal RecyclerView gets an RRFilterAdapter and an
 * RRFilterDecoration. A button tap travels from the view holder through the adapter to
 * notifySelectionChanged, which updates this view's selection set and hands it to selectedChanged.
 * setFilters needs onFinishInflate to have run first, since the adapter is created there.
 */
package com.dordarex.whisperschina.uikit.filter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dordarex.whisperschina.uikit.databinding.RrLayoutFilterBinding

import com.dordarex.whisperschina.R

class RRFilter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Built only from taps reported by the adapter; it starts empty and setFilters does not change
     * it.
     */
    private val selects: MutableSet<String> = mutableSetOf()
    private lateinit var adapter: RRFilterAdapter
    private val binding: RrLayoutFilterBinding =
        RrLayoutFilterBinding.inflate(LayoutInflater.from(context), this, true)
    private var spacing: Int = 10
    private var firstSpacing: Int = 0

    var selectedChanged: ((Set<String>) -> Unit)? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RRFilter, defStyle, 0)

        // icon
        val icon =
            typedArray.getDrawable(R.styleable.RRFilter_rrFilterRightIcon)
        setIcon(icon)

        spacing =
            typedArray.getDimension(R.styleable.RRFilter_rrFilterSpacing, 10f).toInt()

        firstSpacing =
            typedArray.getDimension(R.styleable.RRFilter_rrFilterFirstItemSpacing, 0f).toInt()

        typedArray.recycle()
    }

    /**
     * The adapter and decoration are built here, after init has read the spacing attributes they
     * need.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        adapter = RRFilterAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(RRFilterDecoration(spacing, firstSpacing))
        adapter.selectedChanged = { text: String, isSelected: Boolean ->
            notifySelectionChanged(text, isSelected)
        }
    }

    private fun notifySelectionChanged(text: String, isSelected: Boolean) {
        if (isSelected) {
            selects.add(text)
        } else {
            selects.remove(text)
        }
        // The live set is passed rather than a copy, so a stored reference changes with later
        // taps.
        selectedChanged?.invoke(selects)
    }

    fun setFilters(categories: List<String>, defaultSelects: Set<String> = mutableSetOf()) {
        adapter.updateData(categories, defaultSelects)
    }

    /**
     * With no icon attribute the icon is GONE and takes no space.
     */
    private fun setIcon(icon: Drawable?) {
        binding.icFilter.setImageDrawable(icon)
        if (icon != null) {
            binding.icFilter.visibility = View.VISIBLE
        } else {
            binding.icFilter.visibility = View.GONE
        }
    }
}
