/*
 * Inflates the empty-collection layout into this LinearLayout and passes taps on its
 * go-to-homepage button to the current listener.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dordarex.whisperschina.databinding.LayoutCollectionEmptyBinding

class CollectionEmptyLayout(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private val binding: LayoutCollectionEmptyBinding = LayoutCollectionEmptyBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var listener: CollectionEmptyLayoutListener? = null

    fun setOnClick(listener: CollectionEmptyLayoutListener) {
        this.listener = listener
    }

    interface CollectionEmptyLayoutListener {
        fun gotoHomePage()
    }

    init {
        // The listener is read when the tap happens, so one set after construction still gets
        // taps; with no listener the tap does nothing.
        binding.buttonGotoHomepage.setOnClickListener {
            listener?.gotoHomePage()
        }
    }
}
