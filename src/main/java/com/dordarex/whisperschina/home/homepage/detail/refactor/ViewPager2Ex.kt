/*
 * Adds a ViewPager2 extension that uses reflection to set the RecycledViewPool of the RecyclerView
 * held in the pager's private field.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import timber.log.Timber

object ViewPager2Ex {
    /**
     * 通过反射为 ViewPager2 内部的 RecyclerView 设置 RecycledViewPool
     */
    fun ViewPager2.setRecycledViewPool(recyclerViewPool: RecyclerView.RecycledViewPool) {
        try {
            // If the field is missing or cannot be read, the exception is only logged and the
            // pager keeps its own pool.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            (recyclerViewField.get(this) as RecyclerView?)?.setRecycledViewPool(recyclerViewPool)
        } catch (ex: Exception) {
            Timber.w("setRecycledViewPool for ViewPager2 error: $ex")
        }
    }
}
