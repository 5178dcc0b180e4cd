/*
 * Keeps a JSON string cache on disk for request results, plus one in-memory LatestDocumentBean. It
 * is a lazily created singleton reached through get(). Typed getters read an entry by key and
 * parse it with Gson into a list of beans. They return null if the entry is absent or any step
 * throws. Every disk call opens the DiskLruCache under filesDir/request/<appName>, or reopens it
 * if it was closed. The call does its single read, write or remove, then closes the cache again,
 * so no open handle is held between calls.
 */
package com.dordarex.whisperschina.store

import android.content.Context
import com.dordarex.whispers.common.logger.appName
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.model.bean.CategoryBean
import com.dordarex.whisperschina.model.bean.ContentTypeBean
import com.dordarex.whisperschina.network.request.result.ConciergeContentList
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import java.io.File
import timber.log.Timber
import com.google.gson.Gson
import com.bumptech.glide.disklrucache.DiskLruCache
import com.google.gson.reflect.TypeToken

class RequestCacheStore private constructor() {

    /**
     * Held only in memory. It is not written to the disk cache, so it is lost whenever the process
     * ends.
     */
    var latestDocumentBean: LatestDocumentBean? = null
    val latestDocument: LatestDocumentBean?
        get() = latestDocumentBean

    companion object {

        private const val logFileName = "request" //磁盘缓存目录名

        private var instance: RequestCacheStore? = null

        /**
         * Creates the instance on first access. The check-then-create runs inside the synchronized
         * get(), so two threads cannot each create one.
         */
        private val instanceTwo: RequestCacheStore
            get() {
                if (instance == null) {
                    instance = RequestCacheStore()
                }
                return instance!!
            }

        const val KEY_REQUEST_GET_TAB_LIST = "key_get_tab_list"
        const val KEY_REQUEST_HOME_PAGE_CONTENTS = "key_home_page_content"
        const val KEY_REQUEST_GET_CONCIERGE_LIST = "key_get_concierge_list"
        const val KEY_REQUEST_GET_CONCIERGE_TYPE_LIST = "key_get_concierge_type_list"


        @Synchronized
        fun get(): RequestCacheStore {
            return instanceTwo
        }

        private fun fileName(context: Context): String {
            return context.appName()
        }

        /**
         * Builds filesDir/request/<appName> and creates the parent directory first if needed.
         * Returns null when mkdirs reports failure.
         */
        fun generateFile(): File? {
            val apkFile = File(BaseApplication.get().filesDir, logFileName)
            val ok = if (!apkFile.exists()) {
                apkFile.mkdirs()
            } else {
                true
            }
            if (ok) {
                return File(apkFile, fileName(BaseApplication.get()))
            }
            return null
        }
    }

    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes. This is the byte limit passed to DiskLruCache.open.
     */
    private val maxSize: Long = 30 * 1024 * 1024 //30M

    private val APP_VERSION = 2 // 版本号
    /**
     * Each entry holds exactly one value, which is why reads use getString(0) and writes use
     * set(0, value).
     */
    private val VALUE_COUNT = 1 // 一个KEY对应的value对象数
    private val gson = Gson()

    /**
     * Stays null until the first disk call. It is also set back to null by clear(), so the next
     * call opens a fresh cache.
     */
    private var diskLruCache: DiskLruCache? = null

    //////////////////////////////// 磁盘操作开始///////////////////////////////////////
    @Synchronized
    fun getDiskCache(key: String): String? {
        // Unlike the writers, this read does not catch exceptions, so the typed getters below wrap
        // it in try/catch. A missing key gives a null snapshot and therefore a null result.
        val diskLruCache = getDiskCache()
        val snapshot = diskLruCache.get(key)
        val result: String? = snapshot?.getString(0)
        diskLruCache.close()
        return result
    }

    @Synchronized
    private fun getDiskCache(): DiskLruCache {
        // Reopening after a close is what lets every public method close the cache when it
        // finishes.
        if (diskLruCache == null) {
            diskLruCache = DiskLruCache.open(generateFile(), APP_VERSION, VALUE_COUNT, maxSize)
        } else if (diskLruCache?.isClosed == true) {
            diskLruCache = DiskLruCache.open(generateFile(), APP_VERSION, VALUE_COUNT, maxSize)
        }
        return diskLruCache!!
    }

