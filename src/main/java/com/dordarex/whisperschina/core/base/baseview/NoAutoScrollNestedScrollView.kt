package com.dordarex.whisperschina.core.base.baseview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView that does not jump to a child (such as a WebView) when that child takes focus or
 * asks to show a rectangle; the focus is still recorded and handed on to the parents.
 */
class NoAutoScrollNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun requestChildFocus(child: View?, focused: View?) {
        // super records the focus and tells the parents; its scroll to the focused child, at once or
        // after the next layout, moves by computeScrollDeltaToGetChildRectOnScreen, 0 here.
        super.requestChildFocus(child, focused)
    }

    override fun requestChildRectangleOnScreen(child: View, rectangle: Rect, immediate: Boolean): Boolean = false

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int = 0
}
