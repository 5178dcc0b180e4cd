/*
 * Fades the edges of its children by erasing them with gradient-filled rectangles. Each child is
 * drawn into an offscreen layer. For each selected edge, a rectangle painted in DST_OUT mode
 * removes child pixels in proportion to the gradient's alpha, and the layer is then composited
 * back. The edges come from the edge_position bit flags, with 0 meaning all four. The fade depth
 * and each edge's start and end colors come from attributes. All four shaders run from the top
 * downward over drawSize, and the canvas is rotated so that the same top-edge rectangle lands on
 * the bottom, left or right edge.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.R

class EdgeTransparentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mPaint: Paint? = null
    /**
     * Depth of the fade in pixels, taken from edge_width, or 20dp by default.
     */
    private var drawSize: Float = 0f

    //渐隐位置
    private var position: Int = 0

    private var topStartColor: Int = 0
    private var topEndColor: Int = 0
    private var bottomStartColor: Int = 0
    private var bottomEndColor: Int = 0
    private var leftStartColor: Int = 0
    private var leftEndColor: Int = 0
    private var rightStartColor: Int = 0
    private var rightEndColor: Int = 0

    /**
     * Bit flags tested against position; for example, position 5 (1 or 4) fades only the top and
     * left edges.
     */
    private val topMask = 1
    private val bottomMask = 1 shl 1
    private val leftMask = 1 shl 2
    private val rightMask = 1 shl 3

    private var topGradient: LinearGradient? = null
    private var bottomGradient: LinearGradient? = null
    private var leftGradient: LinearGradient? = null
    private var rightGradient: LinearGradient? = null

    private var mWidth: Int = 0
    private var mHeight: Int = 0

    //默认起点颜色
    private val defaultStartColor = Color.WHITE

    //默认终点颜色
    private var defaultEndColor = 0
    /**
     * Used only by the shader that initShader puts on mPaint; drawChild replaces that shader with
     * an edge shader before each rectangle.
     */
    private val mGradientColors = intArrayOf(
        defaultStartColor,
        defaultEndColor
    )

    //渐变的分步，值的范围为0~1，长度等于mGradientColors的长度
    private val mGradientPosition = floatArrayOf(0f, 1f)

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        // DST_OUT keeps the destination only where the source is transparent. The opaque white
        // default start therefore erases the child fully at the edge, and the transparent default
        // end of 0 leaves it untouched at drawSize.
        mPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        context.obtainStyledAttributes(attrs, R.styleable.EdgeTransparentView).run {
            position = getInt(R.styleable.EdgeTransparentView_edge_position, 0)
            drawSize = getDimension(
                R.styleable.EdgeTransparentView_edge_width,
                ScreenUtils.dp2px(context, 20f).toFloat()
            )

            topStartColor =
                getColor(R.styleable.EdgeTransparentView_edge_topStartColor, defaultStartColor)
            topEndColor =
                getColor(R.styleable.EdgeTransparentView_edge_topEndColor, defaultEndColor)
            bottomStartColor =
                getColor(R.styleable.EdgeTransparentView_edge_bottomStartColor, defaultStartColor)
            bottomEndColor =
                getColor(R.styleable.EdgeTransparentView_edge_bottomEndColor, defaultEndColor)
            leftStartColor =
                getColor(R.styleable.EdgeTransparentView_edge_leftStartColor, defaultStartColor)
            leftEndColor =
                getColor(R.styleable.EdgeTransparentView_edge_leftEndColor, defaultEndColor)
            rightStartColor =
                getColor(R.styleable.EdgeTransparentView_edge_rightStartColor, defaultStartColor)
            rightEndColor =
                getColor(R.styleable.EdgeTransparentView_edge_rightEndColor, defaultEndColor)
            recycle()
        }
    }

    //初始化四个方向渐变Shader
    private fun initShader() {
        // Each gradient runs from y 0 to drawSize and clamps beyond it, so the end color applies
        // past drawSize.
        topGradient = LinearGradient(
            0f,
            0f,
            0f,
            drawSize,
            intArrayOf(
                topStartColor,
                topEndColor
            ),
            mGradientPosition,
            Shader.TileMode.CLAMP
        )
        bottomGradient = LinearGradient(
            0f,
            0f,
            0f,
            drawSize,
            intArrayOf(
                bottomStartColor,
                bottomEndColor
            ),
            mGradientPosition,
            Shader.TileMode.CLAMP
        )

        leftGradient = LinearGradient(
            0f,
            0f,
            0f,
            drawSize,
            intArrayOf(
                leftStartColor,
                leftEndColor
            ),
            mGradientPosition,
            Shader.TileMode.CLAMP
        )
        rightGradient = LinearGradient(
            0f,
            0f,
            0f,
            drawSize,
            intArrayOf(
                rightStartColor,
                rightEndColor
            ),
            mGradientPosition,
            Shader.TileMode.CLAMP
        )
        mPaint?.shader = LinearGradient(
            0f,
            0f,
            0f,
            drawSize,
            mGradientColors,
            mGradientPosition,
            Shader.TileMode.CLAMP
        )//给画笔设置渐变Shader
    }

    public override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // The offscreen layer confines DST_OUT erasing to this child's pixels rather than whatever
        // was drawn beneath the view.
        val count = canvas.saveLayer(
            0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG
        )
        val b = super.drawChild(canvas, child, drawingTime)

        val paint = mPaint ?: return false
        //渐隐上边
        if (position == 0 || (position and topMask != 0)) {
            paint.shader = topGradient
            canvas.drawRect(0f, -1f, mWidth.toFloat(), drawSize, paint)
        }

        //渐隐下边
        if (position == 0 || (position and bottomMask != 0)) {
            paint.shader = bottomGradient
            val restoreCount = canvas.save()
            // A 180-degree turn about the center maps local y 0 to the bottom edge, so the
            // gradient starts there and fades upward.
            canvas.rotate(180f, (mWidth / 2).toFloat(), (mHeight / 2).toFloat())
            canvas.drawRect(0f, -1f, mWidth.toFloat(), drawSize, paint)
            canvas.restoreToCount(restoreCount)
        }

        //计算 左右边绘制矩形 超出View长度，由于旋转原因需要
        val diffWidth = (mHeight - mWidth) / 2

        //渐隐左边
        if (position == 0 || (position and leftMask != 0)) {
            paint.shader = leftGradient
            val restoreCount = canvas.save()
            // Turning 270 degrees about the center and shifting by diffWidth along y puts local y
            // 0 on the left edge and local x across the full height. For a 100 by 300 view,
            // diffWidth is 100 and the rectangle spans x -100 to 200, which is 300 pixels,
            // matching the height.
            canvas.rotate(270f, (mWidth / 2).toFloat(), (mHeight / 2).toFloat())
            canvas.translate(0f, diffWidth.toFloat())
            canvas.drawRect(
                (0 - diffWidth).toFloat(),
                -1f,
                (mWidth + diffWidth).toFloat(),
                drawSize,
                paint
            )
            canvas.restoreToCount(restoreCount)
        }

        //渐隐右边
        if (position == 0 || (position and (rightMask) != 0)) {
            paint.shader = rightGradient
            val restoreCount = canvas.save()
            // The 90-degree turn with the same shift places local y 0 on the right edge instead.
            canvas.rotate(90f, (mWidth / 2).toFloat(), (mHeight / 2).toFloat())
            canvas.translate(0f, diffWidth.toFloat())
            canvas.drawRect(
                (0 - diffWidth).toFloat(),
                -1f,
                (mWidth + diffWidth).toFloat(),
                drawSize,
                paint
            )
            canvas.restoreToCount(restoreCount)
        }

        // Compositing the layer back applies the erased edges on screen; the child's own drawChild
        // result is what gets returned.
        canvas.restoreToCount(count)

        return b
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shaders depend only on drawSize and the colors, so rebuilding them here does not
        // need the new size. mWidth and mHeight, set next, give drawChild its rectangle widths and
        // rotation centers.
        initShader()
        mWidth = width
        mHeight = height
    }

}
