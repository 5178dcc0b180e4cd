/*
 * Hands out password text masked by the platform's PasswordTransformationMethod, wrapped in
 * PasswordCharSequence. The wrapper passes length, indexing and sub-ranges straight through to the
 * masked sequence, so its characters match the superclass output one for one.
 */
package com.dordarex.whisperschina.login

import android.text.method.PasswordTransformationMethod
import android.view.View

class BiggerDotPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(super.getTransformation(source, view))
    }

    class PasswordCharSequence(val sequence: CharSequence) : CharSequence {

        override val length
            get() = sequence.length

        override operator fun get(index: Int): Char {
            return sequence[index]
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return sequence.subSequence(startIndex, endIndex)
        }
    }
}
