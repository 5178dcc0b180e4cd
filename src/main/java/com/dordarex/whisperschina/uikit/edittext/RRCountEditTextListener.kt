/*
 * Receives RRCountEditText's full text after each accepted edit.
 */
package com.dordarex.whisperschina.uikit.edittext

interface RRCountEditTextListener {
    fun afterTextChanged(text: String)
}
