/*
 * A range slider that limits dragging to a sub-range of its own value span. setDragRange stores
 * the allowed value bounds, and calculateDragRange turns them into pixel positions. That
 * conversion also reruns on every size change, so the pixel bounds follow layout. onTouchEvent
 * compares each touch x with these pixel bounds. A move past a bound snaps the value to that
 * bound, and a down, up or cancel event outside the bounds is consumed without reaching the base
 * slider.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.dordarex.whisperschina.widget.MyRangeSlider

class DragLimitRangeSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MyRangeSlider(context, attrs) {
    private var dragMinX = 0F
    private var dragMaxX = 0F
    /**
     * These are captured from valueFrom and valueTo at construction only, and they stay as they
     * are until setDragRange is called.
     */
    private var dragMinValue: Float = valueFrom
    private var dragMaxValue: Float = valueTo

    /**
     * Pixel bounds depend on both the bounds and the view width, so onSizeChanged and setDragRange
     * both call this.
     */
    private fun calculateDragRange() {
        dragMinX = getValuePositionX(dragMinValue)
        dragMaxX = getValuePositionX(dragMaxValue)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateDragRange()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Keeps ancestors such as a scroll container from taking over the gesture once the
                // finger moves.
                parent.requestDisallowInterceptTouchEvent(true)
                when {
                    // For example, with bounds 1..7 on a 0..7 slider, a finger left of the x for 1
                    // sets the value to 1 instead of following the finger.
                    event.x > dragMaxX -> {
                        setValues(dragMaxValue)
                        return true
                    }
                    event.x < dragMinX -> {
                        setValues(dragMinValue)
                        return true
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (event.x > dragMaxX || event.x < dragMinX)
                    return true
            }

            MotionEvent.ACTION_UP -> {
                if (event.x > dragMaxX || event.x < dragMinX)
                    return true
            }

            MotionEvent.ACTION_DOWN -> {
                if (event.x > dragMaxX || event.x < dragMinX)
                    return true
            }
        }
        // Touches inside the pixel bounds, and all other actions, pass through to the base slider.
        return super.onTouchEvent(event)
    }

    fun setDragRange(minValue: Float, maxValue: Float) {
        // Inverted bounds, or bounds outside valueFrom..valueTo, are ignored silently and the
        // previous drag range stays.
        if (minValue > maxValue || minValue > valueTo || minValue < valueFrom || maxValue > valueTo || maxValue < valueFrom)
            return
        dragMinValue = minValue
        dragMaxValue = maxValue
        calculateDragRange()
    }
}
