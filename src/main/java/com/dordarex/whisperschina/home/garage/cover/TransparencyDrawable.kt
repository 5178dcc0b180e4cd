/*
 * Wraps another drawable and, when a path is set, draws it with the path's area cut out as fully
 * transparent. With no path, the inner drawable is drawn unchanged. Alpha and color filter are
 * forwarded to the inner drawable.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable

class TransparencyDrawable(private val innerDrawable: Drawable) : Drawable() {
    private var transparencyPath: Path? = null

    private val srcPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.WHITE
    }

    override fun draw(canvas: Canvas) {
        // Keeps the inner drawable sized to this drawable's bounds on every draw.
        innerDrawable.bounds = bounds

        if (transparencyPath == null) {
            innerDrawable.draw(canvas)
            return
        }

        // An offscreen layer makes CLEAR erase only the inner drawable's pixels. Drawing straight
        // onto the canvas would also erase whatever lies beneath.
        val sc = canvas.saveLayer(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            srcPaint,
            Canvas.ALL_SAVE_FLAG
        )
        innerDrawable.draw(canvas)
        // Clear the area covered by the path so it becomes transparent
        srcPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawPath(transparencyPath!!, srcPaint)
        // Resets the paint so it is plain again for the next saveLayer call.
        srcPaint.xfermode = null
        canvas.restoreToCount(sc)
    }

    override fun setAlpha(alpha: Int) {
        innerDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        innerDrawable.colorFilter = colorFilter
    }

    /**
     * A set path can leave transparent pixels, so opacity is reported as translucent whenever one
     * exists.
     */
    override fun getOpacity() =
        if (transparencyPath == null) innerDrawable.opacity else PixelFormat.TRANSLUCENT

    /**
     * The new path takes effect on the next draw, since this method does not request a redraw
     * itself.
     */
    fun setTransparencyPath(path: Path?) {
        transparencyPath = path
    }
}
