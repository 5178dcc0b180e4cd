/*
 * Resizes images. Two helpers scale a Bitmap with a Matrix and createBitmap, and one downsamples a
 * file with BitmapFactory and re-encodes it as a JPEG byte array.
 */
package com.dordarex.whisperschina.core.base.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.ByteArrayOutputStream
import java.io.File

fun Bitmap.resizeCenterBitmap(width: Int, height: Int): Bitmap {
    val matrix = Matrix()
    // The larger ratio is used, so the result covers both targets while keeping the aspect ratio,
    // and nothing is cropped. For example, 200x100 to 100x100 gives scale max(0.5, 1.0) = 1.0, and
    // the bitmap stays 200x100.
    val scale = (width.toFloat() / this.width).coerceAtLeast(height.toFloat() / this.height)
    matrix.postScale(scale, scale)
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}

fun File.resizeImage(maxWidth: Int): ByteArray {
    var inSampleSize = 1
    var scaledWidth = maxWidth
    val options = BitmapFactory.Options()
    // The first decode reads only the dimensions into options and allocates no pixels.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this.absolutePath, options)
    if (options.outWidth <= scaledWidth) {
        scaledWidth = options.outWidth
    }
    // Doubles the sample size until the doubled width reaches the source width. For example,
    // source 3000 and maxWidth 800 go 800→1600→3200, giving inSampleSize 4 and a decoded width of
    // about 750.
    while (scaledWidth < options.outWidth) {
        inSampleSize *= 2
        scaledWidth *= 2
    }
    options.inSampleSize = inSampleSize
    options.inJustDecodeBounds = false
    val bitmap = BitmapFactory.decodeFile(this.absolutePath, options)
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    return stream.toByteArray()
}

fun Bitmap.scaleImage(width: Int, height: Int): Bitmap {
    // The x and y scales are independent, so the aspect ratio is not kept.
    val sx = width / this.width.toFloat()
    val sy = height / this.height.toFloat()
    val matrix = Matrix()
    matrix.postScale(sx, sy)
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}
