/*
 * Labels how an area load finished; AreaLoadState.Success carries one value.
 */
package com.dordarex.whisperschina.repository.area

enum class AreaLoadSource {
    CACHE,
    REMOTE,
    UNCHANGED,
    CACHE_FALLBACK,
}
