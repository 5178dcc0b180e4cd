/*
 * A switch that never flips itself on tap, because toggle does nothing. A click reports the
 * unchanged isChecked to onClickListener, and the owner decides whether to set isChecked.
 */
package com.dordarex.whisperschina.uikit.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import com.dordarex.whisperschina.R

class RRToggleSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CompoundButton(context, attrs, 0, R.style.RRToggleSwitch) {

    var onClickListener: ((Boolean) -> Unit)? = null

    init {
        setOnClickListener { notifyClick(it) }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return RRToggleSwitch::class.java.name
    }

    /**
     * CompoundButton calls this on click before the click listener runs, so leaving it empty keeps
     * the state under caller control.
     */
    override fun toggle() {
        //do nothing
    }

    private fun notifyClick(view: View) {
        onClickListener?.invoke(isChecked)
    }
}
