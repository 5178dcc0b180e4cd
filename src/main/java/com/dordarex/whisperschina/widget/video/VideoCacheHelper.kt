/*
 * Holds one shared media3 SimpleCache in the "tutorial_video" folder under the app cache
 * directory. It is built lazily and synchronized on first access through cache. media3 allows only
 * one SimpleCache per folder. NoOpCacheEvictor never evicts entries, and the index is kept in a
 * StandaloneDatabaseProvider database.
 */
package com.dordarex.whisperschina.widget.video

import com.dordarex.whisperschina.BaseApplication
import java.io.File
import kotlin.LazyThreadSafetyMode
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor

/**
 *    关于本类：缓存播放器
 */
@Suppress("unused")
class VideoCacheHelper private constructor() {
    companion object {
        private val videoCacheFile = File(BaseApplication.get().cacheDir, "tutorial_video")
        val cache: SimpleCache
            get() = simpleCache

        // by lazy 默认情况下，惰性初始化是同步的：该值仅在一个线程中计算，并且所有线程都会看到相同的值。
        private val simpleCache: SimpleCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SimpleCache(videoCacheFile, NoOpCacheEvictor(), StandaloneDatabaseProvider(BaseApplication.get()))
        }
    }

}
