/*
 * Small numeric helpers: a capped Fibonacci value, a minute-based age check, mm:ss formatting and
 * a styled count/max label.
 */
package com.dordarex.whisperschina.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import kotlin.math.min
import com.dordarex.whisperschina.R

fun Int.fibonacci(): Int {
    if (this == 0) return 0
    if (this == 1) return 1

    var prev = 0
    var curr = 1
    // The loop stops at 5, so 4 gives 3 and any input above 5 gives 5; negative inputs skip the
    // loop and return 1.
    for (i in 2..min(this, 5)) {
        val newCurr = prev + curr
        prev = curr
        curr = newCurr
    }
    return curr
}

fun Long.isMinuteAgo(minute: Int): Boolean {
    return this + (minute * 60 * 1000) < System.currentTimeMillis()
}

fun Int.minuteToTimeFormat(): String {
    // For example, 125 gives "02:05".
    return String.format("%02d:%02d", this / 60, this % 60)
}

fun Int.wordLengthSpan(max: Int, context: Context): Spannable {
    val countText: String = this.toString()
    val totalText = "$this/$max"

    val firstWordSpan = TextAppearanceSpan(context, R.style.TextStyle_Body4)
    val secondWordSpan = TextAppearanceSpan(context, R.style.TextStyle_Body4_Alpha60)
    val spannable: Spannable = SpannableStringBuilder(totalText)
    // For example, 12 of 140 gives "12/140", with "12" in Body4 and "/140" in the Alpha60 style.
    spannable.setSpan(firstWordSpan, 0, countText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    spannable.setSpan(secondWordSpan, countText.length, totalText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannable
}
