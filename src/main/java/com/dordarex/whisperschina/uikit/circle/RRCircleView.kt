/*
 * Draws a filled circle that exactly fits a square view. Its color comes from the rrColor
 * attribute at construction, or later from setColor. A non-square size skips drawing and passes a
 * message to CoroutineStateErrors.fail.
 */
package com.dordarex.whisperschina.uikit.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.CoroutineStateErrors
import androidx.core.content.res.ResourcesCompat
import com.dordarex.whisperschina.R

class RRCircleView : View {

    private val paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The attribute is read as a resource id. Zero means it was not set, so the paint keeps
        // its default color.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RRCircleView, defStyleAttr, 0)
        val color = typedArray.getResourceId(R.styleable.RRCircleView_rrColor, 0)
        if (color != 0) paint.color = ResourcesCompat.getColor(resources, color, null)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (width == height) {
            // For example, width 100 gives radius 50 centered at (50, 50), so the circle touches
            // all four edges.
            val r = width / 2f
            canvas.drawCircle(r, r, r, paint)
        } else {
            CoroutineStateErrors.fail("the width is not same with height")
        }
    }

    fun setColor(color: Int) {
        paint.color = color
        // Triggers a redraw so the new color shows.
        invalidate()
    }
}
