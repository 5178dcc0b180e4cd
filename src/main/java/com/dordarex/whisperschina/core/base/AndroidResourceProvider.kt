/*
 * Implements ResourceProvider by looking up string resources through the supplied Context.
 */
package com.dordarex.whisperschina.core.base

import android.content.Context

class AndroidResourceProvider(private val context: Context) : ResourceProvider {
    override fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
