/*
 * Wraps a click listener and forwards a click only when more than timeInterval milliseconds have
 * passed since the last forwarded click; faster clicks are logged and dropped.
 */
package com.dordarex.whisperschina.core.utilities

import android.view.View

import timber.log.Timber

class WhispersClickListener(
    private val listener: View.OnClickListener?,
    private val timeInterval: Long = 1000
) :
    View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > timeInterval) {
            listener?.onClick(v)
            lastClickTime = currentTimeMillis
        } else {
            Timber.d("Clicking too fast($v)")
        }
    }

}
