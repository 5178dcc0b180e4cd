package com.dordarex.whisperschina.widget.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Reads the touch gestures on the player view: taps, double taps and long presses, and drags.
 * The first move of a drag fixes its kind: a horizontal drag, or a vertical one on the left or
 * the right half of the view (brightness and volume). Each drag event carries the touch-down and
 * current coordinate; onGestureEnd follows the lifting of the finger.
 */
class GestureControl(context: Context, private var view: View) {

    interface GestureListener {
        fun onSingleTap()
        fun onDoubleTap()
        fun onLongPress()
        fun onHorizontalDistance(downX: Float, nowX: Float)
        fun onLeftVerticalDistance(downY: Float, nowY: Float, controlView: View)
        fun onRightVerticalDistance(downY: Float, nowY: Float, controlView: View)
        fun onGestureEnd()
    }

    private enum class Drag { NONE, HORIZONTAL, LEFT_VERTICAL, RIGHT_VERTICAL }

    private var listener: GestureListener? = null
    private var drag = Drag.NONE

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            drag = Drag.NONE
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onSingleTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTap()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            listener?.onLongPress()
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val down = e1 ?: return false
            if (drag == Drag.NONE) {
                drag = when {
                    abs(e2.x - down.x) >= abs(e2.y - down.y) -> Drag.HORIZONTAL
                    down.x < view.width / 2f -> Drag.LEFT_VERTICAL
                    else -> Drag.RIGHT_VERTICAL
                }
            }
            when (drag) {
                Drag.HORIZONTAL -> listener?.onHorizontalDistance(down.x, e2.x)
                Drag.LEFT_VERTICAL -> listener?.onLeftVerticalDistance(down.y, e2.y, view)
                Drag.RIGHT_VERTICAL -> listener?.onRightVerticalDistance(down.y, e2.y, view)
                Drag.NONE -> Unit
            }
            return true
        }
    })

    init {
        setView(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setView(view: View) {
        this.view = view
        view.setOnTouchListener { _, event ->
            val handled = detector.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                listener?.onGestureEnd()
            }
            handled
        }
    }

    fun setOnGestureControlListener(listener: GestureListener?) {
        this.listener = listener
    }
}
