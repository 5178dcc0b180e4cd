/*
 * Draws a circular charging gauge of 101 ticks for 0 to 100 percent, leaving a gap at the bottom.
 * Each tick's colour and length depend on where its percentage falls relative to the current
 * charge and the target. onDraw resets the shared paint, then draws the tick scale, the
 * current-charge line with two blurred shadows cast from fixed light points, and the target label,
 * in that order. Callers set state through updateCharged, updateTarget, updateStyle, setScale,
 * setChargingStatus or startAnimation, and the setters and the animator's frames invalidate to
 * redraw. onLayout must run before drawing so that the centre, a fallback radius and the light
 * angles are known.
 */
package com.dordarex.whisperschina.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.WhispersDecelerateInterpolator
import com.dordarex.whisperschina.service.wvcs.model.ChargingStatus
import androidx.core.graphics.ColorUtils
import unnamed.ColorRes
import unnamed.ErrorHelper
import com.dordarex.whisperschina.R
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.time.Duration.Companion.seconds

class ChargingView : View {
    /**
     * Set while startAnimation's animator runs; further startAnimation calls are ignored until its
     * end or cancel callback clears it.
     */
    private var inAnimating = false
    /**
     * Angles on the gauge's degree scale at which each light point lies as seen from dotPoint,
     * computed in onLayout; the shadows compare the current line's angle with these to choose
     * which side their gradient runs.
     */
    private var lightDegree1: Int = 0
    private var lightDegree2: Int = 0

    /**
     * Created lazily on the first drawTarget that draws a label, and kept apart from paint so the
     * shadows' shader and blur never reach the text.
     */
    private var targetTextPaint: Paint? = null

    /**
     * Gauge radius in pixels before style.scale is applied, taken from the charging_circle_radius
     * attribute, or half the content width when that is zero at layout.
     */
    private var unscaledRadius: Float = 0f

    private var style: ChargingViewStyle = ChargingViewStyle.styleForVehicle

    /**
     * Rotation angle of gauge start, relative to bottom. 0 is at bottom, so this should be positive
     */
    private val angleStart = 43

    /**
     * Current charge in percent; fractional while animating, and truncated with toInt wherever it
     * is matched against tick indices.
     */
    private var chargeCurrent = 50f

    /**
     * Target percent; the tick with this index gets target styling, and a value of 100 hides the
     * label.
     */
    private var chargeTarget = 100

    private var showTarget = true

    /**
     * Number of percent ticks below the current charge over which the tick colour fades from the
     * charged colour to the current-line colour.
     */
    private val gradientLength = 20

    /**
     * Centre of the content area, set in onLayout and used as the centre for ticks and the label.
     */
    private var dotPoint = PointF(0f, 0f)

    private val paint = Paint()

    /**
     * Scratch points that coordinate and shadowPoint write into, so the same objects are reused
     * across draws; lineStartPoint and lineEndPoint are overwritten per tick and then replaced
     * with new objects by drawCurrentLineAndShadow.
     */
    private var targetTextStartPoint = PointF(0f, 0f)

    private var targetTextEndPoint = PointF(0f, 0f)

    private var lineStartPoint = PointF(0f, 0f)

    private var lineEndPoint = PointF(0f, 0f)

    private var shadowStart = PointF(0f, 0f)

    private var shadowEnd = PointF(0f, 0f)

    private var shadowVehiclePoint1 = PointF(0f, 0f)

    private var shadowVehiclePoint2 = PointF(0f, 0f)

    /**
     * Light positions in view pixels, above and left of the view's origin; the two heights below
     * pair with them, and lineHeight is the height of the current line when projecting its
     * shadows.
     */
    private val lightPoint1 = PointF(-150f, -220f)

    private val lightPoint2 = PointF(-150f, -600f)

    private val lightPointHeight1 = 35f

    private val lightPointHeight2 = 25f

    private val lineHeight = 4f

    /**
     * Scaled radius used for all geometry; for example unscaledRadius 200 with style.scale 0.9
     * gives 180.
     */
    private val radius: Float
        get() = unscaledRadius * style.scale

