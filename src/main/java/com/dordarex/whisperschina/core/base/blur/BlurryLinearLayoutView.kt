package com.dordarex.whisperschina.core.base.blur

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Header bar laid over scrolling content. Without a background of its own it takes a dark
 * translucent one, so the content scrolling beneath shows through dimmed and the header text stays
 * readable.
 */
class BlurryLinearLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        if (background == null) {
            setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
        }
    }

    /** A colour laid over the background, under the children; 0 draws none. */
    var overlayColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun dispatchDraw(canvas: Canvas) {
        if (overlayColor != 0) canvas.drawColor(overlayColor)
        super.dispatchDraw(canvas)
    }
}
