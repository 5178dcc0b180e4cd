/*
 * Extends the material RangeSlider to draw grey marker dots at chosen values along the track.
 * onDraw draws the dots before calling super, so the slider's own track and thumbs paint over
 * them. Each dot's x position comes from getValuePositionX and its y position from calculateTop.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider
import com.dordarex.whisperschina.core.utilities.ScreenUtils

import unnamed.ColorResources
import com.dordarex.whisperschina.R

open class MyRangeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RangeSlider(context, attrs){

    private var dotRadius: Float = ScreenUtils.dp2px(context, 8F).toFloat()
    private val dotPaint = Paint()
    private var dotsValue = kotlin.collections.ArrayList<Float>()
    private var trackTop: Int

    init {

        // With a round cap, the stroke width sets the dot's diameter, so each dot is dotRadius
        // across.
        dotPaint.strokeWidth = dotRadius
        dotPaint.style = Paint.Style.STROKE
        dotPaint.strokeCap = Paint.Cap.ROUND
        dotPaint.color = context.getColor(ColorResources.rr_dark_grey)
        trackTop = resources.getDimensionPixelOffset(R.dimen.dp_24)
    }

    fun setDots(dots: ArrayList<Float>) {
        // Keeps the caller's list rather than a copy, so later edits to that list appear on the
        // next redraw. This call does not request a redraw itself.
        dotsValue =dots
    }

    private fun calculateTop(): Int {
        var top = trackTop
        // When labels are shown, the track sits lower, so the dots move down by a further 38dp.
        if (labelBehavior == LabelFormatter.LABEL_VISIBLE || labelBehavior == LabelFormatter.LABEL_WITHIN_BOUNDS) {
            top += ScreenUtils.dp2px(context, 38F)
        }
        return top
    }

    private fun drawDots(canvas: Canvas) {
        var top = calculateTop()

        dotsValue.forEach {
            canvas.drawPoint(getValuePositionX(it), top.toFloat(), dotPaint)
        }
    }

    fun getValuePositionX(value: Float): Float {
        // Maps a value linearly onto the track. Example: with a range of 0 to 100, the value 25
        // gives a ratio of 0.25 and an x of trackSidePadding + 0.25 × trackWidth. valueTo must
        // differ from valueFrom.
        val ratio = (value - valueFrom) / (valueTo - valueFrom)
        return trackSidePadding + ratio * trackWidth
    }

    public override fun onDraw(canvas: Canvas) {
        drawDots(canvas)
        super.onDraw(canvas)
    }
}
