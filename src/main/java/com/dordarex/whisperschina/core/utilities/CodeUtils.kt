/*
 * Generates random verification codes and draws a code onto a white bitmap. Each character gets
 * its own dark colour and a small random tilt, and four random lines are drawn over the text. The
 * two methods are independent; a caller keeps the string from createCode to check input against it
 * and draws it with createBitmap.
 */
package com.dordarex.whisperschina.core.utilities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.random.Random

/**
 * Makes image verification codes: a random code, and a picture of a code with its characters
 * slightly tilted and crossed by noise lines.
 */
class CodeUtils private constructor() {

    fun createCode(length: Int = CODE_LENGTH): String =
        (1..length).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")

    fun createBitmap(code: String, width: Int = WIDTH, height: Int = HEIGHT): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = height * 0.6f }
        // Splits the width into length+1 slots. For example, with 240 px and 4 characters, step is
        // 48, the characters are placed at x = 24, 72, 120 and 168, the baseline y is 56, and the
        // text size is 48.
        val step = width / (code.length + 1f)
        code.forEachIndexed { index, char ->
            paint.color = randomDarkColor()
            val x = step * (index + 0.5f)
            val y = height * 0.7f
            canvas.save()
            // Each character turns -15 to 15 degrees about its own baseline point; save/restore
            // keeps the rotation from carrying over to the next character.
            canvas.rotate(Random.nextInt(-15, 16).toFloat(), x, y)
            canvas.drawText(char.toString(), x, y, paint)
            canvas.restore()
        }
        paint.strokeWidth = 2f
        repeat(NOISE_LINES) {
            paint.color = randomDarkColor()
            canvas.drawLine(
                Random.nextInt(width).toFloat(), Random.nextInt(height).toFloat(),
                Random.nextInt(width).toFloat(), Random.nextInt(height).toFloat(), paint
            )
        }
        return bitmap
    }

    /**
     * Each channel is at most 159, which keeps every colour well below white.
     */
    private fun randomDarkColor() = Color.rgb(Random.nextInt(160), Random.nextInt(160), Random.nextInt(160))

    companion object {
        private const val CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ"
        private const val CODE_LENGTH = 4
        private const val WIDTH = 240
        private const val HEIGHT = 80
        private const val NOISE_LINES = 4

        // The constructor is private, so this lazily built, synchronized instance is the only one.
        val instance: CodeUtils by lazy { CodeUtils() }
    }
}
