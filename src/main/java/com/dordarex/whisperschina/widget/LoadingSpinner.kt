/*
 * Draws a tinted logo centred in the view, with two opposite arcs that grow and shrink around it.
 * An endless ValueAnimator produces a fraction. onAnimationUpdate turns that fraction into a start
 * angle and a sweep angle and calls invalidate, and onDraw paints both arcs from those fields. The
 * animator starts when the view is attached and ends when it is detached. Between those points it
 * is paused and resumed as visibility changes. onSizeChanged sets the logo's bounds, and onDraw
 * uses those bounds to centre the logo, so a logo without laid-out bounds draws at zero size.
 */
package com.dordarex.whisperschina.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.annotation.DrawableRes

import kotlin.math.min

import unnamed.DrawableResources
import androidx.core.content.res.ResourcesCompat
import com.dordarex.whisperschina.R

class LoadingSpinner @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    /**
     * The logo is optional. When it is null, onDraw and onSizeChanged skip it and only the arcs
     * are drawn.
     */
    private var loadingLogo: Drawable? = null

    /**
     * Both angles are in degrees and are written only by onAnimationUpdate. The start angle stays
     * within 0 to 360 when the initial angle is not negative.
     */
    private var spinnerStartAngle: Float = 0f
    private var spinnerSweepAngle: Float = 0f

    /**
     * Fraction of the padded content box the logo may fill. It is capped at 1 when read from
     * attributes.
     */
    private var logoSizeRatio: Float = 1f

    private var spinnerRect = RectF()

    /**
     * The arc's start follows an accelerating curve and its end follows a decelerating one. The
     * end leads early and the start catches up late, so the arc first grows and then shrinks.
     */
    private val spinnerStartAngleInterpolator = AccelerateInterpolator()
    private val spinnerEndAngleInterpolator = DecelerateInterpolator()

    private val spinnerPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    /**
     * The five keyframes are spread evenly in time, so with linear interpolation the value climbs
     * from 0 to 1 over the first 75% of each cycle. It then holds at 1 for the last 25%, and
     * during that time the sweep is 0, so no arcs show.
     */
    private val spinnerAnimator = ValueAnimator.ofFloat(0f, 0.33333334f, 0.6666667f, 1f, 1f).apply {
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
    }

    private var spinnerInitAngle = 0

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.LoadingSpinner, defStyleAttr, 0)) {
            with(getDrawable(R.styleable.LoadingSpinner_ls_logo)) {
                if (this != null) {
                    setLogo(this)
                } else {
                    setLogoResource(DrawableResources.ic_loading_spinner)
                }
            }
            logoSizeRatio = min(getFloat(R.styleable.LoadingSpinner_ls_logoSizeRatio, 1f), 1f)
            setSpinnerWidth(getDimensionPixelSize(R.styleable.LoadingSpinner_ls_spinnerWidth, 4).toFloat())
            setSpinnerDuration(getInteger(R.styleable.LoadingSpinner_ls_spinnerDuration, 2000).toLong())
            // The remainder keeps a large value such as 450 down to 90. A negative value keeps its
            // sign.
            spinnerInitAngle = getInteger(R.styleable.LoadingSpinner_ls_spinnerInitAngle, 90) % 360
            // This runs after the logo is set, so it replaces the white tint that setLogo applied.
            setColor(getColor(R.styleable.LoadingSpinner_ls_color, Color.WHITE))
            recycle()
        }
    }

    fun setColor(color: Int) {
        spinnerPaint.color = color
        loadingLogo?.setTint(color)
    }

    fun setLogo(logo: Drawable?) {
        loadingLogo = logo
        // A newly set logo takes the current arc colour, so the logo and the arcs stay the same
        // colour whichever setter runs first.
        loadingLogo?.setTint(spinnerPaint.color)
    }

    fun setLogoResource(@DrawableRes logoRes: Int) {
        // The resource must load as a BitmapDrawable, because any other drawable type makes this
        // cast throw.
        setLogo(ResourcesCompat.getDrawable(resources, logoRes, null) as BitmapDrawable)
    }

    fun setSpinnerDuration(duration: Long) {
        spinnerAnimator.duration = duration
    }

    fun setSpinnerWidth(width: Float) {
        spinnerPaint.strokeWidth = width
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float

        val start = spinnerStartAngleInterpolator.getInterpolation(fraction)
        // Example with the default initial angle of 90: a fraction of 0.5 gives start 0.25 and end
        // 0.75. The start angle is then (0.25 × 360 + 90) % 360 = 180 and the sweep is (0.75 −
        // 0.25) × 360 = 180.
        spinnerStartAngle = (start * 360 + spinnerInitAngle) % 360
        spinnerSweepAngle = (spinnerEndAngleInterpolator.getInterpolation(fraction) - start) * 360

        invalidate()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        spinnerAnimator.addUpdateListener(this)
        spinnerAnimator.start()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        spinnerAnimator.removeUpdateListener(this)
        // The listener is removed before end() jumps the animator to its final value, so that last
        // update does not touch the detached view.
        spinnerAnimator.end()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        loadingLogo?.apply {
            // Centres the logo using its bounds from onSizeChanged. Example: a padded width of 100
            // and a logo 60 wide give an offset of 20 plus the left padding.
            val logoX = paddingLeft + (width - paddingLeft - paddingRight - bounds.width()) / 2
            val logoY = paddingTop + (height - paddingTop - paddingBottom - bounds.height()) / 2

            canvas.save()
            canvas.translate(logoX.toFloat(), logoY.toFloat())
            draw(canvas)
            canvas.restore()
        }

        // Each edge is inset by the full stroke width. The stroke is centred on the path, so this
        // keeps the arc inside the padding with room to spare.
        spinnerRect.apply {
            set(
                paddingLeft + spinnerPaint.strokeWidth,
                paddingTop + spinnerPaint.strokeWidth,
                width - paddingRight - spinnerPaint.strokeWidth,
                height - paddingBottom - spinnerPaint.strokeWidth)
        }

        canvas.drawArc(spinnerRect, spinnerStartAngle, spinnerSweepAngle, false, spinnerPaint)
        // A second arc of the same sweep, turned 180 degrees, draws the opposite half of the
        // pattern.
        canvas.drawArc(spinnerRect, spinnerStartAngle + 180, spinnerSweepAngle, false, spinnerPaint)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        loadingLogo?.apply {
            // Uses the smaller ratio so the logo fits the padded area and keeps its aspect ratio.
            // Example: an area of 100×80 and an intrinsic size of 50×50 give min(2, 1.6) = 1.6, so
            // the logo is 80×80 before logoSizeRatio is applied.
            val scaleFactor = min(
                    (w - paddingLeft - paddingRight).toFloat() / intrinsicWidth,
                    (h - paddingTop - paddingBottom).toFloat() / intrinsicHeight
            )

            val newLogoWidth = logoSizeRatio * intrinsicWidth * scaleFactor
            val newLogoHeight = logoSizeRatio * intrinsicHeight * scaleFactor

            loadingLogo?.setBounds(0, 0, newLogoWidth.toInt(), newLogoHeight.toInt())
        }
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            // The animation pauses whenever the view is not VISIBLE and resumes only if it was
            // paused, so repeated calls do nothing extra.
            View.VISIBLE -> if (spinnerAnimator.isPaused) spinnerAnimator.resume()
            else -> if (!spinnerAnimator.isPaused) spinnerAnimator.pause()
        }
    }
}
