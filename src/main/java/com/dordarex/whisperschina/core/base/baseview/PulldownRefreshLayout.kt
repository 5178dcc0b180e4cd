/*
 * Draws a pull-to-refresh header but handles no touches itself; the caller drives every state.
 * While the user drags, setOffset fades the header in, moves it from startY and changes the prompt
 * once maxOffset is reached. startLoading then spins the icon until finishLoading runs, and
 * cancelPullDown ends a pull that did not load. Both reset paths return the header to zero alpha
 * at startY.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.base.databinding.PulldownRefreshLayoutBinding
import com.dordarex.whisperschina.R

class PulldownRefreshLayout : ConstraintLayout {

    private var binding: PulldownRefreshLayoutBinding =
        PulldownRefreshLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var startY: Float = 50f

    private var maxOffset: Float = MAX_PULL_DOWN_OFF_SET

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    companion object {
        const val MAX_PULL_DOWN_OFF_SET = 200f
    }

    fun getHeaderHeight(): Int {
        // A measure spec of 0 means UNSPECIFIED with size 0, so the header reports its natural
        // height even before the first layout pass.
        binding.header.measure(0, 0)
        return binding.header.measuredHeight
    }

    fun setMaxOffset(offset: Float) {
        maxOffset = offset
    }

    /**
     * Alpha is offset divided by maxOffset: with the default maxOffset of 200, an offset of 100
     * gives 0.5. The default multiple of 0 keeps the header at startY. A multiple of 0.5 with an
     * offset of 100 moves it to startY + 50.
     */
    fun setOffset(offset: Float, multiple: Float = 0f) {
        binding.refreshLayout.alpha = offset / maxOffset
        binding.refreshLayout.translationY = startY + (offset * multiple)
        if (offset >= maxOffset) {
            binding.refreshDescription.text = context.getString(R.string.refresh_release_to_load)
        } else {
            binding.refreshDescription.text = context.getString(R.string.refresh_pull_downing)
        }
    }

    fun setStart(start: Float) {
        startY = start
    }

    fun startLoading(refreshDesc: String? = null) {
        val rotate = RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            // A repeat count of -1 repeats forever, one full turn per second around the icon's
            // centre, until clearAnimation runs in finishLoading or cancelPullDown.
            repeatCount = -1
        }
        binding.refreshIcon.startAnimation(rotate)
        binding.refreshDescription.text = refreshDesc ?: context.getString(R.string.refresh_loading)
        binding.refreshLayout.alpha = 1f
    }

    fun finishLoading() {
        animation?.cancel()
        binding.refreshDescription.text = ""
        binding.refreshLayout.alpha = 0f
        binding.refreshLayout.translationY = startY
        binding.refreshIcon.clearAnimation()
    }

    fun cancelPullDown() {
        binding.refreshDescription.text = ""
        binding.refreshLayout.alpha = 0f
        binding.refreshLayout.translationY = startY
        binding.refreshIcon.clearAnimation()
    }

}
