/*
 * Gives callers one static entry point to an encrypted key-value store, keeping one
 * SecurePreferencesDataStore per context in a concurrent map. Each blocking method first logs a
 * one-time warning for its API name, then runs the matching store call inside runBlocking with an
 * explicit spFile. Each suspend counterpart calls the store's default-source variant directly and
 * logs no warning. Every call passes gcId through normalizedGcId first. resetForTesting drops the
 * cached stores, so the next call builds fresh ones.
 */
package com.dordarex.whisperschina.localstorage

import android.content.Context
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class SafeSharedPreferenceUtil private constructor() {
    companion object {
        private val TAG = SafeSharedPreferenceUtil::class.java.simpleName
        /**
         * secureStore keys this map by the application context when one exists, so callers from
         * different activities share one store.
         */
        private val stores = ConcurrentHashMap<Context, SecurePreferencesDataStore>()
        /**
         * Records the API names already warned about; resetForTesting does not clear it, so
         * warnings are not repeated after a reset.
         */
        private val compatibilityWarningsShown = ConcurrentHashMap.newKeySet<String>()

        private fun logCompatibilityUsageOnce(apiName: String) {
            // add on the concurrent set is atomic and returns true only for the first caller, so
            // concurrent first uses log exactly one warning per name.
            if (compatibilityWarningsShown.add(apiName)) {
                Timber.w(
                    "%s is a migration-only compatibility API. Do not add new usages; migrate callers to suspend DataStore APIs. This surface is planned for removal.",
                    "SafeSharedPreferenceUtil.$apiName"
                )
            }
        }

        /**
         * Maps blank ids to null: "" or "  " becomes null, "abc" stays "abc" and null stays null.
         */
        private fun normalizedGcId(gcId: String?): String? = gcId?.takeUnless { it.isBlank() }

        private fun secureStore(context: Context): SecurePreferencesDataStore {
            // Falls back to the given context when applicationContext is null.
            val ctx = context.applicationContext ?: context
            // computeIfAbsent builds the store at most once per key, even under concurrent first
            // calls.
            return stores.computeIfAbsent(ctx) { SecurePreferencesDataStore(ctx) }
        }

        fun setParam(context: Context, key: String?, value: Any?, spFile: String, gcId: String? = null) {
            logCompatibilityUsageOnce("setParam")
            // Blocks the calling thread until the store call finishes, including when called on
            // the main thread.
            runBlocking {
                secureStore(context).setParam(spFile, key, value, normalizedGcId(gcId))
            }
        }

        /**
         * Takes no spFile; the store picks its default source.
         */
        suspend fun setParamAsync(context: Context, key: String, value: Any?, gcId: String? = null) {
            secureStore(context).setParamDefaultSource(key, value, normalizedGcId(gcId))
        }

        fun setObject(
            context: Context,
            value: Any?,
            key: String?,
            spFile: String = "whispers_preference_data",
            gcId: String? = null
        ) {
            logCompatibilityUsageOnce("setObject")
            // A null value is logged and skipped, so nothing is written and any existing entry
            // stays.
            if (value == null) {
                Timber.tag(TAG).e("eror，object == null")
                return
            }
            val objectType = value.javaClass.simpleName
            // Only Exception is caught and logged, so the caller cannot tell a failed write from a
            // successful one.
            try {
                runBlocking {
                    secureStore(context).setObject(spFile, value, key, normalizedGcId(gcId))
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e("class name: $objectType errorMsg: ${e.message}")
            }
        }

        suspend fun <T> setObjectAsync(
            context: Context,
            value: T?,
            key: String,
            serializer: KSerializer<T>,
            gcId: String? = null
        ) {
            if (value == null) {
                Timber.tag(TAG).e("eror，object == null")
                return
            }
            // Throwable is caught, so cancellation is included; it is logged and rethrown, so the
            // caller still sees the failure.
            try {
                secureStore(context).setObjectDefaultSource(value, key, serializer, normalizedGcId(gcId))
            } catch (throwable: Throwable) {
                Timber.tag(TAG).e("class name: ${value.javaClass.simpleName} errorMsg: ${throwable.message}")
                throw throwable
            }
        }

        /**
         * get object
         */
        fun <T> getObject(context: Context, clz: Class<T>, key: String?, spFile: String = "whispers_preference_data", gcId: String? = null): T? {
            logCompatibilityUsageOnce("getObject")
            val objectType = clz.simpleName
            val result: T?
            try {
                // On any Exception the method returns null, the same result a caller may get for
                // an absent value.
                result = runBlocking {
                    secureStore(context).getObject(spFile, clz, key, normalizedGcId(gcId))
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e("get object error: $objectType errorMsg: ${e.message}")
                return null
            }
            return result
        }

        /**
         * Has no try/catch, so store exceptions reach the caller, unlike getObject.
         */
        suspend fun <T> getObjectAsync(context: Context, key: String, serializer: KSerializer<T>, gcId: String? = null): T? {
            return secureStore(context).getObjectDefaultSource(key, serializer, normalizedGcId(gcId))
        }

        fun clear(context: Context, spFile: String, gcId: String? = null) {
            logCompatibilityUsageOnce("clear")
            runBlocking {
                secureStore(context).clear(spFile, normalizedGcId(gcId))
            }
        }

        /**
         * Clears the store's default source; which entries that covers is decided by
         * SecurePreferencesDataStore.
         */
        suspend fun clearAsync(context: Context, gcId: String? = null) {
            secureStore(context).clearDefaultSource(normalizedGcId(gcId))
        }

        /**
         * check if the key is exist
         * @param key The key name which will be checked.
         * @return If the key is exist
         */
        fun contains(context: Context, key: String?, spFile: String, gcId: String? = null): Boolean {
            logCompatibilityUsageOnce("contains")
            // The result is whatever the store reports; a null key is passed through unchanged.
            return runBlocking {
                secureStore(context).contains(spFile, key, normalizedGcId(gcId))
            }
        }

        suspend fun containsAsync(context: Context, key: String, gcId: String? = null): Boolean {
            return secureStore(context).containsDefaultSource(key, normalizedGcId(gcId))
        }

        /**
         * remove object
         */
        fun remove(context: Context, key: String?, spFile: String, gcId: String? = null) {
            logCompatibilityUsageOnce("remove")
            runBlocking {
                secureStore(context).remove(spFile, key, normalizedGcId(gcId))
            }
        }

        suspend fun removeAsync(context: Context, key: String, gcId: String? = null) {
            secureStore(context).removeDefaultSource(key, normalizedGcId(gcId))
        }

        /**
         * get param
         */
        fun getParam(context: Context, key: String?, defaultValue: Any?, spFile: String, gcId: String? = null): Any? {
            logCompatibilityUsageOnce("getParam")
            return runBlocking {
                secureStore(context).getParam(spFile, key, defaultValue, normalizedGcId(gcId))
            }
        }

        suspend fun getParamAsync(context: Context, key: String, defaultValue: Any?, gcId: String? = null): Any? {
            return secureStore(context).getParamDefaultSource(key, defaultValue, normalizedGcId(gcId))
        }

        /**
         * Returns the store's nullable Boolean as is, so null can reach the caller.
         */
        fun getBooleanParam(context: Context, key: String?, spFileName: String, gcId: String? = null): Boolean? {
            logCompatibilityUsageOnce("getBooleanParam")
            return runBlocking {
                secureStore(context).getBooleanParam(spFileName, key, normalizedGcId(gcId))
            }
        }

        suspend fun getBooleanParamAsync(context: Context, key: String, gcId: String? = null): Boolean? {
            return secureStore(context).getBooleanParamDefaultSource(key, normalizedGcId(gcId))
        }

        /**
         * Suspends while the store gathers snapshots of its cached entries.
         */
        suspend fun getCacheSnapshotsAsync(context: Context): List<LocalStorageCacheSnapshot> {
            return secureStore(context).dumpAllSnapshots()
        }

        /**
         * Only the store map is cleared; existing store objects are not closed here.
         */
        internal fun resetForTesting() {
            stores.clear()
        }
    }
}
