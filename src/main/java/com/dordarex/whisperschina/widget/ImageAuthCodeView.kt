/*
 * Shows an image-based verification code drawn by CodeUtils, either freshly generated or supplied,
 * keeping the drawn text in code.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dordarex.whisperschina.core.utilities.CodeUtils

/**
 * 根据生成的图片授权码展示图片
 */
class ImageAuthCodeView(context: Context, attr: AttributeSet) :
    AppCompatImageView(context, attr) {
    var code: String? = null
    private var tempBitmap: Bitmap? = null

    fun generateNewCode() {
        code = CodeUtils.instance.createCode()
        val bitmap = code?.let { CodeUtils.instance.createBitmap(it) }
        setImageBitmap(bitmap)
        // The old bitmap is recycled only after the new one is set, so the view never shows a
        // recycled bitmap.
        tempBitmap?.recycle()
        tempBitmap = bitmap
    }

    fun showCode(code: String) {
        this.code = code
        val bitmap = CodeUtils.instance.createBitmap(code)
        setImageBitmap(bitmap)
        tempBitmap?.recycle()
        tempBitmap = bitmap
    }
}
