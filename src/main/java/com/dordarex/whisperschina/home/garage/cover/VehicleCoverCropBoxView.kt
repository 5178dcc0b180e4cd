/*
 * Draws a crop frame: a one-dp light grey border around the view and a half-dp grey three-by-three
 * grid, like a tic-tac-toe board. Both are sized to the current width and height on every draw.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import unnamed.ColorRes

/**
 * ## des Crop Box
 *
 */
class VehicleCoverCropBoxView constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint1 = Paint()
    private val paint2 = Paint()

    /**
     * Both paints are reset on each call, so a change in view size shows on the next redraw
     * without keeping any extra state.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // 绘制四边
        paint1.apply {
            strokeWidth = ScreenUtils.dpTopx(context, 1f)
            color = context.getColor(ColorRes.lightGrey)
            style = Paint.Style.STROKE
        }
        canvas.drawRect(Rect(0, 0, this.width, this.height), paint1)

        // 绘制四条分割线（按井字形绘制，2条横线2条竖线）
        paint2.apply {
            strokeWidth = ScreenUtils.dpTopx(context, 0.5f)
            color = context.getColor(ColorRes.grey)
        }
        // 两条横线
        canvas.drawLine(
            0f, this.height * (1f / 3), this.width.toFloat(), this.height * (1f / 3), paint2
        )
        canvas.drawLine(
            0f, this.height * (2f / 3), this.width.toFloat(), this.height * (2f / 3), paint2
        )
        // 两条竖线
        canvas.drawLine(
            this.width * (1f / 3), 0f, this.width * (1f / 3), this.height.toFloat(), paint2
        )
        canvas.drawLine(
            this.width * (2f / 3), 0f, this.width * (2f / 3), this.height.toFloat(), paint2
        )
    }
}
