/*
 * An edit text that draws a clear icon at its end whenever it holds text, and empties the field
 * when a touch is released on or near that icon. The icon comes from the clear_drawable styled
 * attribute, or from a bundled close icon when that attribute is absent. A text watcher redraws
 * the view after each edit so the icon shows or hides. onLayout computes the icon rectangle and a
 * larger hit rectangle, which onDraw and onTouchEvent then read, so both rely on layout having run
 * first.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import unnamed.DrawableResources
import com.dordarex.whisperschina.R

class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    AppCompatEditText(context, attributeSet) {

    private val paint = Paint()
    private val clearRectF = RectF()
    private val clickDetectRectF = RectF()
    private val clearBitmap: BitmapDrawable

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.ClearableEditText)
        val clearDrawable =
            typedArray.getResourceId(R.styleable.ClearableEditText_clear_drawable, -1)

        // A resource id of -1 is the default passed to getResourceId, so it means the attribute
        // was not set and the bundled icon is used.
        val clearBitmap =
            if (clearDrawable == -1) BitmapFactory.decodeResource(
                resources,
                DrawableResources.close_dialog_icon
            )
            else BitmapFactory.decodeResource(resources, clearDrawable)
        this.clearBitmap = BitmapDrawable(resources, clearBitmap)
        typedArray.recycle()

        this.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Redrawing after every edit makes onDraw check again whether the text is empty,
                // so the icon appears on the first character and disappears when the field is
                // cleared.
                postInvalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        text?.let {
            if (it.isNotEmpty()) {
                // The canvas scrolls with the text content, so adding scrollX and scrollY keeps
                // the icon fixed at the visible end of the field.
                canvas.drawBitmap(
                    clearBitmap.bitmap,
                    clearRectF.left + scrollX,
                    clearRectF.top + scrollY,
                    paint
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The icon sits just inside paddingEnd and is centred vertically; for a height of 100 and
        // an icon 40 tall, top is 30 and bottom is 70.
        clearRectF.set(
            measuredWidth - paddingEnd - clearBitmap.intrinsicWidth.toFloat(),
            (measuredHeight - clearBitmap.intrinsicHeight) / 2f,
            measuredWidth - paddingEnd.toFloat(),
            (measuredHeight + clearBitmap.intrinsicHeight) / 2f
        )

        // Each side grows by CLICK_EXPAND pixels, so a 40x40 icon gets an 80x80 touch target.
        clickDetectRectF.set(clearRectF.left - CLICK_EXPAND,
            clearRectF.top - CLICK_EXPAND,
            clearRectF.right + CLICK_EXPAND,
            clearRectF.bottom + CLICK_EXPAND)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            text?.let { notEmptyText ->
                if (notEmptyText.isNotEmpty()) {
                    // Touch coordinates are relative to the view and ignore scrolling, which
                    // matches how clickDetectRectF is computed.
                    if (clickDetectRectF.contains(event.x, event.y)) {
                        setText(null)
                        // Returning true here skips super, so the base class never handles this
                        // release.
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val CLICK_EXPAND = 20
    }
}
