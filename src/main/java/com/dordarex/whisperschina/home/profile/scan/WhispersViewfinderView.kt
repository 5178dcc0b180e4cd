package com.dordarex.whisperschina.home.profile.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Overlay of the scanner preview. While scanning it draws nothing; after a scan it marks each found
 * code at its point, and a tap on a marker reports that code's index.
 */
class WhispersViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnWhispersItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnWhispersItemClickListener? = null
    private var points: List<Point> = emptyList()
    private var showMarkers = false
    private val markerRadius = 16f * resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#4A90D6")
        style = Paint.Style.STROKE
        strokeWidth = 4f * resources.displayMetrics.density
    }

    fun setOnWhispersItemClickListener(listener: OnWhispersItemClickListener?) {
        this.listener = listener
    }

    /** Back to scanning: the markers are cleared. */
    fun showScanner() {
        points = emptyList()
        showMarkers = false
        invalidate()
    }

    /** Marks each point (a [Point] in this view's coordinates); other entries are skipped. */
    fun showResultPoints(resultPoints: List<*>, showMarkers: Boolean) {
        points = resultPoints.filterIsInstance<Point>()
        this.showMarkers = showMarkers
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showMarkers) return
        points.forEach {
            canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), markerRadius, fillPaint)
            canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), markerRadius, ringPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!showMarkers || points.isEmpty()) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val index = points.indexOfFirst {
                hypot(event.x - it.x, event.y - it.y) <= markerRadius * 2
            }
            if (index >= 0) {
                performClick()
                listener?.onItemClick(index)
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
