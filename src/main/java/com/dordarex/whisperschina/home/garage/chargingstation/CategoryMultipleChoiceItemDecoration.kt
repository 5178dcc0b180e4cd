/*
 * Puts horizontal spacing before each chip. The item at layout position 0 gets firstSpace on its
 * left and every other item gets space; right, top and bottom offsets stay zero.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CategoryMultipleChoiceItemDecoration(private val space: Int, private val firstSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        // 特殊处理第一个item
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = firstSpace
        }
    }
}
