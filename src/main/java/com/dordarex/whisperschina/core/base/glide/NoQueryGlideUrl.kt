package com.dordarex.whisperschina.core.base.glide

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers

/**
 * Requests that differ only in their query string share one cache entry. A null url, which the
 * parent rejects, reaches it as the text "null", which no request loads; its key falls back to the
 * parent's.
 */
class NoQueryGlideUrl(private val url: String?, headers: Headers? = Headers.DEFAULT) :
    GlideUrl(url ?: "null", headers) {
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