    /**
     * This constructor skips init, so the radius stays zero until onLayout derives it from the
     * width.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    /**
     * Adding 90 makes degree 0 point straight below the centre (y grows downward), and rising
     * degrees move clockwise on screen through the left side to the top at 180. The result is
     * written into point and that same object is returned.
     */
    private fun coordinate(point: PointF, radius: Float, degree: Float, center: PointF): PointF {
        point.x = center.x + cos((degree + 90f) / 180.0 * PI).toFloat() * radius
        point.y = center.y + radius * sin((degree + 90f) / 180.0 * PI).toFloat()
        return point
    }

    /**
     * Maps a percentage onto angleStart to 360 minus angleStart: 0 gives 43, 50 gives 0.5 × 274 +
     * 43 = 180 (straight up), 100 gives 317. Values outside 0 to 100 land in or past the bottom
     * gap.
     */
    private fun degree(charge: Float) = (charge / 100f) * (360 - (angleStart * 2)) + angleStart

    /**
     * The tick at the truncated current charge is skipped; drawCurrentLineAndShadow draws the
     * current line there when the style shows indicators.
     */
    private fun drawCircleScale(canvas: Canvas) {
        for (index in 0..100) {
            if (index == chargeCurrent.toInt()) {
                continue
            }

            // The target tick is drawn twice as thick only when the style shows the current and
            // target indicators.
            if (style.showCurerntAndTargetIndicator && index == chargeTarget) {
                paint.strokeWidth = ScreenUtils.dpTopx(context, 2f)
            } else {
                paint.strokeWidth = ScreenUtils.dpTopx(context, 1f)
            }

            paint.isAntiAlias = true
            // Setting color afterwards replaces this alpha with the colour's own alpha.
            paint.alpha = 255
            paint.color = lineColor(index)

            // Start lies toward the outer radius and end further inward; both write into the
            // shared scratch fields.
            val startPoint = lineStartPosition(lineStartPoint, index)
            val endPoint = lineEndPosition(lineEndPoint, index)
            canvas.drawLine(
                endPoint.x,
                endPoint.y,
                startPoint.x,
                startPoint.y,
                paint
            )
        }
    }

    /**
     * Draws the current-charge line along the radius at degree(chargeCurrent), centred through
     * getPercentPoint rather than dotPoint, then both shadows from the same two ends. It runs
     * after drawCircleScale, so reassigning lineStartPoint and lineEndPoint here leaves the tick
     * loop untouched.
     */
    private fun drawCurrentLineAndShadow(canvas: Canvas) {
        if (!style.showCurerntAndTargetIndicator) return

        lineStartPoint =
            getPercentPoint(
                radius - ScreenUtils.dpTopx(
                    context,
                    style.scaledCurrentLinePadding
                ),
                degree(chargeCurrent)
            )
        lineEndPoint =
            getPercentPoint(
                radius - ScreenUtils.dpTopx(
                    context,
                    style.scaledCurrentLinePadding
                ) - ScreenUtils.dpTopx(
                    context,
                    style.scaledCurrentLineLength
                ),
                degree(
                    chargeCurrent
                )
            )

        paint.strokeWidth = ScreenUtils.dpTopx(
            context = context,
            dp = 2f,
        )

        paint.color = context.getColor(style.currentLineColor)
        canvas.drawLine(
            lineStartPoint.x,
            lineStartPoint.y,
            lineEndPoint.x,
            lineEndPoint.y,
            paint
        )

        // Both shadows leave a shader and blur on the shared paint; onDraw's paint.reset clears
        // them before the next frame's ticks.
        drawShadow1(canvas, lineStartPoint, lineEndPoint)
        drawShadow2(canvas, lineStartPoint, lineEndPoint)
    }

