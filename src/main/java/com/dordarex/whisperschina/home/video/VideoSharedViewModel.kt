/*
 * Keeps playback positions in memory, keyed by video string, for screens sharing this view model;
 * empty or unknown keys read as 0.
 */
package com.dordarex.whisperschina.home.video

import com.dordarex.whisperschina.core.base.BaseViewModel

class VideoSharedViewModel : BaseViewModel() {
    private val videoProgressMap: MutableMap<String, Long> = mutableMapOf()

    fun cacheProgress(key: String, progress: Long) {
        videoProgressMap[key] = progress
    }

    fun getCacheProgress(key: String): Long {
        return if (key.isEmpty()) {
            0
        } else {
            videoProgressMap[key] ?: 0
        }
    }

    /**
     * Writes 0 and keeps the entry.
     */
    fun resetCache(key: String) {
        videoProgressMap[key] = 0
    }
}
