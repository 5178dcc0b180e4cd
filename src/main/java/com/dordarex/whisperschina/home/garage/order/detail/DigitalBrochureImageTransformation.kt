/*
 * A Glide transformation that scales the source bitmap to the output height, keeping its aspect
 * ratio. It places the image horizontally by centring it and then shifting it by xOffset times its
 * scaled width. The result is drawn onto a bitmap of the output size taken from Glide's pool. The
 * cache key mixes in the offset, so images with different offsets are cached apart.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import java.security.MessageDigest

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class DigitalBrochureImageTransformation(private val xOffset: Float?) : BitmapTransformation() {
    companion object {
        private const val id = "com.dordarex.whisperschina.home.garage.order.detail.DigitalBrochureImageTransformation"
        /**
         * Every instance writes these bytes, followed by its offset, into the disk cache key.
         */
        private val idBytes = id.toByteArray(Key.CHARSET)
    }
    private val paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    private fun applyMatrix(inBitmap: Bitmap, targetBitmap: Bitmap, matrix: Matrix) {
        val canvas = Canvas(targetBitmap)
        canvas.drawBitmap(inBitmap, matrix, paint)
        canvas.setBitmap(null)
    }

    /**
     * Only the height sets the scale, so the scaled width can overflow the output, which crops it,
     * or fall short of it, which leaves uncovered columns.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val config = toTransform.config
        val scale = outHeight / toTransform.height.toFloat()
        val toReuse = pool.get(outWidth, outHeight, config)
        // Copies the source's alpha setting onto the pooled bitmap, which may be a reused one.
        TransformationUtils.setAlpha(toTransform, toReuse)
        // E.g. width 100 with scale 0.5 gives mw 50; with outWidth 300 and no offset, dx = 150 -
        // 25 = 125.
        val mw = (toTransform.width * scale)
        // Horizontal shift: centre on the output width, then move by xOffset times mw
        val dx = outWidth * 0.5f - 0.5f * mw + (xOffset ?: 0f) * mw;
        val m = Matrix()
        m.setScale(scale, scale)
        m.postTranslate(dx, 0f)
        applyMatrix(toTransform, toReuse, m)
        return toReuse
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // A null offset adds nothing after the id bytes.
        xOffset?.let { messageDigest.update(it.toString().toByteArray(Key.CHARSET)) }
    }
}
