/*
 * Eases from 0 at input 0 to 1 at input 1, rising steadily along a cosine of a cubic in input.
 */
package com.dordarex.whisperschina.core.utilities

import android.view.animation.BaseInterpolator

import kotlin.math.PI
import kotlin.math.cos

/**
 * Custom decelerate interpolator
 */
class WhispersDecelerateInterpolator : BaseInterpolator() {

    override fun getInterpolation(input: Float): Float {
        with(input - 4) {
            return (cos(this * this * (input - 1) * PI.toFloat() / 16) + 1) / 2
        }
    }
}
