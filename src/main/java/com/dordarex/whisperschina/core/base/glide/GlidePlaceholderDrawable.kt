/*
 * Draws a logo bitmap as an image placeholder. Construction decodes the resource and reads the
 * type code to choose a size in dp, a position and whether to tint the background. Each draw
 * rewrites the canvas matrix so the bitmap lands at that position inside the drawable's bounds.
 * Because the size comes from dp, it follows screen density and not the bounds.
 */
package com.dordarex.whisperschina.core.base.glide

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils

class GlidePlaceholderDrawable(private val context: Context, private val res: Resources?, private var resource: Int, private var placeType: PlaceholderType = PlaceholderType.TypeCenterMin) : Drawable() {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mResource: Bitmap? = null
    private val mMatrixValues = FloatArray(9)

    private var mWidth = 0
    private var mHeight = 0
    private var positionType = 0

    /**
     * This is the enum's integer code, which init splits into a position and a shadow flag.
     */
    private val type: Int get() = placeType.value

    private var showShadow = true

    init {
        init()
    }

    override fun draw(canvas: Canvas) {
        val localMatrix = canvas.matrix

        // Center horizontally in the bounds, then place vertically according to the position type
        localMatrix.getValues(mMatrixValues)
        // Matrix entries 0, 2, 4 and 5 are scale x, translate x, scale y and translate y. The
        // local translation is the wanted offset minus the canvas's own translation, divided by
        // its scale. For example, a bounds width of 300, an mWidth of 150 and an identity canvas
        // give 75.
        mMatrixValues[2] = ((bounds.width() - mWidth) / 2 - mMatrixValues[2]) / mMatrixValues[0]
        when (positionType) {
            TypeCenterMin, TypeCenterMax -> {
                mMatrixValues[5] = ((bounds.height() - mHeight) / 2 - mMatrixValues[5]) / mMatrixValues[4]
            }
            TypeDownMax -> {
                mMatrixValues[5] = ((bounds.height() - mHeight) * MarginTopRateForTypeDownMax - mMatrixValues[5]) / mMatrixValues[4]
            }
            TypeCenterMin_32 -> {
                mMatrixValues[5] = ((bounds.height() - mHeight) / 2 - mMatrixValues[5]) / mMatrixValues[4]
                // This stores the ratio of bitmap size to target size. After the inversion below,
                // the bitmap is stretched to mWidth by mHeight instead of being drawn at its own
                // pixel size.
                mResource?.let {
                    mMatrixValues[0] = it.width.toFloat() / mWidth
                    mMatrixValues[4] = it.height.toFloat() / mHeight
                }
            }
            else -> {
                // This covers both up types, which put the top edge at 35% of the free height, for
                // example (300 − 150) × 0.35 = 52.5.
                mMatrixValues[5] = ((bounds.height() - mHeight) * MarginTopRate - mMatrixValues[5]) / mMatrixValues[4]
            }
        }
        // drawBitmap joins this matrix to the canvas matrix. The inverted scales cancel the canvas
        // scale, so the bitmap lands exactly at the computed offsets.
        mMatrixValues[0] = 1 / mMatrixValues[0]
        mMatrixValues[4] = 1 / mMatrixValues[4]
        localMatrix.setValues(mMatrixValues)
        if (showShadow) {
            // Alpha 13 of 255 lays a faint white wash over the whole clip, drawn before the logo.
            canvas.drawARGB(13, 255, 255, 255)
        }
        mResource?.let {
            canvas.drawBitmap(it, localMatrix, mPaint)
        }
    }

    override fun getMinimumHeight(): Int = mHeight

    override fun getMinimumWidth(): Int = mWidth

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    fun init() {
        mResource = BitmapFactory.decodeResource(res, resource)
        // The last digit of the type selects the position; types above 10 are drawn without the shadow
        positionType = type % ShadowBaseLine
        when (positionType) {
            TypeCenterMax, TypeUpMax -> {
                mWidth = ScreenUtils.dp2px(context, BigWidth)
                mHeight = mWidth
            }
            TypeCenterMin_32 -> {
                mWidth = ScreenUtils.dp2px(context, SmallWidth_32)
                mHeight = mWidth
            }
            else -> {
                mWidth = ScreenUtils.dp2px(context, SmallWidth)
                mHeight = mWidth
            }
        }
        // Only codes above 10 drop the wash. Code 11 keeps position 1, the large centred layout.
        if (type > ShadowBaseLine) {
            showShadow = false
        }
    }

    companion object {
        const val SmallWidth_32 = 32f

        const val SmallWidth = 50f

        const val BigWidth = 58f

        const val MarginTopRate = 0.35f

        const val MarginTopRateForTypeDownMax = 0.70f

        private const val ShadowBaseLine = 10

        const val TypeCenterMax = 1

        const val TypeCenterMin = 0

        const val TypeUpMin = 2

        const val TypeUpMax = 3

        const val TypeDownMax = 4

        const val TypeCenterMaxWithoutShadow = 11
        const val TypeCenterMin_32 = 5
    }
}
