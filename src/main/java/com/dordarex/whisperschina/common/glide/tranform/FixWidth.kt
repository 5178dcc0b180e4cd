/*
 * A Glide bitmap transformation that scales an image to the requested width and keeps its aspect
 * ratio, ignoring the requested height. transform gets a target bitmap from the pool and draws the
 * source into it through a uniform scale matrix. updateDiskCacheKey feeds a fixed id, so cached
 * results of this transformation get their own keys.
 */
package com.dordarex.whisperschina.common.glide.tranform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import java.security.MessageDigest

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class FixWidth : BitmapTransformation() {

    private val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)

    private fun applyMatrix(
        inBitmap: Bitmap,
        targetBitmap: Bitmap,
        matrix: Matrix
    ) = Canvas(targetBitmap).run {
        drawBitmap(inBitmap, matrix, paint)
        // Detaches the target bitmap from the canvas once drawing is done.
        setBitmap(null)
    }

    override fun transform(pool : BitmapPool, toTransform : Bitmap, outWidth : Int, outHeight : Int) : Bitmap {
        val srcWidth : Int = toTransform.width
        val srcHeight : Int = toTransform.height

        // The same factor is used for both axes. For example, a 1000x600 source with outWidth 500
        // gives a scale of 0.5 and a 500x300 result.
        val scaleX : Float = outWidth.toFloat() / srcWidth.toFloat()

        val scaledBitmap : Bitmap = pool.get(outWidth, (srcHeight * scaleX).toInt(), toTransform.config)

        // Copies the source's alpha flag to the new bitmap so transparency is kept.
        TransformationUtils.setAlpha(toTransform, scaledBitmap)
        Matrix().apply { setScale(scaleX, scaleX) }.let {
            applyMatrix(toTransform, scaledBitmap, it)
        }
        return scaledBitmap
    }

    override fun updateDiskCacheKey(messageDigest : MessageDigest) {
        messageDigest.update(idBytes)
    }

    companion object {
        private const val id = "com.dordarex.whisperschina.common.glide.tranform.FixWidth"
        private val idBytes = id.toByteArray(Key.CHARSET)
    }
}
