/*
 * Limits what can be typed into a field to characters the regex accepts: digits, ASCII letters and
 * the characters in specialChars. If the whole inserted chunk matches, it is kept as is. Otherwise
 * each character is tested alone and only matching ones are kept, so pasting "ab c" yields "abc".
 */
package com.dordarex.whisperschina.core.utilities.input_filter

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class PasswordFilter : InputFilter {
    private val specialChars: String = "-./',;&@#*)(_+:\"~"
    private var pattern = Pattern.compile("[\\da-zA-Z" + specialChars + "]+")
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return if (this.pattern.matcher(source.toString()).matches()) {
            source
        } else {
            // Empty input, such as a deletion, fails the "+" pattern and lands here, returning
            // empty text.
            if (source.isNotEmpty()) {
                StringBuilder().apply {
                    for (index in 0 until source.length){
                        val element = source[index]
                        if (pattern.matcher(element.toString()).matches()){
                            this.append(element)
                        }
                    }
                }
            } else {
                ""
            }
        }
    }
}