    /**
     * Shadow from lightPoint1: each line end is pushed away from the light with scale = 1 − 4/35 ≈
     * 0.886, so a point 100 px from the light moves to about 113 px. The quadrilateral between the
     * line and the pushed ends is filled with a black_alpha30-to-transparency gradient and blurred
     * by 6.
     */
    private fun drawShadow1(canvas: Canvas, startPoint: PointF, endPoint: PointF) {
        val scale = 1f - (lineHeight / lightPointHeight1)
        val shadowPoint1 = shadowPoint(shadowStart, lightPoint1, startPoint, scale)
        val shadowPoint2 = shadowPoint(shadowEnd, lightPoint1, endPoint, scale)

        val path = Path()
        path.moveTo(startPoint.x, startPoint.y)
        path.lineTo(endPoint.x, endPoint.y)
        path.lineTo(shadowPoint2.x, shadowPoint2.y)
        path.lineTo(shadowPoint1.x, shadowPoint1.y)
        path.close()

        // The gradient starts at the end with the longer offset and runs that length perpendicular
        // to the line; 270 is added when the line's angle is below lightDegree1 and 90 otherwise,
        // picking one of the two sides.
        val distanceStart = sqrt((startPoint.x - shadowPoint1.x).pow(2) + (startPoint.y - shadowPoint1.y).pow(2))
        val distanceEnd = sqrt((endPoint.x - shadowPoint2.x).pow(2) + (endPoint.y - shadowPoint2.y).pow(2))
        val vehicleGradientPoint = if (distanceStart > distanceEnd) startPoint else endPoint
        val degree = degree(chargeCurrent) + if (degree(chargeCurrent) < lightDegree1) 270f else 90f
        val gradientEndPoint = coordinate(shadowVehiclePoint1, max(distanceEnd, distanceStart), degree, vehicleGradientPoint)
        val shadowGradient = LinearGradient(
            vehicleGradientPoint.x, vehicleGradientPoint.y, gradientEndPoint.x, gradientEndPoint.y,
            intArrayOf(context.getColor(ColorRes.black_alpha30), context.getColor(ColorRes.transparency)),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )

        paint.isAntiAlias = true
        paint.shader = shadowGradient
        paint.maskFilter = BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL)

