/*
 * Spannable helpers for a TextView: one makes the first occurrence of a phrase a tappable link in
 * the primary colour, the other paints every occurrence of a keyword in that colour. Both build a
 * SpannableString and then assign it as the view's text.
 */
package com.dordarex.whisperschina.extensions.view

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.dordarex.whisperschina.widget.WhispersClickableSpan

import java.util.regex.Pattern

import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat

fun TextView.setLinkText(fullText: String, linkText: String, callBack: (View) -> Unit = ::ignoreClick) {
    val indexOf = fullText.indexOf(linkText)
    // If the link text is absent the method returns before assigning anything, so the TextView
    // keeps its earlier text.
    if (indexOf == -1) return
    // For "Read terms" with link "terms", indexOf is 5 and end is 10, so only those five
    // characters become clickable.
    val end = indexOf + linkText.length
    val ssb = SpannableString(fullText)
    ssb.setSpan(WhispersClickableSpan(
            ResourcesCompat.getColor(this.context.resources, ColorRes.primary, null),
            callBack = callBack
    ), indexOf, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.text = ssb
    // LinkMovementMethod is needed for the clickable span to receive taps; without it the link is
    // coloured but does nothing.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Default no-op click handler for setLinkText.
 */
fun ignoreClick(view: View) {

}

fun TextView.setHighLightWord(originString: String, keyWords: String) {
    val stringBuilder = SpannableString(originString)
    if (!TextUtils.isEmpty(keyWords)) {
        // keyWords is quoted before compiling, so characters such as "." or "(" match literally.
        // Any keyword yields a valid pattern.
        val pattern = Pattern.compile(Pattern.quote(keyWords))
        val matcher = pattern.matcher(stringBuilder)
        // Each find resumes after the last match, so every non-overlapping occurrence is coloured;
        // an empty keyword leaves the text plain.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            stringBuilder.setSpan(ForegroundColorSpan(
                    ResourcesCompat.getColor(this.context.resources, ColorRes.primary, null)
            ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.text = stringBuilder
}
