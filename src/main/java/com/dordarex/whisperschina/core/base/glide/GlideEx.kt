package com.dordarex.whisperschina.core.base.glide

import com.dordarex.whisperschina.core.base.WhispersApplication
import unnamed.DrawableIds4
import com.bumptech.glide.request.BaseRequestOptions

/**
 * The result is cast back to T so the caller gets its own receiver type back.
 */
inline fun <T : BaseRequestOptions<T>> T.placeholderDrawable(type: PlaceholderType, resourceId: Int = DrawableIds4.base_ic_placeholder_logo): T {
    // Sets the placeholder drawable; no placeholder when the application context is not available yet
    return placeholder(WhispersApplication.appContext?.let {
        GlidePlaceholderDrawable(it, it.resources, resourceId, type)
    }) as T
}
