/*
 * Declares one back-press callback for classes that handle it themselves.
 */
package com.dordarex.whisperschina.common

interface OnBackPressHandler {
    fun onBackPressed()
}
