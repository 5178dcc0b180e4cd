/*
 * A LinearSmoothScroller that keeps the library's timing but caps it, so long jumps finish quickly
 * instead of growing with distance.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

import kotlin.math.min

import timber.log.Timber

open class CustomSpeedLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateTimeForDeceleration(dx: Int): Int {
        var calculateTimeForDeceleration = super.calculateTimeForDeceleration(dx)
        Timber.d("scroll xxx calculateTimeForDeceleration: $calculateTimeForDeceleration")
        // Caps the settle phase at 500 ms. A super result of 800 becomes 500, while 300 stays 300.
        return min(calculateTimeForDeceleration, 500)
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        var calculateTimeForScrolling = super.calculateTimeForScrolling(dx)
        Timber.d("scroll  xxx calculateTimeForScrolling: $calculateTimeForScrolling")
        // Caps the time to scroll dx pixels at 100 ms, so any distance that would normally take
        // longer is covered at a higher speed.
        return min(calculateTimeForScrolling, 100)
    }
}
