/*
 * Clickable span that runs a callback on tap and draws its text in a chosen color, with underline
 * optional.
 */
package com.dordarex.whisperschina.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class WhispersClickableSpan(
    var colorId: Int = Color.parseColor("#4a90d6"),
    var isUnderline: Boolean = false,
    val callBack: (View) -> Unit
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        this.callBack.invoke(widget);
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = colorId;
        ds.isUnderlineText = this.isUnderline
    }
}
