package com.dordarex.whisperschina.core.base.glide

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers

/**
 * Requests that differ only in their query string share one cache entry. A null url falls back to
 * the parent's key.
 */
class NoQueryGlideUrl(private val url: String?, headers: Headers? = Headers.DEFAULT) :
    GlideUrl(url, headers) {
    // Cache key is the URL with its query removed
    private fun getVehicleCacheKey(url: String?): String = Uri.parse(url)
        .buildUpon()
        .clearQuery()
        .build()
        .toString()

    override fun getCacheKey(): String {
        return url?.let {
            getVehicleCacheKey(it)
        } ?: super.getCacheKey()
    }
}
