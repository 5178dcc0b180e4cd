/*
 * Keeps a single pixel offset, scrollOffsetY, where k times the row height puts item k at the
 * centre. Dragging, flinging and programmatic moves all change that offset, and the selected index
 * follows from it. Touch moves the offset directly through scrollTo. A release starts a Scroller
 * that computeScroll steps each frame to the nearest row; selectPosition then reports the result
 * and the state returns to idle. onDraw paints only the rows near the offset, wrapping indices
 * when cyclic.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Vertical wheel picker: shows [visibleItems] rows of [dataItems] (each drawn by toString, an Int
 * as two digits when [setIntegerNeedFormat] is set), scrolls and flings by touch, and snaps to the
 * row in the middle, which becomes the selected item and is reported to [onItemSelectedListener].
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Called when the wheel settles or a position is set directly, with the non-null item at that
     * index.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(wheelView: WheelView, data: Any, position: Int)
    }

    /**
     * onWheelScroll fires on every offset change from touch or animation, and onWheelItemChanged
     * when the centre row changes. onWheelSelected fires when a position is fixed, and
     * onWheelScrollStateChanged receives one of the SCROLL_STATE constants on each change of
     * state.
     */
    interface OnWheelChangedListener {
        fun onWheelScroll(scrollOffsetY: Int)
        fun onWheelItemChanged(oldPosition: Int, newPosition: Int)
        fun onWheelSelected(position: Int)
        fun onWheelScrollStateChanged(state: Int)
    }

    /**
     * One paint measures and draws all text; its textSize is set again before each use because
     * auto-fit may have shrunk it.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    /**
     * Used both to predict where a fling would end and to animate the settle onto a row.
     */
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private var lastTouchY = 0f
    /**
     * Pixels from item 0 at the centre. It is bounded to the list when not cyclic, and unbounded
     * and possibly negative when cyclic.
     */
    private var scrollOffsetY = 0
    private var currentPosition = 0
    private var scrollState = SCROLL_STATE_IDLE

    private var textSize = sp(16f)
    private var lineSpacing = dp(2f)
    private var autoFitTextSize = false
    private var cyclic = false
    private var showDivider = false
    private var curvedArcDirection = CURVED_ARC_DIRECTION_NONE
    private var integerNeedFormat = false
    private var normalItemTextColor = Color.GRAY
    private var selectedItemTextColor = Color.WHITE

    var dataItems: List<Any?> = emptyList()
        private set

    /**
     * At least 1; changing it re-measures, because the wanted height is rows times row height.
     */
    var visibleItems = 5
        set(value) {
            field = max(1, value)
            requestLayout()
        }

    /** When set, new data starts at the first item instead of keeping the current position. */
    var resetSelectedPosition = false
        /**
         * The JvmName avoids a JVM signature clash with the explicit setResetSelectedPosition
         * below; the other renamed accessors do the same for their explicit twins.
         */
        @JvmName("resetSelectedPositionValue") set

    var onItemSelectedListener: OnItemSelectedListener? = null
        @JvmName("onItemSelectedListenerValue") set

    var onWheelChangedListener: OnWheelChangedListener? = null

    val selectedItemPosition: Int
        @JvmName("selectedItemPositionValue") get() = currentPosition

    val selectedItemData: Any?
        get() = dataItems.getOrNull(currentPosition)

    fun getSelectedItemPosition(): Int = currentPosition

    fun setResetSelectedPosition(reset: Boolean) {
        resetSelectedPosition = reset
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    fun removeOnItemSelectedListener() {
        onItemSelectedListener = null
    }

    fun setDataItems(items: List<*>?) {
        dataItems = items?.toList() ?: emptyList()
        scroller.forceFinished(true)
        // Keeps the current row unless resetSelectedPosition is set or the row is past the new
        // end. An empty list has lastIndex -1, so the position drops to 0.
        if (resetSelectedPosition || currentPosition > dataItems.lastIndex) currentPosition = 0
        scrollOffsetY = currentPosition * itemHeight()
        requestLayout()
        invalidate()
    }

    fun setSelectedItemPosition(position: Int, isSmoothScroll: Boolean = false) {
        // Out-of-range positions are ignored, including any position on an empty list.
        if (position !in dataItems.indices) return
        scroller.forceFinished(true)
        // Smooth moves animate and report the selection when computeScroll sees the settle end.
        // Direct moves jump and report at once, without onWheelScroll.
        if (isSmoothScroll) {
            val target = position * itemHeight()
            scroller.startScroll(0, scrollOffsetY, 0, target - scrollOffsetY)
            changeScrollState(SCROLL_STATE_SETTLING)
            invalidate()
        } else {
            scrollOffsetY = position * itemHeight()
            invalidate()
            selectPosition(position)
        }
    }

    fun setCyclic(isCyclic: Boolean) {
        cyclic = isCyclic
        invalidate()
    }

    fun setTextSize(size: Float, isSp: Boolean = false) {
        textSize = if (isSp) sp(size) else size
        // Row height depends on text size, so the offset is rebuilt to keep the same row centred.
        scrollOffsetY = currentPosition * itemHeight()
        requestLayout()
    }

    fun setLineSpacing(spacing: Float, isDp: Boolean = false) {
        lineSpacing = if (isDp) dp(spacing) else spacing
        scrollOffsetY = currentPosition * itemHeight()
        requestLayout()
    }

    fun setAutoFitTextSize(autoFit: Boolean) {
        autoFitTextSize = autoFit
        invalidate()
    }

    fun setCurvedArcDirection(@CurvedArcDirection direction: Int) {
        curvedArcDirection = direction
        invalidate()
    }

    fun setShowDivider(show: Boolean) {
        showDivider = show
        invalidate()
    }

    fun setNormalItemTextColor(color: Int) {
        normalItemTextColor = color
        invalidate()
    }

    fun setSelectedItemTextColor(color: Int) {
        selectedItemTextColor = color
        invalidate()
    }

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
        requestLayout()
    }

    fun setIntegerNeedFormat(needFormat: Boolean) {
        integerNeedFormat = needFormat
        invalidate()
    }

    private fun itemHeight(): Int {
        paint.textSize = textSize
        val fm = paint.fontMetrics
        // For example, ascent -15, descent 4 and lineSpacing 4 give 15 + 4 + 8 = 27. The floor of
        // 1 keeps later divisions by the height from dividing by zero.
        return max(1, (fm.descent - fm.ascent + lineSpacing * 2).roundToInt())
    }

    private fun itemText(item: Any?): String =
        if (integerNeedFormat && item is Int) String.format("%02d", item) else item?.toString() ?: ""

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = textSize
        // Width fits the widest item text, and an empty list measures 0. Height is row height
        // times visibleItems, for example 27 × 5 = 135 plus padding; resolveSize then honours the
        // parent's spec.
        val textWidth = dataItems.maxOfOrNull { paint.measureText(itemText(it)) } ?: 0f
        val wantedWidth = textWidth.roundToInt() + paddingLeft + paddingRight
        val wantedHeight = itemHeight() * visibleItems + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth, widthMeasureSpec),
            resolveSize(wantedHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = dataItems.size
        if (size == 0) return
        val itemHeight = itemHeight()
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        // first is the row at or above the centre. Floor rather than truncation keeps it right for
        // negative cyclic offsets: -10 with height 27 gives -1, not 0.
        val first = floor(scrollOffsetY.toFloat() / itemHeight).toInt()
        // The loop runs half rows above first and half + 1 below it, so partly visible rows at
        // both edges are drawn. visibleItems 5 gives half 3 and indices first-3 to first+4.
        val half = visibleItems / 2 + 1
        for (index in first - half..first + half + 1) {
            // floorMod wraps negative and overlong indices: with 10 items, index -1 shows item 9
            // and index 12 shows item 2.
            val dataIndex = if (cyclic) Math.floorMod(index, size) else index
            if (dataIndex !in 0 until size) continue
            val offset = index * itemHeight - scrollOffsetY
            val text = itemText(dataItems[dataIndex])
            paint.textSize = textSize
            if (autoFitTextSize && availableWidth > 0) {
                val measured = paint.measureText(text)
                // Scales the size down so the text just fits: size 48, width 200 and a measured
                // width of 300 give 32.
                if (measured > availableWidth) paint.textSize = textSize * availableWidth / measured
            }
            // Only the row within half a row of the centre gets the selected colour.
            paint.color = if (abs(offset) < itemHeight / 2f) selectedItemTextColor else normalItemTextColor
            canvas.save()
            val y = centerY + offset
            if (curvedArcDirection != CURVED_ARC_DIRECTION_NONE) {
                // Rows further from the centre are squeezed as if drawn on a turning drum.
                val angle = (offset / (itemHeight * (half + 1f))).coerceIn(-1f, 1f) * (Math.PI / 2)
                // With half 3, the angle reaches 90 degrees four rows out. A row two rows away
                // gets 45 degrees and a height scale of about 0.71 around its own line y.
                canvas.scale(1f, cos(angle).toFloat(), centerX, y)
            }
            val fm = paint.fontMetrics
            // Subtracting the midpoint of ascent and descent centres the glyphs vertically on y.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2f, paint)
            canvas.restore()
        }
        if (showDivider) {
            paint.color = normalItemTextColor
            // The two lines frame the centre row, half a row above and half a row below the
            // centre.
            canvas.drawLine(paddingLeft.toFloat(), centerY - itemHeight / 2f, width - paddingRight.toFloat(), centerY - itemHeight / 2f, paint)
            canvas.drawLine(paddingLeft.toFloat(), centerY + itemHeight / 2f, width - paddingRight.toFloat(), centerY + itemHeight / 2f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || dataItems.isEmpty()) return super.onTouchEvent(event)
        // The tracker is obtained on first use and recycled at the end of each gesture.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops parents from taking the drag, and halts any fling or settle in progress so
                // the finger takes over.
                parent?.requestDisallowInterceptTouchEvent(true)
                scroller.forceFinished(true)
                lastTouchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up gives a positive dy and raises the offset, bringing later
                // items to the centre.
                val dy = lastTouchY - event.y
                if (dy != 0f) {
                    changeScrollState(SCROLL_STATE_DRAGGING)
                    scrollTo(scrollOffsetY + dy.roundToInt())
                    lastTouchY = event.y
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocity = tracker.yVelocity.toInt()
                val itemHeight = itemHeight()
                var target = scrollOffsetY
                if (abs(velocity) > minFlingVelocity) {
                    // The fling is started only to read its end point and is then stopped. The
                    // velocity is negated because a downward swipe must lower the offset.
                    scroller.fling(0, scrollOffsetY, 0, -velocity, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
                    target = scroller.finalY
                    scroller.forceFinished(true)
                }
                // The end point is rounded to the nearest row and clamped. For example, with
                // height 27, offset 100 is 3.7 rows and settles at 108.
                target = clampOffset((target.toFloat() / itemHeight).roundToInt() * itemHeight)
                scroller.startScroll(0, scrollOffsetY, 0, target - scrollOffsetY)
                changeScrollState(SCROLL_STATE_SETTLING)
                invalidate()
                tracker.recycle()
                velocityTracker = null
            }
        }
        // Every event is consumed, so the wheel receives the rest of the gesture.
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each animation frame goes through scrollTo, so clamping and item-change callbacks
            // apply just as during a drag.
            scrollTo(scroller.currY)
            postInvalidateOnAnimation()
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            val size = dataItems.size
            if (size > 0) {
                val index = (scrollOffsetY.toFloat() / itemHeight()).roundToInt()
                selectPosition(if (cyclic) Math.floorMod(index, size) else index.coerceIn(0, size - 1))
            }
            changeScrollState(SCROLL_STATE_IDLE)
        }
    }

    /**
     * Non-cyclic offsets stay between item 0 and the last item, for example 0 to 9 × 27 = 243 for
     * 10 items; an empty list allows only 0.
     */
    private fun clampOffset(offset: Int): Int =
        if (cyclic) offset else offset.coerceIn(0, max(0, dataItems.lastIndex) * itemHeight())

    private fun scrollTo(offset: Int) {
        scrollOffsetY = clampOffset(offset)
        onWheelChangedListener?.onWheelScroll(scrollOffsetY)
        val size = dataItems.size
        if (size > 0) {
            val index = (scrollOffsetY.toFloat() / itemHeight()).roundToInt()
            val position = if (cyclic) Math.floorMod(index, size) else index.coerceIn(0, size - 1)
            // Only item changes fire here; selectPosition reports the final selection when motion
            // ends.
            if (position != currentPosition) {
                val old = currentPosition
                currentPosition = position
                onWheelChangedListener?.onWheelItemChanged(old, position)
            }
        }
        invalidate()
    }

    private fun selectPosition(position: Int) {
        val old = currentPosition
        currentPosition = position
        // After a scroll, currentPosition already matches, so usually only onWheelSelected fires,
        // plus onItemSelected for a non-null item.
        if (old != position) onWheelChangedListener?.onWheelItemChanged(old, position)
        onWheelChangedListener?.onWheelSelected(position)
        dataItems.getOrNull(position)?.let { onItemSelectedListener?.onItemSelected(this, it, position) }
    }

    private fun changeScrollState(state: Int) {
        if (scrollState != state) {
            scrollState = state
            onWheelChangedListener?.onWheelScrollStateChanged(state)
        }
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    /**
     * These values are passed to onWheelScrollStateChanged; any curve direction other than NONE
     * bends the rows.
     */
    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
        const val CURVED_ARC_DIRECTION_NONE = 0
    }
}
