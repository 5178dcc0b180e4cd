/*
 * Stores and reads key-value preferences through a cached PlainPreferencesDataStore, optionally
 * scoped to a gcId slot. Every call resolves one store per application context, maps a blank gcId
 * to null and forwards to that store. Suspend variants always use SP_FILE_NAME, while the blocking
 * variants accept a file name, run through runBlocking and log a one-time warning per API name.
 * Object and list helpers keep values as JSON strings under a key, using kotlinx.serialization for
 * the suspend and list paths and Gson for setObject.
 */
package com.dordarex.whisperschina.localstorage

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

class SharedPreferenceUtil {
    companion object {
        private val TAG = SharedPreferenceUtil::class.java.simpleName
        private val stores = ConcurrentHashMap<Context, PlainPreferencesDataStore>()
        /**
         * Concurrent set of API names that have already logged the compatibility warning, shared
         * by all threads for the life of the process.
         */
        private val compatibilityWarningsShown = ConcurrentHashMap.newKeySet<String>()
        const val SP_FILE_NAME = "whispers_preference_data"

        private fun logCompatibilityUsageOnce(apiName: String) {
            // add returns true only for a name not yet in the set, so each API name warns once per
            // process even when threads race on the first call.
            if (compatibilityWarningsShown.add(apiName)) {
                Timber.w(
                    "%s is a migration-only compatibility API. Do not add new usages; " +
                        "migrate callers to suspend DataStore APIs. This surface is planned for removal.",
                    "SharedPreferenceUtil.$apiName",
                )
            }
        }

        private fun plainStore(context: Context): PlainPreferencesDataStore {
            // Prefer the application context so callers with different Activity/View contexts share one store.
            val storeContext = context.applicationContext ?: context
            // One store is cached per context for the lifetime of the process.
            return stores.computeIfAbsent(storeContext) {
                PlainPreferencesDataStore(storeContext)
            }
        }

        /**
         * Reads from SP_FILE_NAME only; unlike the blocking getParam, there is no way to name a
         * different file.
         */
        suspend fun getParamAsync(context: Context, key: String, defaultObject: Any?, gcId: String? = null): Any? {
            return plainStore(context).getParam(SP_FILE_NAME, key, defaultObject, normalizedGcId(gcId))
        }

        suspend fun setParamAsync(context: Context, key: String, `object`: Any?, gcId: String? = null) {
            plainStore(context).setParam(SP_FILE_NAME, key, `object`, normalizedGcId(gcId))
        }

        suspend fun getCacheSnapshotsAsync(context: Context): List<LocalStorageCacheSnapshot> {
            // Dump all cached snapshots of the store.
            return plainStore(context).dumpAllSnapshots()
        }

        suspend fun clearAsync(context: Context, gcId: String? = null) {
            plainStore(context).clear(SP_FILE_NAME, normalizedGcId(gcId))
        }

        suspend fun containsAsync(context: Context, key: String, gcId: String? = null): Boolean {
            return plainStore(context).contains(SP_FILE_NAME, key, normalizedGcId(gcId))
        }

        suspend fun getBooleanParamAsync(context: Context, key: String, gcId: String? = null): Boolean? {
            return plainStore(context).getBooleanParam(SP_FILE_NAME, key, normalizedGcId(gcId))
        }

        suspend fun removeAsync(context: Context, key: String, gcId: String? = null) {
            plainStore(context).remove(SP_FILE_NAME, key, normalizedGcId(gcId))
        }

        suspend fun <T> getObjectAsync(context: Context, key: String, serializer: KSerializer<T>, gcId: String? = null): T? {
            // A missing key or a stored value that is not a String both give null before any
            // decoding; for example, a stored Int 5 returns null instead of failing.
            val storedValue = getParamAsync(context, key, null, gcId) as? String ?: return null
            // Decoding failures are logged and turned into null, so callers cannot tell corrupt
            // data from an absent key.
            return runCatching {
                Json.decodeFromString(serializer, storedValue)
            }.onFailure {
                Timber.e(it, "get object error: %s", key)
            }.getOrNull()
        }

        suspend fun <T> setObjectAsync(
            context: Context,
            `object`: T?,
            key: String,
            serializer: KSerializer<T>,
            gcId: String? = null,
        ) {
            // A null object is logged and skipped, so it never overwrites or removes an existing
            // value.
            if (`object` == null) {
                Timber.e("%s eror，object == null", TAG)
                return
            }
            // Only encoding sits inside runCatching; onSuccess runs outside it, so an exception
            // thrown while writing to the store reaches the caller.
            runCatching {
                Json.encodeToString(serializer, `object`)
            }.onSuccess { json ->
                setParamAsync(context, key, json, gcId)
            }.onFailure {
                Timber.e(it, "%s class name: %s errorMsg: %s", TAG, `object`::class.java.simpleName, it.message)
            }
        }

        suspend fun <T> getDataListAsync(context: Context, tag: String, serializer: KSerializer<T>, gcId: String? = null): List<T>? {
            val json = getParamAsync(context, tag, null, gcId) as? String ?: return null
            // Unlike getObjectAsync, decoding errors here are not caught and propagate to the
            // caller.
            return Json.decodeFromString(ListSerializer(serializer), json)
        }

        suspend fun <T> setDataListAsync(context: Context, tag: String, dataList: List<T>?, serializer: KSerializer<T>, gcId: String? = null) {
            // A null or empty list is a no-op, so an earlier list stays stored: after saving [a,
            // b], calling this with emptyList() still reads back [a, b].
            if (dataList.isNullOrEmpty()) {
                return
            }
            setParamAsync(context, tag, Json.encodeToString(ListSerializer(serializer), dataList), gcId)
        }

        fun getParam(context: Context, key: String, defaultObject: Any?, spFile: String? = SP_FILE_NAME, gcId: String? = null): Any? {
            logCompatibilityUsageOnce("getParam")
            // runBlocking blocks the calling thread until the store's suspend read finishes.
            return runBlocking {
                plainStore(context).getParam(normalizedSpFile(spFile), key, defaultObject, normalizedGcId(gcId))
            }
        }

        fun setParam(context: Context, key: String, `object`: Any?, spFile: String? = SP_FILE_NAME, gcId: String? = null) {
            logCompatibilityUsageOnce("setParam")
            // Bridge a synchronous compatibility API onto the async storage layer until call-sites migrate.
            runBlocking {
                plainStore(context).setParam(normalizedSpFile(spFile), key, `object`, normalizedGcId(gcId))
            }
        }

        fun clear(context: Context, spFile: String? = SP_FILE_NAME, gcId: String? = null) {
            logCompatibilityUsageOnce("clear")
            runBlocking {
                plainStore(context).clear(normalizedSpFile(spFile), normalizedGcId(gcId))
            }
        }

        fun contains(context: Context, key: String, spFile: String? = SP_FILE_NAME, gcId: String? = null): Boolean {
            logCompatibilityUsageOnce("contains")
            return runBlocking {
                plainStore(context).contains(normalizedSpFile(spFile), key, normalizedGcId(gcId))
            }
        }

        fun getBooleanParam(context: Context, key: String, spFileName: String? = SP_FILE_NAME, gcId: String? = null): Boolean? {
            logCompatibilityUsageOnce("getBooleanParam")
            return runBlocking {
                plainStore(context).getBooleanParam(normalizedSpFile(spFileName), key, normalizedGcId(gcId))
            }
        }

        fun remove(context: Context, key: String, spFile: String? = SP_FILE_NAME, gcId: String? = null) {
            logCompatibilityUsageOnce("remove")
            runBlocking {
                plainStore(context).remove(normalizedSpFile(spFile), key, normalizedGcId(gcId))
            }
        }

        fun <T> getObject(context: Context, clz: Class<T>, key: String, spFile: String? = SP_FILE_NAME, gcId: String? = null): T? {
            logCompatibilityUsageOnce("getObject")
            return try {
                // The default "" makes a missing key fall to the null return below; a stored
                // non-String fails the cast and is caught and logged as null.
                val str = getParam(context, key, "", spFile, gcId) as String?
                if (!str.isNullOrEmpty()) {
                    return JsonUtil.toObject(str, clz)
                }
                null
            } catch (e: Exception) {
                Timber.e(e, "%s get object error: %s errorMsg: %s", TAG, clz.simpleName, e.message)
                null
            }
        }

        fun setObject(context: Context, `object`: Any?, key: String, spFile: String? = SP_FILE_NAME, gcId: String? = null) {
            logCompatibilityUsageOnce("setObject")
            if (`object` == null) {
                Timber.e("%s eror，object == null", TAG)
                return
            }
            try {
                // Serializes with Gson, while getObject reads through JsonUtil and the suspend
                // object helpers use kotlinx.serialization.
                val json = GsonProvider.gson.toJson(`object`)
                // The store write runs inside the try, so write failures are logged and swallowed
                // here, whereas setObjectAsync lets them propagate.
                setParam(context, key, json, spFile, gcId)
            } catch (e: Exception) {
                Timber.e(e, "%s class name: %s errorMsg: %s", TAG, `object`.javaClass.simpleName, e.message)
            }
        }

        fun <T> getDataList(context: Context, tag: String, serializer: KSerializer<T>, spFile: String? = SP_FILE_NAME, gcId: String? = null): List<T>? {
            logCompatibilityUsageOnce("getDataList")
            // Passes null as the default, so a missing key returns null instead of an empty list;
            // decoding errors propagate as in getDataListAsync.
            val json = getParam(context, tag, null, spFile, gcId) as? String ?: return null
            return Json.decodeFromString(ListSerializer(serializer), json)
        }

        fun <T> setDataList(context: Context, tag: String, dataList: List<T>?, serializer: KSerializer<T>, spFile: String? = SP_FILE_NAME, gcId: String? = null) {
            logCompatibilityUsageOnce("setDataList")
            // As with setDataListAsync, a null or empty list leaves whatever list is already
            // stored.
            if (dataList.isNullOrEmpty()) {
                return
            }
            setParam(context, tag, Json.encodeToString(ListSerializer(serializer), dataList), spFile, gcId)
        }

        internal fun resetForTesting() {
            // Dropping the cached stores makes the next plainStore call build a fresh
            // PlainPreferencesDataStore for that context.
            stores.clear()
        }

        /**
         * מנרמל gcId: null או מחרוזת ריקה → null (slot ברירת המחדל).
         */
        private fun normalizedGcId(gcId: String?): String? = gcId?.takeIf { it.isNotBlank() }

        /**
         * Only null falls back to SP_FILE_NAME; an empty or blank file name is passed through
         * unchanged.
         */
        private fun normalizedSpFile(spFile: String?): String = spFile ?: SP_FILE_NAME
    }
}