    @Synchronized
    private fun resetDiskCache() {
        diskLruCache = null
    }

    // 将json string写入磁盘缓存
    @Synchronized
    fun addDiskCache(key: String, value: String) {
        try {
            val diskLruCache = getDiskCache()
            // The value becomes visible to readers only after commit(). If edit or commit throws,
            // the exception is logged and the close below is skipped.
            val editor = diskLruCache.edit(key)
            editor.set(0, value)
            editor.commit()
            diskLruCache.close()
        } catch (e: Exception) {
            Timber.w("get disk file exception $e")
        }

    }

    @Synchronized
    fun removeDiskCache(key: String) {
        try {
            val diskLruCache = getDiskCache()
            diskLruCache.remove(key)
            diskLruCache.close()
        } catch (e: Exception) {
            Timber.w("remove cache key: $key exception $e")
        }

    }

    @Synchronized
    fun clear() {
        try {
            // delete() removes the cache directory. resetDiskCache in finally drops the reference
            // even if delete fails, so the next access opens a new cache.
            getDiskCache().delete()
        } catch (e: Exception) {
            Timber.w("Unable to clear disk cache or disk cache cleared externally $e")
        } finally {
            resetDiskCache()
        }
    }

    /////////////////////////磁盘操作结束///////////////////////

    fun getTabList(): List<CategoryBean>? {
        try {
            // Returns null when nothing has been stored under this key. Parse errors also end in
            // the catch and return null.
            val diskCache = getDiskCache(KEY_REQUEST_GET_TAB_LIST) ?: return null
            val type = object : TypeToken<List<CategoryBean>>() {}
            return gson.fromJson(diskCache, type.type)

        } catch (e: Exception) {
            Timber.e("getTabListDiskCache no such key $e")
            return null
        }
    }

    fun setContentToCache(contentId: String, value: String) {
        // The key is the prefix plus the id, so id "42" gives "key_home_page_content42". The value
        // is stored as given and must be a JSON list of CatContentBean for getContentFromCache to
        // parse it.
        addDiskCache("${KEY_REQUEST_HOME_PAGE_CONTENTS}$contentId", value)
    }

    fun getContentFromCache(contentId: String): List<CatContentBean>? {
        try {
            val diskCache = getDiskCache("${KEY_REQUEST_HOME_PAGE_CONTENTS}$contentId") ?: return null
            val type = object : TypeToken<List<CatContentBean>>() {}
            return gson.fromJson<List<CatContentBean>>(diskCache, type.type)
        } catch (e: Exception) {
            Timber.e("getAllArea no such key $e")
            return null
        }
    }

    fun getConciergeTypeList(): List<ContentTypeBean>? {
        try {
            val diskCache = getDiskCache(KEY_REQUEST_GET_CONCIERGE_TYPE_LIST) ?: return null
            val type = object : TypeToken<List<ContentTypeBean>>() {}
            val json = diskCache
            return gson.fromJson(json, type.type)

        } catch (e: Exception) {
            Timber.e("getAllArea no such key $e")
            return null
        }
    }


    fun setConciergeList(contentTypeId: Int, contentList: List<ConciergeContentList>) {
        // The list is serialized to JSON here. Type id 3, for example, is stored under
        // "key_get_concierge_list3".
        addDiskCache(KEY_REQUEST_GET_CONCIERGE_LIST + contentTypeId, Gson().toJson(contentList))
    }

    fun getConciergeList(contentTypeId: Int): List<ConciergeContentList>? {

        try {
            val diskCache = getDiskCache(KEY_REQUEST_GET_CONCIERGE_LIST + contentTypeId) ?: return null
            val type = object : TypeToken<List<ConciergeContentList>>() {}
            return gson.fromJson(
                diskCache,
                type.type
            )
        } catch (e: Exception) {
            Timber.e("getAllArea no such key $e")
            return null
        }

    }

}
