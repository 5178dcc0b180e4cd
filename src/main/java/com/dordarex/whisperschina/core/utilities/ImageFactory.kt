/*
 * Decodes image files into bitmaps, optionally rotates them, and writes them back as JPEG files.
 * Full-size paths decode at native resolution, then lower JPEG quality step by step until the
 * output fits a kilobyte limit. The thumbnail path subsamples during decoding toward 400 by 400
 * and compresses once at a fixed quality. rotateImageView recycles its input whenever it returns a
 * new bitmap, so callers use only its result.
 */
package com.dordarex.whisperschina.core.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

object ImageFactory {
    /**
     * Quality ladder for the size limit: 100 first, then 90, dropping by 10 down to 10.
     */
    private const val INITIAL_COMPRESS_QUALITY = 90
    private const val MIN_QUALITY = 10
    private const val QUALITY_STEP = 10
    private const val JPEG_CONVERT_QUALITY = 100

    @Throws(IOException::class)
    fun compressAndGenImage(imgPath: String?, outPath: String?, maxSize: Int) {
        compressAndGenImage(getBitmap(imgPath), outPath, maxSize)
    }

    /**
     * Uses the plain integer ratio of the smaller side, not a power of two, clamped to 1..100.
     * Example: a 4000x3000 image against 400x400 gives min(10, 7) = 7; width 1000 and height 300
     * gives min(2, 0) = 0, raised to 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / reqHeight
            val halfWidth = width / reqWidth
            inSampleSize = Math.min(halfHeight, halfWidth)
        }
        if (inSampleSize < 1) {
            inSampleSize = 1
        } else if (inSampleSize > 100) {
            inSampleSize = 100
        }
        return inSampleSize
    }

    @Throws(IOException::class)
    private fun getBitmap(imgPath: String?): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        val bitmap = BitmapFactory.decodeFile(imgPath, options)
        if (bitmap == null) {
            throw IOException("Failed to decode image from path: $imgPath")
        }
        return bitmap
    }

    private fun rotateImageView(angle: Float, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        var resizedBitmap: Bitmap? = null
        try {
            resizedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        } catch (outOfMemoryError: OutOfMemoryError) {
            Timber.e(outOfMemoryError)
        }

        // If createBitmap ran out of memory, the unrotated input is returned as is.
        if (resizedBitmap == null) {
            resizedBitmap = bitmap
        }

        // createBitmap can hand back the source object itself, and recycling it then would leave
        // the caller a dead bitmap.
        if (bitmap != resizedBitmap) {
            bitmap.recycle()
        }
        return resizedBitmap
    }

    @Throws(IOException::class)
    fun amendRotatePhoto(originPath: String, outPath: String?, maxSize: Int) {
        val degree = readPictureDegree(originPath)
        compressAndGenImage(rotateImageView(degree, getBitmap(originPath)), outPath, maxSize)
    }

    @Throws(IOException::class)
    fun compressAndGenImage(image: Bitmap, outPath: String?, maxSize: Int) {
        val os = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, JPEG_CONVERT_QUALITY, os)
        val options = INITIAL_COMPRESS_QUALITY
        // Sizes use integer division, so up to 1023 bytes above maxSize kilobytes still pass.
        // Example with maxSize 200: 350 KB at quality 100, 260 at 90, then 190 at 80 stops the
        // loop.
        if (os.size() / 1024 > maxSize) {
            os.reset()
            image.compress(Bitmap.CompressFormat.JPEG, options, os)
            var currentOptions = options
            // The loop stops at quality 10 even if the output is still too large, so the file can
            // exceed maxSize.
            while (os.size() / 1024 > maxSize && currentOptions > MIN_QUALITY) {
                os.reset()
                currentOptions -= QUALITY_STEP
                image.compress(Bitmap.CompressFormat.JPEG, currentOptions, os)
            }
        }

        FileOutputStream(outPath).use { fos ->
            fos.write(os.toByteArray())
            fos.flush()
        }
    }

    @Throws(IOException::class)
    fun compressThumbnail(
        imgPath: String?,
        outPath: String?,
        quality: Int = JPEG_CONVERT_QUALITY,
        angle: Float = 0.0f
    ) {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, this decode returns no pixels and only fills outWidth and
        // outHeight for the sample-size calculation.
        BitmapFactory.decodeFile(imgPath, options)

        options.inSampleSize = calculateInSampleSize(options, 400, 400)
        options.inJustDecodeBounds = false

        val bitmap = BitmapFactory.decodeFile(imgPath, options)
        if (bitmap != null) {

            val rotatedBitmap = rotateImageView(angle, bitmap)
            val os = ByteArrayOutputStream()
            // A single pass at the given quality; unlike compressAndGenImage there is no size
            // limit.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)

            FileOutputStream(outPath).use { fos ->
                fos.write(os.toByteArray())
                fos.flush()
            }
        } else {
            throw IOException("Failed to decode image from path: $imgPath")
        }
    }


    fun readPictureDegree(path: String): Float {
        return try {
            val exifInterface = ExifInterface(path)
            // EXIF flip and transpose orientations, a missing tag and any read error all map to 0.
            when (exifInterface.getAttributeInt(
                "Orientation",
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: Exception) {
            Timber.e(e)
            0f
        }
    }
}
