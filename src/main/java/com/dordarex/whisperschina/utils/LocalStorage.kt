/*
 * Routes key-value storage calls to one of two backends: calls that carry an encrypt flag go to
 * SafeSharedPreferenceUtil when it is true and to SharedPreferenceUtil otherwise, with key, file
 * name and gcId passed through unchanged. Every blocking method first logs a once-per-name
 * deprecation warning. Most of them then run through executeWithContext, which turns a missing
 * context or any thrown Exception into a logged null. Suspend methods use
 * executeWithContextSuspend under the same rules but pass cancellation on, and they take no file
 * name. The only state shared between instances is the set of API names already warned about.
 */
package com.dordarex.whisperschina.utils

import android.content.Context
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.localstorage.SafeSharedPreferenceUtil
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.KSerializer
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * The context is read once, when the instance is built, and never again. If
 * WhispersApplication.appContext is still null at that moment, every wrapped call on this instance
 * becomes a silent no-op that returns null or false for the instance's whole life.
 */
class LocalStorage(
        private val context: Context? = WhispersApplication.appContext
) : ILocalStorage {
    /**
     * Companion members are shared by every LocalStorage instance, so the warning set and the
     * routing helpers are global to the process.
     */
    companion object {
        /**
         * add() returns true only for the first insertion of a name, even when several threads
         * race. So each API name is warned about at most once per process, however many instances
         * exist.
         */
        private val compatibilityWarningsShown = ConcurrentHashMap.newKeySet<String>()

        /**
         * Each ...On helper below routes one operation by encrypt and keeps no state. Backend
         * exceptions are not caught here; they rise to the executeWithContext call that invoked
         * the helper, which logs them.
         */
        private fun setParamOn(
                encrypt: Boolean,
                key: String,
                value: Any?,
                spFileName: String,
                gcId: String?,
                context: Context
        ) {
            if (encrypt) {
                SafeSharedPreferenceUtil.setParam(context, key, value, spFileName, gcId)
            } else {
                SharedPreferenceUtil.setParam(context, key, value, spFileName, gcId)
            }
        }

        private fun getParamOn(
                encrypt: Boolean,
                key: String,
                defaultValue: Any?,
                spFileName: String,
                gcId: String?,
                context: Context
        ): Any? {
            return if (encrypt) {
                SafeSharedPreferenceUtil.getParam(context, key, defaultValue, spFileName, gcId)
            } else {
                SharedPreferenceUtil.getParam(context, key, defaultValue, spFileName, gcId)
            }
        }

        private fun setObjectOn(
                encrypt: Boolean,
                value: Any?,
                key: String,
                spFileName: String,
                gcId: String?,
                context: Context
        ) {
            if (encrypt) {
                SafeSharedPreferenceUtil.setObject(context, value, key, spFileName, gcId)
            } else {
                SharedPreferenceUtil.setObject(context, value, key, spFileName, gcId)
            }
        }

        private fun <T> getObjectOn(
                encrypt: Boolean,
                clz: Class<T>,
                key: String,
                spFileName: String,
                gcId: String?,
                context: Context
        ): T? {
            return if (encrypt) {
                SafeSharedPreferenceUtil.getObject(context, clz, key, spFileName, gcId)
            } else {
                SharedPreferenceUtil.getObject(context, clz, key, spFileName, gcId)
            }
        }

        private fun containsOn(
                encrypt: Boolean,
                key: String,
                spFileName: String,
                gcId: String?,
                context: Context
        ): Boolean {
            return if (encrypt) {
                SafeSharedPreferenceUtil.contains(context, key, spFileName, gcId)
            } else {
                SharedPreferenceUtil.contains(context, key, spFileName, gcId)
            }
        }

        /**
         * Clears the whole spFileName store in the chosen backend, not a single key. Clearing the
         * plain store leaves the encrypted one untouched, and the reverse also holds.
         */
        private fun clearOn(encrypt: Boolean, spFileName: String, gcId: String?, context: Context) {
            if (encrypt) {
                SafeSharedPreferenceUtil.clear(context, spFileName, gcId)
            } else {
                SharedPreferenceUtil.clear(context, spFileName, gcId)
            }
        }

        private fun removeOn(
                encrypt: Boolean,
                key: String,
                spFileName: String,
                gcId: String?,
                context: Context
        ) {
            if (encrypt) {
                SafeSharedPreferenceUtil.remove(context, key, spFileName, gcId)
            } else {
                SharedPreferenceUtil.remove(context, key, spFileName, gcId)
            }
        }

        private fun getBooleanParamOn(
                encrypt: Boolean,
                key: String,
                spFileName: String,
                gcId: String?,
                context: Context
        ): Boolean? {
            return if (encrypt) {
                SafeSharedPreferenceUtil.getBooleanParam(context, key, spFileName, gcId)
            } else {
                SharedPreferenceUtil.getBooleanParam(context, key, spFileName, gcId)
            }
        }
    }

    private fun buildOperationLabel(
            apiName: String,
            key: String? = null,
            spFileName: String? = null,
            encrypt: Boolean? = null,
            gcId: String? = null
    ): String {
        return "api=$apiName key=${key ?: "<none>"} spFile=${spFileName ?: "<default>"} " +
                "encrypt=$encrypt gcId=${gcId ?: "<none>"}"
    }

    // Runs the action with the stored context; yields null when there is no context or the action throws.
    private inline fun <T> executeWithContext(operationLabel: String, action: (Context) -> T): T? {
        // A missing context returns null without any log entry, while a thrown exception is
        // logged. Only the log tells these two outcomes apart, and neither can be told apart from
        // a backend that itself returned null.
        val applicationContext = context ?: return null
        return try {
            action(applicationContext)
        } catch (e: Exception) {
            Timber.e(e, "LocalStorageUtil operation failed: %s", operationLabel)
            null
        }
    }

    /**
     * Suspend twin of executeWithContext with the same null-context and catch rules, except that
     * cancellation is passed on to the caller. The action is
     * crossinline because it runs inside the try of an inline function.
     */
    private suspend inline fun <T> executeWithContextSuspend(
            operationLabel: String,
            crossinline action: suspend (Context) -> T
    ): T? {
        val applicationContext = context ?: return null
        return try {
            action(applicationContext)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "LocalStorageUtil operation failed: %s", operationLabel)
            null
        }
    }

    /**
     * The warning is tied to the API name, not to the call site or the instance. After the first
     * call to setParam anywhere, every later caller of setParam is silent.
     */
    private fun logCompatibilityUsageOnce(apiName: String) {
        if (compatibilityWarningsShown.add(apiName)) {
            Timber.w(
                    "LocalStorage.%s is a migration-only compatibility API. Do not add new usages; migrate callers to suspend DataStore APIs. This surface is planned for removal.",
                    apiName
            )
        }
    }

    override fun setParam(
            key: String,
            value: Any?,
            spFileName: String,
            encrypt: Boolean,
            gcId: String?
    ) {
        // The warning is logged before the context check, so it appears even when the write then
        // does nothing. A failed write is logged and dropped; the caller gets no signal.
        logCompatibilityUsageOnce("setParam")
        executeWithContext(
                buildOperationLabel(
                        apiName = "setParam",
                        key = key,
                        spFileName = spFileName,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            setParamOn(encrypt, key, value, spFileName, gcId, applicationContext)
        }
    }

    /**
     * No spFileName is taken and no compatibility warning is logged. Which store is written is
     * left entirely to the backend's setParamAsync.
     */
    override suspend fun setParamAsync(key: String, value: Any?, encrypt: Boolean, gcId: String?) {
        executeWithContextSuspend(
                buildOperationLabel(
                        apiName = "setParamAsync",
                        key = key,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            if (encrypt) {
                SafeSharedPreferenceUtil.setParamAsync(applicationContext, key, value, gcId)
            } else {
                SharedPreferenceUtil.setParamAsync(applicationContext, key, value, gcId)
            }
        }
    }

    override fun getParam(
            key: String,
            defaultValue: Any?,
            spFileName: String,
            encrypt: Boolean,
            gcId: String?
    ): Any? {
        logCompatibilityUsageOnce("getParam")
        // When the context is missing or the backend throws, this returns null, not defaultValue.
        // Callers that pass a non-null default still need to handle null.
        return executeWithContext(
                buildOperationLabel(
                        apiName = "getParam",
                        key = key,
                        spFileName = spFileName,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            getParamOn(
                    encrypt,
                    key,
                    defaultValue,
                    spFileName,
                    gcId,
                    applicationContext
            )
        }
    }

    override suspend fun getParamAsync(
            key: String,
            defaultValue: Any?,
            encrypt: Boolean,
            gcId: String?
    ): Any? {
        return executeWithContextSuspend(
                buildOperationLabel(
                        apiName = "getParamAsync",
                        key = key,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            if (encrypt) {
                SafeSharedPreferenceUtil.getParamAsync(applicationContext, key, defaultValue, gcId)
            } else {
                SharedPreferenceUtil.getParamAsync(applicationContext, key, defaultValue, gcId)
            }
        }
    }

    override fun setObject(
            value: Any?,
            key: String,
            spFileName: String,
            encrypt: Boolean,
            gcId: String?
    ) {
        logCompatibilityUsageOnce("setObject")
        executeWithContext(
                buildOperationLabel(
                        apiName = "setObject",
                        key = key,
                        spFileName = spFileName,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            setObjectOn(encrypt, value, key, spFileName, gcId, applicationContext)
        }
    }

    override fun <T> getDataList(
            key: String,
            serializer: KSerializer<T>,
            spFileName: String,
            gcId: String?
    ): List<T>? {
        logCompatibilityUsageOnce("getDataList")
        // No encrypt flag is taken: lists always come from the plain backend. The call is not
        // wrapped in executeWithContext, so backend exceptions reach the caller unlogged here, and
        // null is produced here only when the context is missing.
        return context?.let {
            SharedPreferenceUtil.getDataList(it, key, serializer, spFileName, gcId)
        }
    }

    override suspend fun <T> getDataListAsync(
            key: String,
            serializer: KSerializer<T>,
            gcId: String?
    ): List<T>? {
        // The list read is wrapped, so a backend failure comes back as null just like a missing
        // entry, while cancellation still propagates.
        return executeWithContextSuspend(
                buildOperationLabel(apiName = "getDataListAsync", key = key, gcId = gcId)
        ) { applicationContext ->
            SharedPreferenceUtil.getDataListAsync(applicationContext, key, serializer, gcId)
        }
    }

    override suspend fun <T> setDataListAsync(
            key: String,
            dataList: List<T>?,
            serializer: KSerializer<T>,
            gcId: String?
    ) {
        executeWithContextSuspend(
                buildOperationLabel(apiName = "setDataListAsync", key = key, gcId = gcId)
        ) { applicationContext ->
            SharedPreferenceUtil.setDataListAsync(applicationContext, key, dataList, serializer, gcId)
        }
    }

    override fun <T> setDataList(
            key: String,
            dataList: List<T>,
            serializer: KSerializer<T>,
            spFileName: String,
            gcId: String?
    ) {
        logCompatibilityUsageOnce("setDataList")
        // As with getDataList, this write always targets the plain backend, and exceptions pass
        // straight to the caller instead of being logged and swallowed.
        context?.let {
            SharedPreferenceUtil.setDataList(it, key, dataList, serializer, spFileName, gcId)
        }
    }

    /**
     * The blocking read identifies the type by a Class token, while getObjectAsync uses a
     * KSerializer. The two paths hand different type information to the backend.
     */
    override fun <T> getObject(
            clz: Class<T>,
            key: String,
            spFileName: String,
            encrypt: Boolean,
            gcId: String?
    ): T? {
        logCompatibilityUsageOnce("getObject")
        return executeWithContext(
                buildOperationLabel(
                        apiName = "getObject",
                        key = key,
                        spFileName = spFileName,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            getObjectOn(encrypt, clz, key, spFileName, gcId, applicationContext)
        }
    }

    override suspend fun <T> getObjectAsync(
            key: String,
            serializer: KSerializer<T>,
            encrypt: Boolean,
            gcId: String?
    ): T? {
        return executeWithContextSuspend(
                buildOperationLabel(
                        apiName = "getObjectAsync",
                        key = key,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            if (encrypt) {
                SafeSharedPreferenceUtil.getObjectAsync(applicationContext, key, serializer, gcId)
            } else {
                SharedPreferenceUtil.getObjectAsync(applicationContext, key, serializer, gcId)
            }
        }
    }

    /**
     * A failed write is logged and discarded; only cancellation escapes to the caller.
     */
    override suspend fun <T> setObjectAsync(
            value: T,
            key: String,
            serializer: KSerializer<T>,
            encrypt: Boolean,
            gcId: String?
    ) {
        executeWithContextSuspend(
                buildOperationLabel(
                        apiName = "setObjectAsync",
                        key = key,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            if (encrypt) {
                SafeSharedPreferenceUtil.setObjectAsync(applicationContext, value, key, serializer, gcId)
            } else {
                SharedPreferenceUtil.setObjectAsync(applicationContext, value, key, serializer, gcId)
            }
        }
    }

    override fun contains(key: String, spFileName: String?, encrypt: Boolean, gcId: String?): Boolean {
        logCompatibilityUsageOnce("contains")
        // A null spFileName falls back to SharedPreferenceUtil.SP_FILE_NAME even when encrypt is
        // true, so the encrypted backend is asked about the plain default file name. The trailing
        // ?: false means a missing context or a thrown exception reads as "key absent".
        return executeWithContext(
                buildOperationLabel(
                        apiName = "contains",
                        key = key,
                        spFileName = spFileName,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            containsOn(encrypt, key, spFileName ?: SharedPreferenceUtil.SP_FILE_NAME, gcId, applicationContext)
        } ?: false
    }

    /**
     * As with contains, a missing context or a backend failure yields false, so false does not
     * prove the key is absent.
     */
    override suspend fun containsAsync(key: String, encrypt: Boolean, gcId: String?): Boolean {
        return executeWithContextSuspend(
                buildOperationLabel(apiName = "containsAsync", key = key, encrypt = encrypt, gcId = gcId)
        ) { applicationContext ->
            if (encrypt) {
                SafeSharedPreferenceUtil.containsAsync(applicationContext, key, gcId)
            } else {
                SharedPreferenceUtil.containsAsync(applicationContext, key, gcId)
            }
        } ?: false
    }

    /**
     * The whole named store is wiped; failures are logged and swallowed, so the caller cannot tell
     * whether anything was cleared.
     */
    override fun clear(spFileName: String, encrypt: Boolean, gcId: String?) {
        logCompatibilityUsageOnce("clear")
        executeWithContext(
                buildOperationLabel(
                        apiName = "clear",
                        spFileName = spFileName,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            clearOn(encrypt, spFileName, gcId, applicationContext)
        }
    }

    override suspend fun clearAsync(encrypt: Boolean, gcId: String?) {
        executeWithContextSuspend(
                buildOperationLabel(apiName = "clearAsync", encrypt = encrypt, gcId = gcId)
        ) { applicationContext ->
            if (encrypt) {
                SafeSharedPreferenceUtil.clearAsync(applicationContext, gcId)
            } else {
                SharedPreferenceUtil.clearAsync(applicationContext, gcId)
            }
        }
    }

    /**
     * Both removals go through remove with the interface's default file, encrypt flag and gcId.
     * The first call therefore also records the "remove" warning. Because remove swallows its own
     * failures, a failure on the first key does not stop the second from being removed.
     */
    override fun clearCacheOnUserSwitch() {
        logCompatibilityUsageOnce("clearCacheOnUserSwitch")
        remove("owner_survey_recommendation_draft")
        remove("owner_survey_self_nomination_draft")
    }

    /**
     * Deletes one key from the chosen backend; a missing context or an exception leaves the store
     * unchanged without reporting it to the caller.
     */
    override fun remove(key: String, spFileName: String, encrypt: Boolean, gcId: String?) {
        logCompatibilityUsageOnce("remove")
        executeWithContext(
                buildOperationLabel(
                        apiName = "remove",
                        key = key,
                        spFileName = spFileName,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            removeOn(encrypt, key, spFileName, gcId, applicationContext)
        }
    }

    override suspend fun removeAsync(key: String, encrypt: Boolean, gcId: String?) {
        executeWithContextSuspend(
                buildOperationLabel(apiName = "removeAsync", key = key, encrypt = encrypt, gcId = gcId)
        ) { applicationContext ->
            if (encrypt) {
                SafeSharedPreferenceUtil.removeAsync(applicationContext, key, gcId)
            } else {
                SharedPreferenceUtil.removeAsync(applicationContext, key, gcId)
            }
        }
    }

    /**
     * A null result covers three cases: a missing context, a backend exception, and whatever null
     * the backend itself returns for the key. A caller that needs a concrete Boolean has to pick
     * its own default.
     */
    override fun getBooleanParam(
            key: String,
            spFileName: String,
            encrypt: Boolean,
            gcId: String?
    ): Boolean? {
        logCompatibilityUsageOnce("getBooleanParam")
        return executeWithContext(
                buildOperationLabel(
                        apiName = "getBooleanParam",
                        key = key,
                        spFileName = spFileName,
                        encrypt = encrypt,
                        gcId = gcId
                )
        ) { applicationContext ->
            getBooleanParamOn(
                    encrypt,
                    key,
                    spFileName,
                    gcId,
                    applicationContext
            )
        }
    }

    /**
     * Same null cases as getBooleanParam, but cancellation is rethrown instead of being turned
     * into null.
     */
    override suspend fun getBooleanParamAsync(
            key: String,
            encrypt: Boolean,
            gcId: String?
    ): Boolean? {
        return executeWithContextSuspend(
                buildOperationLabel(apiName = "getBooleanParamAsync", key = key, encrypt = encrypt, gcId = gcId)
        ) { applicationContext ->
            if (encrypt) {
                SafeSharedPreferenceUtil.getBooleanParamAsync(applicationContext, key, gcId)
            } else {
                SharedPreferenceUtil.getBooleanParamAsync(applicationContext, key, gcId)
            }
        }
    }
}
