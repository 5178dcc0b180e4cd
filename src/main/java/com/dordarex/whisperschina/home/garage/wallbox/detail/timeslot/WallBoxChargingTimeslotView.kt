/*
 * Draws a day as 48 short vertical lines, one per half hour: lines inside the reserved window use
 * the white colour, the rest use dark grey, and a cursor bitmap marks the current time.
 * setTimeRange turns "HH:mm" strings into line indexes and stores them as one or two IntRanges in
 * chargeRange, which onDraw reads through inChargeRange. onLayout measures the line spacing and
 * the current-time x position, then starts two 800 ms animators that slide the cursor into place
 * and fade it in. drawCurrentShadow keeps invalidating so that each frame picks up the animated
 * values.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.dordarex.whisperschina.core.utilities.ScreenUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.ColorRes
import unnamed.DrawableResources3

class WallBoxChargingTimeslotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var cursorBitmap: Bitmap? =
        BitmapFactory.decodeResource(context.resources, DrawableResources3.wallbox_timeslot_cursor)

    private val paint = Paint()

    private val calendar = Calendar.getInstance()

    // 生成range存储的list，范围0 ~ 48
    private var chargeRange = mutableListOf<IntRange>()

    private var drawWidth = 0 // 绘制范围宽度

    private var lineSpace: Float = 0F // 相邻线条间距宽度

    private val lineTopPadding = ScreenUtils.dpTopx(context, 2F) // 线条初始y坐标

    private val lineHeight = ScreenUtils.dpTopx(context, 7F) // 线条高度

    private var positionX = 0F

    private var minute = 0

    private var startLineIndex: Int = 0

    private var endLineIndex: Int = 0

    private var lineX = 0F // 当前时间的线条x坐标

    private var translationX: Float = 0F

    // 用于灰底动画的画笔
    private var paintWithAlpha: Paint = Paint()

    /**
     * Returns minutes since midnight for an "HH:mm" string, e.g. "08:30" gives 510. A null input,
     * or a string that throws ParseException, gives null.
     */
    private fun toMinute(timeText: String?): Int? {
        val sdf = SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE)
        val time = try {
            sdf.parse(timeText ?: return null)
        } catch (e: ParseException) {
            null
        }
        val calendar = Calendar.getInstance()
        time?.let {
            calendar.time = it
            return calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
        } ?: kotlin.run {
            return null
        }
    }

    fun setTimeRange(reserveStartTime: String?, reserveEndTime: String?) {
        reserveStartTime?.let {
            val startTime = toMinute(reserveStartTime)
            startTime?.let { minute ->
                startLineIndex = minute / 30
            }
        }
        reserveEndTime?.let {
            val endTime = toMinute(reserveEndTime)
            endTime?.let { minute ->
                endLineIndex = if (minute % 30 == 0) {
                    minute / 30 - 1
                } else {
                    minute / 30
                }
            }
        }
        chargeRange.clear()
        if (startLineIndex <= endLineIndex) {
            chargeRange.add(IntRange(startLineIndex, endLineIndex))
        } else {
            chargeRange.add(IntRange(0, endLineIndex))
            // lineNumber (48) is one past the last drawn index of 47, so this range reaches the
            // right end of the strip.
            chargeRange.add(IntRange(startLineIndex, lineNumber))
        }
        invalidate()
    }

    /**
     * Calls invalidate after every draw while the bitmap is non-null, so frames keep coming and
     * the animated translationX and alpha appear on screen.
     */
    private fun drawCurrentShadow(canvas: Canvas) {
        cursorBitmap?.let {
            canvas.drawBitmap(it, translationX, 0F, paintWithAlpha)
            invalidate()
        }
    }

    private fun drawLines(canvas: Canvas) {
        for (i in 0 until lineNumber) {
            val isCharging = inChargeRange(i)
            if (isCharging) {
                paint.color = context.getColor(ColorRes.white)
            } else {
                paint.color = context.getColor(ColorRes.darkGrey)
            }

            paint.strokeWidth = ScreenUtils.dpTopx(context, 1F)

            positionX = paddingLeft + lineSpace * i
            // 绘制竖线：(startX, startY, stopX, stopY, paint)
            canvas.drawLine(positionX, lineTopPadding, positionX, lineTopPadding + lineHeight, paint)
        }
    }

    /**
     * Returns true if any stored range contains the index. With an empty chargeRange, every line
     * is drawn grey.
     */
    private fun inChargeRange(lineNumber: Int): Boolean {
        chargeRange.let {
            for (r in it) {
                if (lineNumber in r) {
                    return true
                }
            }
        }
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLines(canvas)
        drawCurrentShadow(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        drawWidth = width - paddingLeft - paddingRight
        lineSpace = drawWidth / (lineNumber - 1).toFloat()
        calendar.time = Date()
        minute = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
        // Places the current time as a fraction of the day; e.g. 12:00 (720 minutes) with a
        // drawWidth of 470 gives lineX = 235 + paddingLeft.
        lineX = minute / MinuteOfDay.toFloat() * drawWidth + paddingLeft

        // New animators are created and started on every layout pass, so each relayout replays the
        // slide and the fade.
        val movingAnimation = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 800
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                // Beyond 15% of the width, the cursor slides in from 0.15 * drawWidth left of
                // lineX (70.5 px in the example). Nearer the left edge, it slides in from x = 0.
                translationX = if (lineX > drawWidth * 0.15F) {
                    lineX - drawWidth * 0.15F * (1F - value)
                } else {
                    lineX * value
                }
            }
        }

        movingAnimation.start()

        val alphaAnimation = ValueAnimator.ofInt(0, 255).apply {
            duration = 800
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                paintWithAlpha.alpha = it.animatedValue as Int
            }
        }

        alphaAnimation.start()
    }

    companion object {
        const val MinuteOfDay = 24 * 60
        const val lineNumber = 48
    }
}
