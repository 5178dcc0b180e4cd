/*
 * Bounces a view upward by maxLen pixels and back over one second.
 */
package com.dordarex.whisperschina.feature.homepage.extensions

import android.animation.ObjectAnimator
import android.view.View

fun View.addUpDownAnim(maxLen: Float) {
    ObjectAnimator.ofFloat(this, "translationY", 0f, -maxLen, 0f)?.apply {
        duration = 1000
    }?.start()
}
