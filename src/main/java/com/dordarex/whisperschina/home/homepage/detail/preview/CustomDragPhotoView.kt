/*
 * Extends PhotoView so that, at its resting zoom, a downward drag dismisses the image. During the
 * drag the image moves, shrinks and fades a gradient backdrop. On release it either springs back
 * or animates toward a recorded screen position. dispatchTouchEvent decides for each event whether
 * the drag is handled here or by PhotoView's zoom, pan and horizontal swipe handling. onDraw
 * paints the backdrop at mAlpha, then applies mTranslateX/Y and mScale before PhotoView draws.
 * Progress and outcome go out through dragListener, and taps and flings are reported as viewTap.
 */
package com.dordarex.whisperschina.home.homepage.detail.preview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.luck.picture.lib.photoview.PhotoView
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import unnamed.ColorRes
import com.luck.picture.lib.photoview.OnSingleFlingListener
import kotlin.math.abs

class CustomDragPhotoView: PhotoView{
    /**
     * Every call on it is null-safe, so leaving it null only drops the callbacks.
     */
    var dragListener: ImagePreviewDragListener? = null
    constructor(context: Context): super(context)
    constructor(context: Context, attr: AttributeSet): super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int): super(context, attr, defStyle)

    /**
     * Down coordinates; onActionMove takes translation as current position minus these.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * View size from onSizeChanged, used for the backdrop rect and the scale pivot.
     */
    private var mHeight = 0
    /**
     * Drag offset applied to the canvas in onDraw; during moves the Y offset is clamped to zero or
     * more.
     */
    private var mTranslateX = 0f
    private var mTranslateY = 0f
    private var mWidth = 0
    private var mPaint = Paint()
    /**
     * Resting zoom. Dragging works only while PhotoView's scale equals it exactly, and double tap
     * toggles between it and three times it.
     */
    private var defaultScale = 1f
    /**
     * Extra scale applied in onDraw on top of PhotoView's matrix, kept between mMinScale and
     * defaultScale during moves.
     */
    private var mScale = 1f
    private var mMinScale = 0.5f
    /**
     * Backdrop alpha from 0 to 255, derived from mScale while dragging.
     */
    private var mAlpha = 255
    /**
     * Drag distance in pixels that maps to full shrink; releasing below it exits. Example: 100 px
     * gives percent 0.5, so mScale 0.5 and alpha 127.
     */
    private var maxTranslateY: Int = 200
    /**
     * Set once a move gives a non-zero vertical offset; ACTION_UP then runs onActionUp and is not
     * forwarded.
     */
    private var isTouchEvent = false
    /**
     * True from dragStart until the drag ends, so dragStart fires once per drag.
     */
    private var isDragging = false
    /**
     * Reset on each down and cleared once a vertical drag begins, so later sideways moves keep
     * dragging instead of reaching PhotoView.
     */
    private var isSlideHorizontal = true

    /**
     * Exit target from setImagePosition; exitAnimation needs both centre values.
     */
    var imageCenterXInScreen: Int? = null
    var imageCenterYInScreen: Int? = null
    var imageOriginWidth: Int? = null

    private val animationDuration = 300L
    private var isAnimate = false
    private val vc = ViewConfiguration.get(context)
    /**
     * Registers the double-tap and fling listeners and builds the backdrop shader. Flings are
     * reported as viewTap.
     */
    fun init() {
        setOnDoubleTapListener(doubleTapListener)
        setOnSingleFlingListener(object : OnSingleFlingListener {
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                dragListener?.viewTap()
                return false
            }
        })
        // 创建渐变背景
        val gradient: Shader =
            LinearGradient(
                0f,
                0f,
                0f,
                ScreenUtils.getScreenH(context).toFloat(),
                intArrayOf(context.getColor(ColorRes.profile_title_back), context.getColor(ColorRes.black)),
                floatArrayOf(0.0f, 1.0f),
                Shader.TileMode.CLAMP
            )

        // The gradient runs from profile_title_back at the top to black at screen height, clamped
        // beyond that.
        mPaint.isAntiAlias = true
        mPaint.setShader(gradient)
    }

    /**
     * The backdrop is drawn before the translate and scale, so it stays full-view while only the
     * image moves.
     */
    override fun onDraw(canvas: Canvas) {
        mPaint.alpha = mAlpha
        canvas.drawRect(
            0f,
            0f,
            mWidth.toFloat(),
            mHeight.toFloat(),
            mPaint
        )
        canvas.translate(mTranslateX, mTranslateY)
        // Pivoting on the view centre shrinks the image around its dragged position.
        canvas.scale(mScale, mScale, (mWidth / 2).toFloat(), (mHeight / 2).toFloat())
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }

    /**
     * Stores the resting zoom only; PhotoView's current scale is not changed here.
     */
    fun setDefaultScale(scale: Float) {
        defaultScale = scale
    }

    /**
     * A null displayRect counts as at the top. A top edge at or below the view top means a
     * downward drag can dismiss instead of panning.
     */
    private fun displayRectIsFromTop(): Boolean {
        val rect = displayRect
        if (rect == null) {
            return true
        }
        return rect.top >= 0
    }

    private val doubleTapListener =
        object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                dragListener?.viewTap()
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                try {
                    // PhotoView's current zoom, not the drag scale mScale.
                    val scale = scale
                    val x = e.x
                    val y = e.y
                    // An ArrayIndexOutOfBoundsException is swallowed, and the tap ends with no
                    // zoom change.
                    try {
                        if (scale > defaultScale) {
                            setScale(defaultScale, x, y, true)
                        } else {
                            setScale(defaultScale * 3, x, y, true)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                }
                return false
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return false
            }
        }

    // runs after all fields above, including the double tap listener, are set
    init {
        init()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Any other zoom sends every event straight to PhotoView for zooming and panning.
        if (scale == defaultScale) {
            when (event.action) {
                MotionEvent.ACTION_CANCEL -> {
                    onActionCancel()
                }
                MotionEvent.ACTION_UP -> {
                    // After a drag this up is consumed without reaching PhotoView, and onActionUp
                    // runs only for a single pointer.
                    if (isTouchEvent) {
                        if (event.pointerCount == 1) {
                            onActionUp()
                        }
                        isTouchEvent = false
                        return false
                    } else {
                        // An up with no drag resets the state and is still forwarded.
                        onActionCancel()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // A sideways offset with no vertical drag restores mScale and leaves the event
                    // to PhotoView.
                    if (mTranslateY == 0f && mTranslateX != 0f && !isTouchEvent) {
                        mScale = defaultScale
                        return super.dispatchTouchEvent(event)
                    }
                    // The image is scrolled above the view top, so the move pans the content
                    // instead.
                    if (!displayRectIsFromTop()) {
                        return super.dispatchTouchEvent(event)
                    }
                    val endX = event.x.toInt()
                    val endY = event.y.toInt()
                    val disX: Float = abs(endX - mDownX)
                    val disY: Float = abs(endY - mDownY)
                    // Moves within touch slop are swallowed without forwarding.
                    if (disX < vc.scaledTouchSlop && disY < vc.scaledTouchSlop) {
                        return false
                    }
                    // Horizontal bias: disX 20 and disY 35 give 40 > 35, so PhotoView gets the
                    // move. This applies only before a vertical drag has begun.
                    if (disX * 2.0f > disY && isSlideHorizontal) {
                        return super.dispatchTouchEvent(event)
                    }
                    if (mTranslateY >= 0 && event.pointerCount == 1) {
                        // 表示没有缩放
                        isSlideHorizontal = false
                        onActionMove(event)
                        return true
                    } else if (mTranslateY >= 0 && mScale < defaultScale * 0.95) {
                        return true
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    isSlideHorizontal = true
                    onActionDown(event)
                }
                else -> {
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun onActionDown(event: MotionEvent) {
        mDownX = event.x
        mDownY = event.y
    }

    /**
     * Past maxTranslateY the view exits; otherwise it animates back, resets the flags and reports
     * dragCancel.
     */
    private fun onActionUp() {
        if (mTranslateY > maxTranslateY) {
            exitAnimation()
        } else {
            performAnimation()
            isDragging = false
            isTouchEvent = false
            dragListener?.dragCancel()
        }
    }

    /**
     * Four separate animators share one duration. Only the scale animator invalidates, and those
     * redraws also show the other three values.
     */
    private fun performAnimation() {
        getScaleAnimation().start()
        getTranslateXAnimation().start()
        getTranslateYAnimation().start()
        getAlphaAnimation().start()
    }

    private fun onActionCancel() {
        // Snaps translation, scale and alpha back with no animation.
        mTranslateY = 0f
        mTranslateX = 0f
        mScale = defaultScale
        mAlpha = 255
        invalidate()
        // Unlike the animated path, this runs for any cancel or untracked up.
        dragListener?.dragCancel()
        isTouchEvent = false
        isDragging = false
    }

    private fun onActionMove(event: MotionEvent) {
        val endY = event.y
        // Upward drags are clamped to zero, so only downward movement shrinks the image.
        mTranslateX = event.x - mDownX
        mTranslateY = endY - mDownY
        if (mTranslateY < 0) {
            mTranslateY = 0f
        }
        val percent = mTranslateY / maxTranslateY

        // compute the scale
        if (mMinScale <= mScale && mScale <= 1f) {
            mScale = 1 - percent
            mAlpha = (255 * mScale).toInt()
            if (mAlpha > 255) {
                mAlpha = 255
            } else if (mAlpha < 0) {
                mAlpha = 0
            }
        }
        if (mScale < mMinScale) {
            mScale = mMinScale
        } else if (mScale > defaultScale) {
            mScale = defaultScale
        }
        // Moves of 10 px or less before the start call go to dragging instead.
        if (!isDragging && mTranslateY > 10f) {
            isDragging = true
            dragListener?.dragStart()
        } else {
            dragListener?.dragging()
        }
        if (mTranslateY != 0f) {
            isTouchEvent = true
        }
        invalidate()
    }

    private fun getAlphaAnimation(): ValueAnimator {
        // Has no invalidate of its own; it relies on the scale animator's redraws.
        val animator = ValueAnimator.ofInt(mAlpha, 255)
        animator.duration = animationDuration
        animator.addUpdateListener { animation ->
            mAlpha = animation.getAnimatedValue() as Int
        }
        return animator
    }

    private fun getScaleAnimation(): ValueAnimator {
        // Flags isAnimate while running and removes its listeners when it ends.
        val animator = ValueAnimator.ofFloat(mScale, defaultScale)
        animator.duration = animationDuration
        animator.addUpdateListener { animation ->
            mScale = animation.getAnimatedValue() as Float
            invalidate()
        }
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    isAnimate = true
                }

                override fun onAnimationEnd(animator: Animator) {
                    isAnimate = false
                    animator.removeAllListeners()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            }
        )
        return animator
    }

    private fun getTranslateXAnimation(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(mTranslateX, 0f)
        animator.duration = animationDuration
        animator.addUpdateListener { animation ->
            mTranslateX = animation.getAnimatedValue() as Float
        }
        return animator
    }

    private fun getTranslateYAnimation(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(mTranslateY, 0f)
        animator.duration = animationDuration
        animator.addUpdateListener { animation ->
            mTranslateY = animation.getAnimatedValue() as Float
        }
        return animator
    }

    private fun exitAnimation() {
        if (imageCenterXInScreen != null && imageCenterYInScreen != null) {
            // Target Y puts the view centre on the image centre. Example: height 2000 and centerY
            // 600 give -400.
            val centerPointY = imageCenterYInScreen ?: 0

            // 将X位移恢复到 0
            val transXAnimator = ValueAnimator.ofFloat(mTranslateX, 0f)
            transXAnimator.duration = animationDuration
            transXAnimator.addUpdateListener { animation ->
                mTranslateX = animation.getAnimatedValue() as Float
            }

            // move vertically towards the image center relative to the view center
            val transYAnimator =
                ValueAnimator.ofFloat(
                    mTranslateY,
                    centerPointY - height / 2f
                )
            transYAnimator.duration = animationDuration
            transYAnimator.addUpdateListener { animation ->
                mTranslateY = animation.getAnimatedValue() as Float
            }

            // scale down to the original image width relative to the view width
            val target =
                if (imageOriginWidth != null) (imageOriginWidth!!.toFloat() / width) else 0.0f
            val scaleAnimator = ValueAnimator.ofFloat(mScale, target)
            scaleAnimator.duration = animationDuration
            scaleAnimator.addUpdateListener { animation ->
                mScale = animation.getAnimatedValue() as Float
                invalidate()
            }
            scaleAnimator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        isAnimate = true
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        isAnimate = false
                        animator.removeAllListeners()
                        // dragExit arrives only after the scale animation ends.
                        dragListener?.dragExit()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                }
            )
            // The backdrop fades fully out during the exit.
            val alphaAnimator = ValueAnimator.ofInt(mAlpha, 0)
            alphaAnimator.duration = animationDuration
            alphaAnimator.addUpdateListener { animation ->
                mAlpha = animation.getAnimatedValue() as Int
            }
            scaleAnimator.start()
            transXAnimator.start()
            transYAnimator.start()
            alphaAnimator.start()
        } else {
            // Without centre values, exit is reported at once with no animation.
            dragListener?.dragExit()
        }
    }

    /**
     * @param centerX          图片中心的X坐标
     * @param centerY          图片中心的Y坐标
     * @param imageOriginWidth 图片原始宽度
     */
    fun setImagePosition(centerX: Int, centerY: Int, imageOriginWidth: Int) {
        // These are read only when a release past maxTranslateY runs exitAnimation.
        this.imageCenterXInScreen = centerX
        this.imageCenterYInScreen = centerY
        this.imageOriginWidth = imageOriginWidth
    }
}