        canvas.drawPath(path, paint)
    }

    /**
     * Same projection as drawShadow1 for lightPoint2, with scale = 1 − 4/25 = 0.84 (100 px from
     * the light becomes about 119 px), a wider blur of 30, and lightDegree2 for the side choice.
     */
    private fun drawShadow2(canvas: Canvas, startPoint: PointF, endPoint: PointF) {
        val scale = 1f - (lineHeight / lightPointHeight2)
        val shadowPoint1 = shadowPoint(shadowStart, lightPoint2, startPoint, scale)
        val shadowPoint2 = shadowPoint(shadowEnd, lightPoint2, endPoint, scale)

        val path = Path()
        path.moveTo(startPoint.x, startPoint.y)
        path.lineTo(endPoint.x, endPoint.y)
        path.lineTo(shadowPoint2.x, shadowPoint2.y)
        path.lineTo(shadowPoint1.x, shadowPoint1.y)
        path.close()

        val distanceStart = sqrt((startPoint.x - shadowPoint1.x).pow(2) + (startPoint.y - shadowPoint1.y).pow(2))
        val distanceEnd = sqrt((endPoint.x - shadowPoint2.x).pow(2) + (endPoint.y - shadowPoint2.y).pow(2))
        val vehicleGradientPoint = if (distanceStart > distanceEnd) startPoint else endPoint

        val degree = degree(chargeCurrent) + if (degree(chargeCurrent) < lightDegree2) 270f else 90f
        val gradientEndPoint = coordinate(shadowVehiclePoint2, max(distanceEnd, distanceStart), degree, vehicleGradientPoint)
        val shadowGradient = LinearGradient(
            vehicleGradientPoint.x, vehicleGradientPoint.y, gradientEndPoint.x, gradientEndPoint.y,
            intArrayOf(context.getColor(ColorRes.black_alpha30), context.getColor(ColorRes.transparency)),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )

        paint.isAntiAlias = true
        paint.maskFilter = BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL)
        paint.shader = shadowGradient

        canvas.drawPath(path, paint)
    }

    /**
     * Similar triangles for a point light: the offset from the light is divided by scale along the
     * same ray, so scale must be non-zero. The result is written into target.
     */
    private fun shadowPoint(target: PointF, lightPoint: PointF, startPoint: PointF, scale: Float): PointF {
        target.x = (startPoint.x - lightPoint.x) / scale  + lightPoint.x
        target.y = (startPoint.y - lightPoint.y) / scale + lightPoint.y

        return target
    }

    /**
     * Skipped when the style hides the target or the target is 100.
     */
    private fun drawTarget(canvas: Canvas) {
        if (!style.showTarget || chargeTarget == 100) {
            return
        }

        if (targetTextPaint == null) {
            targetTextPaint = Paint()
        }

        // place the label a few percent further along the arc than the target tick
        val centeringOffset = 3f

        // Example: target 80 puts the label at degree(83) ≈ 270.4, slightly past its tick at
        // degree(80) ≈ 262.2.
        val degree = degree(chargeTarget + centeringOffset)

        val startLength = radius - ScreenUtils.dpTopx(context, style.scaledTargetLinePadding)

        val startPoint = coordinate(targetTextStartPoint, startLength, degree, dotPoint)

        val endLength = radius - ScreenUtils.dpTopx(context, style.scaledTargetLinePadding) - ScreenUtils.dpTopx(context, style.scaledTargetLineLength)

        val endPoint = coordinate(targetTextEndPoint, endLength, degree, dotPoint)

        // The text baseline sits at the midpoint between the label's inner and outer radii,
        // centred horizontally by Align.CENTER.
        val textStartPoint = PointF((startPoint.x + endPoint.x) / 2, (startPoint.y + endPoint.y) / 2)

        targetTextPaint?.apply {
            textSize = ScreenUtils.dpTopx(context, 14f)
            color = context.getColor(ColorRes.lightGrey)
            textAlign = Paint.Align.CENTER
            canvas.drawText(
                "$chargeTarget%",
                textStartPoint.x,
                textStartPoint.y,
                this,
            )
        }
    }

    /**
     * Same angle maths as coordinate, but returns a new point centred on half the measured width
     * and height, ignoring padding.
     */
    private fun getPercentPoint(radius: Float, degree: Float): PointF {
        val point = PointF()
        val x: Float = cos((degree + 90f) / 180.0 * PI).toFloat() * radius
        val y: Float = radius * sin((degree + 90f) / 180.0 * PI).toFloat()

        point.x = measuredWidth / 2f + x
        point.y = measuredHeight / 2f + y

        return point
    }

    /**
     * The radius defaults to 0 so onLayout can fall back to the content width; the typed array is
     * recycled once read.
     */
    private fun init(attrs: AttributeSet) {
        val chargingVehicleImageViewTypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ChargingView,
        )
        unscaledRadius = chargingVehicleImageViewTypedArray.getDimensionPixelSize(
            R.styleable.ChargingView_charging_circle_radius,
            0,
        ).toFloat()
        chargingVehicleImageViewTypedArray.recycle()
    }

    /**
     * Ranges are checked in this order, so the target wins over the others. With chargeCurrent 50
     * and target 80: 0 to 30 use the charged colour; 31 to 49 blend toward the current-line
     * colour; 50 to 79 use the between-current-and-target colour; 80 uses the target colour; 81 to
     * 100 use the between-target-and-completed colour.
     */
    private fun lineColor(currentIndex: Int): Int {
        return if (currentIndex == chargeTarget) {
            if (style.showCurerntAndTargetIndicator) {
                context.getColor(style.targetLineColor)
            } else {
                context.getColor(style.betweenCurrentAndTargetLineColor)
            }
        } else if (currentIndex >= 0 && currentIndex <= chargeCurrent.toInt() - gradientLength) {
            context.getColor(style.chargedLineColor)
        } else if (currentIndex < chargeCurrent.toInt() && chargeCurrent.toInt() - gradientLength <= currentIndex) {
            // The fraction uses the fractional chargeCurrent, so the fade shifts smoothly while
            // animating. With current 50, index 40 gives 1 − 10/20 = 0.5 and index 45 gives 0.75.
            ColorUtils.blendARGB(
                context.getColor(style.chargedLineColor),
                context.getColor(style.currentLineColor),
                1f - ((chargeCurrent - currentIndex) / gradientLength)
            )
        } else if (currentIndex < chargeTarget && chargeCurrent.toInt() <= currentIndex) {
            context.getColor(style.betweenCurrentAndTargetLineColor)
        } else {
            context.getColor(style.betweenTargetAndCompletedLineColor)
        }
    }

    /**
     * Inner end of a tick: radius minus that range's padding and length. The charged branch covers
     * every index below the truncated current, including the blend zone, so those ticks keep the
     * charged geometry while their colour fades. At the target index the geometry follows the
     * indicator flag, as the colour does.
     */
    private fun lineEndPosition(point: PointF, currentIndex: Int): PointF {
        val degree = degree(currentIndex.toFloat())

        if (currentIndex == chargeTarget) {
            if (style.showCurerntAndTargetIndicator) {
                return coordinate(
                    point = point,
                    radius = radius - ScreenUtils.dpTopx(context, style.scaledTargetLinePadding) - ScreenUtils.dpTopx(context, style.scaledTargetLineLength),
                    degree = degree,
                    center = dotPoint,
                )
            } else {
                return coordinate(
                    point = point,
                    radius = radius - ScreenUtils.dpTopx(context, style.scaledBetweenCurrentAndTargetLinePadding) - ScreenUtils.dpTopx(
                        context,
                        style.scaledBetweenCurrentAndTargetLineLength
                    ),
                    degree = degree,
                    center = dotPoint,
                )
            }
        } else if (currentIndex >= 0 && currentIndex < chargeCurrent.toInt()) {
            return coordinate(
                point = point,
                radius = radius - ScreenUtils.dpTopx(context, style.scaledChargedLinePadding) - ScreenUtils.dpTopx(context, style.scaledChargedLineLength),
                degree = degree,
                center = dotPoint,
            )
        } else if (currentIndex < chargeTarget && chargeCurrent.toInt() <= currentIndex) {
            return coordinate(
                point = point,
                radius = radius - ScreenUtils.dpTopx(context, style.scaledBetweenCurrentAndTargetLinePadding) - ScreenUtils.dpTopx(context, style.scaledBetweenCurrentAndTargetLineLength),
                degree = degree,
                center = dotPoint,
            )
        } else {
            return coordinate(
                point = point,
                radius = radius - ScreenUtils.dpTopx(context, style.scaledBetweenTargetAndCompletedLinePadding) - ScreenUtils.dpTopx(context, style.scaledBetweenTargetAndCompletedLineLength),
                degree = degree,
                center = dotPoint,
            )
        }
    }

    /**
     * Outer end of a tick: radius minus the same range's padding, so each tick is exactly that
     * range's length long.
     */
    private fun lineStartPosition(point: PointF, currentIndex: Int): PointF {
        val degree = degree(currentIndex.toFloat())

        if (currentIndex == chargeTarget) {
            if (style.showCurerntAndTargetIndicator) {
                return coordinate(
                    point = point,
                    radius = radius - ScreenUtils.dpTopx(context, style.scaledTargetLinePadding),
                    degree = degree,
                    center = dotPoint,
                )
            } else {
                return coordinate(
                    point = point,
                    radius = radius - ScreenUtils.dpTopx(context, style.scaledBetweenCurrentAndTargetLinePadding),
                    degree = degree,
                    center = dotPoint,
                )
            }
        } else if (currentIndex >= 0 && currentIndex < chargeCurrent.toInt()) {
            return coordinate(
                point = point,
                radius = radius - ScreenUtils.dpTopx(context, style.scaledChargedLinePadding),
                degree = degree,
                center = dotPoint,
            )
        } else if (currentIndex < chargeTarget && chargeCurrent.toInt() <= currentIndex) {
            return coordinate(
                point = point,
                radius = radius - ScreenUtils.dpTopx(context, style.scaledBetweenCurrentAndTargetLinePadding),
                degree = degree,
                center = dotPoint,
            )
        } else {
            return coordinate(
                point = point,
                radius = radius - ScreenUtils.dpTopx(context, style.scaledBetweenTargetAndCompletedLinePadding),
                degree = degree,
                center = dotPoint,
            )
        }
    }

    /**
     * Animates chargeCurrent from start to target percent over duration milliseconds (1000 by
     * default), redrawing on each frame. Calls made while an animation runs are dropped rather
     * than queued.
     */
    fun startAnimation(start: Int = 0, target: Int, duration: Long = 1.seconds.inWholeMilliseconds) {
        if (inAnimating) return
        val animation = ValueAnimator.ofFloat(start.toFloat(), target.toFloat())
        animation.duration = duration
        animation.interpolator = WhispersDecelerateInterpolator()
        animation.addUpdateListener {
            chargeCurrent = it.animatedValue as Float
            invalidate()
        }
        inAnimating = true
        animation.start()
        // Only the end and cancel callbacks act, and each clears inAnimating so a later call can
        // start again.
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                inAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                inAnimating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * The reset clears the shader and blur left by the previous frame's shadows, and the ticks are
     * drawn first so the current line and its shadows paint over them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.reset()
        drawCircleScale(canvas)
        drawCurrentLineAndShadow(canvas)
        drawTarget(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Centre for ticks, the current-line shadows' gradient angle and the label: the middle
        // of the content area.
        dotPoint.x = paddingLeft + (measuredWidth - paddingStart - paddingEnd) / 2F
        dotPoint.y = paddingTop + (measuredHeight - paddingTop - paddingBottom) / 2F

        // A radius is filled in only when none came from attributes or an earlier layout; once
        // set, later layouts keep it even if the width changes.
        if (unscaledRadius == 0f) {
            unscaledRadius = (measuredWidth - paddingStart - paddingEnd) / 2F
        }

        // Angle of each light as seen from the centre, shifted into the gauge's degree scale. With
        // dotPoint at (200, 200), light 1 is 350 px left and 420 px up at a distance of about
        // 546.7, asin(0.768) ≈ 50.2°, so lightDegree1 = 50 + 90 = 140. Light 2 gives asin(800 /
        // 873.2) ≈ 66.4°, so lightDegree2 = 156.
        val distance1 = sqrt((dotPoint.x - lightPoint1.x).pow(2) + (dotPoint.y - lightPoint1.y).pow(2))
        val degree1 = asin((dotPoint.y - lightPoint1.y).toDouble() / distance1)
        lightDegree1 = Math.toDegrees(degree1).toInt() + 90

        val distance2 = sqrt((dotPoint.x - lightPoint2.x).pow(2) + (dotPoint.y - lightPoint2.y).pow(2))
        val degree2 = asin((dotPoint.y - lightPoint2.y).toDouble() / distance2)
        lightDegree2 = Math.toDegrees(degree2).toInt() + 90
    }

    /**
     * Sets the current-line colour on the style object this view holds, so any other holder of the
     * same object sees the change. Unexpected statuses are reported through ErrorHelper and return
     * without a redraw.
     */
    fun setChargingStatus(status: ChargingStatus) {
        when (status) {
            ChargingStatus.UNPLUGGED,
            ChargingStatus.CHARGING_COMPLETED, -> {
                style.currentLineColor = ColorRes.white
            }
            ChargingStatus.PLUGGED_IN,
            ChargingStatus.CHARGING, -> {
                style.currentLineColor = ColorRes.vehicle_charging_pointer
            }
            ChargingStatus.CHARGING_INTERRUPTED, -> {
                style.currentLineColor = ColorRes.warning
            }
            else -> {
                ErrorHelper.onUnexpectedBranch()
                return
            }
        }
        invalidate()
    }

    /**
     * Changes scale on the held style object, which every distance derived from the radius getter
     * picks up on the next draw.
     */
    fun setScale(scale: Float) {
        style.scale = scale
        invalidate()
    }

    /**
     * Sets the charge directly; a running animation overwrites it on its next frame.
     */
    fun updateCharged(charge: Float) {
        chargeCurrent = charge
        invalidate()
    }

    /**
     * Replaces the whole style object, so colour or scale changes made earlier through
     * setChargingStatus or setScale do not carry over.
     */
    fun updateStyle(style: ChargingViewStyle) {
        this.style = style
        invalidate()
    }

    /**
     * A value outside 0 to 100 matches no tick, so no tick gets target styling, though a label is
     * still drawn unless the value is 100.
     */
    fun updateTarget(charge: Int) {
        chargeTarget = charge
        invalidate()
    }
}
