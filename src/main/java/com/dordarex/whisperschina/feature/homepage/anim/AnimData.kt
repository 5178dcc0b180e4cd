/*
 * Holds a view's appear animator set, its animation type tag, and direction.
 */
package com.dordarex.whisperschina.feature.homepage.anim

import android.animation.AnimatorSet

class AnimData(var animatorSet: AnimatorSet?, var animTag : String?, var show : Boolean = false) {
}
