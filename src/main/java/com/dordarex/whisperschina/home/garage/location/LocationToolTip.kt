/*
 * A small dismissible tip bar that shows a message and calls hideUi on itself three seconds later
 * through a main-looper Handler. Both dismiss and window detach clear the handler's queue, so a
 * pending delayed hide is dropped once the tip is closed or torn down.
 */
package com.dordarex.whisperschina.home.garage.location

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LocationToolTipBinding

class LocationToolTip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Message code for the auto-hide; the handler ignores any other code.
     */
    private val mHandlerWhat = 101
    private val mDelayMillis = 3000L
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun removeHandler() {
        mHandler.removeCallbacksAndMessages(null)
    }

    // Hides the tip once the delayed message arrives
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                mHandlerWhat -> this@LocationToolTip.hideUi()
            }
        }
    }

    private val binding = LocationToolTipBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setListeners() {
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
    }

    fun dismiss() {
        this.hideUi()
        removeHandler()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips wiring the close listener in the layout editor preview.
        if (isInEditMode) return
        setListeners()
    }

    override fun onDetachedFromWindow() {
        removeHandler()
        super.onDetachedFromWindow()
    }

    /**
     * Clearing the queue first restarts the timer, so a call at 0 s followed by another at 2 s
     * hides the tip at 5 s, not at 3 s.
     */
    fun showTip(message: String) {
        removeHandler()
        this.showUi()
        binding.title.text = message
        binding.title.requestLayout()
        mHandler.sendEmptyMessageDelayed(mHandlerWhat, mDelayMillis)
    }
}
