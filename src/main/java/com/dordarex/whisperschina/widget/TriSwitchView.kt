/*
 * Shows three text buttons as a tab bar in which exactly one tab can be marked selected. A click
 * on a button runs through the shared click listener to changeTab, which restyles every button and
 * then reports the new index to the registered TabSwitchListener. setTabIndex applies the same
 * styling from code but does not notify the listener. The selected button is disabled, so it
 * cannot be clicked again until another tab is chosen.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button

import androidx.appcompat.widget.LinearLayoutCompat

import com.dordarex.whisperschina.databinding.LayoutTriSwitchViewBinding

import unnamed.ColorRes
import androidx.core.content.ContextCompat

/**
 * 自定义 Tabs
 */
class TriSwitchView : LinearLayoutCompat {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Receives the zero-based index (0 to 2) of the tab the user just selected.
     */
    interface TabSwitchListener {
        fun tabChange(index: Int)
    }

    /**
     * This is declared before the init block so that it is inflated before setListener reads its
     * buttons.
     */
    private val binding =
        LayoutTriSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setListener()
    }

    /**
     * Only changeTab and setTabIndex update this value, so it always follows the last styling
     * pass.
     */
    var currentIndex = 0
        private set

    private var listener: TabSwitchListener? = null

    fun setTabSwitchListener(listener: TabSwitchListener) {
        this.listener = listener
    }

    /**
     * Takes string resource ids, not literal text, and returns this so calls can be chained.
     */
    fun setContentText(title1: Int, title2: Int, title3: Int): TriSwitchView {
        binding.tbTitleFirst.setText(title1)
        binding.tbTitleSecond.setText(title2)
        binding.tbTitleThird.setText(title3)
        return this
    }

    fun setContentText(title1: String, title2: String, title3: String): TriSwitchView {
        binding.tbTitleFirst.text = title1
        binding.tbTitleSecond.text = title2
        binding.tbTitleThird.text = title3
        return this
    }

    /**
     * Every child of llTriContainer is cast to Button, so that container must hold only buttons.
     * Child i matches tab index i.
     */
    private fun changeTab(index: Int) {
        for (i in 0 until binding.llTriContainer.childCount) {
            setButtonSelect(binding.llTriContainer.getChildAt(i) as Button, i == index)
        }
        this.currentIndex = index
        // The listener is called only after currentIndex has changed, so a listener that reads
        // currentIndex sees the new value.
        this.listener?.tabChange(index)
    }

    /**
     * Use this for programmatic selection, for example restoring state, when no callback should
     * fire.
     */
    fun setTabIndex(index: Int) {
        for (i in 0 until binding.llTriContainer.childCount) {
            setButtonSelect(binding.llTriContainer.getChildAt(i) as Button, i == index)
        }
        this.currentIndex = index
    }

    /**
     * Disabling the selected button stops a repeated tap from firing changeTab for the tab that is
     * already active.
     */
    private fun setButtonSelect(btn: Button, select: Boolean) {
        if (select) {
            btn.setTextColor(ContextCompat.getColor(context, ColorRes.black))
            btn.isEnabled = false
        } else {
            btn.setTextColor(ContextCompat.getColor(context, ColorRes.fff_30))
            btn.isEnabled = true
        }
    }

    private fun setListener() {
        val clickListener: OnClickListener = OnClickListener {
            val id = it.id
            if (id == binding.tbTitleFirst.id) {
                changeTab(0)
            } else if (id == binding.tbTitleSecond.id) {
                changeTab(1)
            } else if (id == binding.tbTitleThird.id) {
                changeTab(2)
            }
        }
        binding.tbTitleFirst.setOnClickListener(clickListener)
        binding.tbTitleSecond.setOnClickListener(clickListener)
        binding.tbTitleThird.setOnClickListener(clickListener)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Click handlers are attached at construction and again once inflation from XML has finished.
        setListener()
    }
}
