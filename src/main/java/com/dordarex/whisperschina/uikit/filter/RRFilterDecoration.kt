/*
 * Adds left spacing before each filter item: firstSpace for position 0 and space for every other
 * item. With RRFilter's defaults that is 0 px, then 10 px.
 */
package com.dordarex.whisperschina.uikit.filter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RRFilterDecoration(private val space: Int, private val firstSpace: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = space

        val itemPosition = parent.getChildLayoutPosition(view)
        if (itemPosition == 0) {
            outRect.left = firstSpace
        }
    }
}
