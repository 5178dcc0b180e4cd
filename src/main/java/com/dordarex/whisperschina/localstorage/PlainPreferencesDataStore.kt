/*
 * Keeps non-sensitive preferences as strings in Preferences DataStore files, choosing the file
 * from spFile and an optional gcId. Every public read, write, remove and clear first resolves a
 * StoreState through getStore. getStore hands the base class a file name, a migration key and
 * migrateLegacyPreferences as the callback that copies and then clears legacy SharedPreferences.
 * Values are turned into strings on write, and on read they are parsed back using the runtime type
 * of the caller's default value. dumpAllSnapshots walks the existing plain_preferences files for
 * inspection.
 */
package com.dordarex.whisperschina.localstorage

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * 非加密类业务缓存存储器。
 *
 * 用途：
 * 1. 通过统一 DataStore 承接非敏感偏好配置；
 * 2. 复用 BasePreferencesDataStore 提供的 legacy 偏好迁移、作用域缓存与 legacy 清理能力。
 *
 * 输入输出：
 * - 输入：`spFile`、`key` 与可选 `gcId`；
 * - 输出：普通类型偏好读写结果，值状态通过 DataStore/Flow 持久化。
 *
 * 数据结构：
 * - 默认 Preferences 文件：`plain_preferences.preferences_pb`（按 gcId / 分组另有作用域文件）；
 * - key：调用方传入的 key；value：统一转字符串后的序列化内容。
 */
class PlainPreferencesDataStore(
    context: Context,
    private val legacySharedPreferencesFactory: (String) -> SharedPreferences,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : BasePreferencesDataStore(context, scope) {
    /**
     * The default factory opens a MODE_PRIVATE SharedPreferences whose name is spFile, so the
     * legacy source for "settings" is the "settings" preferences file.
     */
    constructor(
        context: Context,
        scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    ) : this(context, { spFile -> legacyPlainPreferences(context, spFile) }, scope)

    /**
     * 确保指定空间的数据存储可用。
     *
     * 用途：
     * - 保证统一入口相同：首次访问时自动创建 store 并触发 legacy 偏好迁移。
     *
     * 如何使用：
     * - 在各读写入口先调用该方法再进行 `edit`/`data` 操作。
     *
     * 输入输出：
     * - 输入：`spFile`、`gcId`（可空）；
     * - 输出：`StoreState`。
     */
    private suspend fun getStore(spFile: String, gcId: String?): StoreState {
        // The file name and the migration key are derived separately because several spFile values
        // without a gcId share the default file. For example, spFile "settings" with gcId null
        // gives file "plain_preferences.preferences_pb" and key "settings::".
        return getStoreState(
            resolveDataStoreFileName(spFile, gcId),
            buildMigrationKey(spFile, gcId),
            spFile,
            ::migrateLegacyPreferences,
        )
    }

    /**
     * 从给定的 legacy 偏好集合中迁移所有偏好键值到状态文件。
     *
     * 迁移原则：
     * - 仅迁移可被 key 约束允许的条目；
     * - 同名键重复出现时其余跳过并写告警日志；
     * - 全部条目处理完成后清理 legacy 数据。
     */
    internal suspend fun migrateLegacyPreferences(state: StoreState, spFile: String) {
        // A normal spFile yields a single source; UserPrivacyStore can add sources found by key
        // search.
        val sources = resolveLegacySourceNames(spFile)
        val migrated = linkedMapOf<String, String>()
        sources.forEach { source ->
            val all = source.preferences.all
            // Iterates a copy of the legacy map so that clearing sources later does not affect
            // this loop.
            all.toMap().forEach { (key, value) ->
                if (!source.allows(key)) return@forEach
                // Legacy values of other types, such as string sets, give null here and are
                // dropped silently.
                val storedValue = serializeValue(value) ?: return@forEach
                // A true result is treated as a duplicate, so the value is not written again and
                // only a warning is logged.
                val skipped = putLegacyEntryIfAbsent(migrated, key, storedValue)
                if (skipped) {
                    Timber.w(
                        "PlainPreferencesDataStore.migrateLegacyPreferences skipped duplicate legacy key=%s source=%s",
                        key,
                        source.fileName,
                    )
                }
            }
        }
        // Skips the DataStore write entirely when no legacy entry qualified.
        if (migrated.isNotEmpty()) {
            state.dataStore.edit { prefs ->
                migrated.forEach { (key, value) ->
                    prefs[stringPreferencesKey(key)] = value
                }
            }
        }
        // The legacy sources are cleared only after the edit above returns, so an exception from
        // edit leaves the legacy data in place.
        sources.forEach { clearLegacyPreferenceSource(it) }
    }

    /**
     * A null key is a no-op. A value of an unsupported type, such as a Double, is rejected only
     * after the store is resolved, so migration may still run. setParam("a", "k", 3) stores "3".
     */
    suspend fun setParam(spFile: String, key: String?, value: Any?, gcId: String? = null) {
        if (key == null) return
        val state = getStore(spFile, gcId)
        val storedValue = serializeValue(value) ?: return
        writeStoredValue(state, key, storedValue)
    }

    private suspend fun writeStoredValue(
        state: StoreState,
        key: String,
        storedValue: String,
    ) {
        state.dataStore.edit { prefs ->
            prefs[stringPreferencesKey(key)] = storedValue
        }
    }

    private suspend fun removeStoredValue(
        state: StoreState,
        key: String,
    ) {
        state.dataStore.edit { prefs ->
            prefs.remove(stringPreferencesKey(key))
        }
    }

    /**
     * Supports exactly five types. For example, 1.5f becomes "1.5" and true becomes "true". A null
     * result means callers write nothing.
     */
    private fun serializeValue(value: Any?): String? {
        return when (value) {
            null -> null
            is String -> value
            is Int -> value.toString()
            is Boolean -> value.toString()
            is Float -> value.toString()
            is Long -> value.toString()
            else -> null
        }
    }

    /**
     * The target type comes from defaultValue, not from what was stored. With stored "abc" and
     * default 0, toIntOrNull yields null. toBooleanStrictOrNull accepts only the exact strings
     * "true" and "false", so "TRUE" gives null.
     */
    private fun deserializeValue(value: Any?, defaultValue: Any): Any? {
        val rawValue = value as? String ?: return null
        return when (defaultValue) {
            is String -> rawValue
            is Int -> rawValue.toIntOrNull()
            is Boolean -> rawValue.toBooleanStrictOrNull()
            is Float -> rawValue.toFloatOrNull()
            is Long -> rawValue.toLongOrNull()
            else -> null
        }
    }

    /**
     * Must stay in step with the types handled by serializeValue and deserializeValue.
     */
    private fun isSupportedDefaultType(defaultValue: Any?): Boolean {
        return defaultValue is String ||
            defaultValue is Int ||
            defaultValue is Boolean ||
            defaultValue is Float ||
            defaultValue is Long
    }

    /**
     * 读取普通参数。
     *
     * 逻辑：
     * - `key` 为空：直接返回 `defaultValue`；
     * - `defaultValue` 非支持类型：直接返回 null，避免强制转换带来的不确定结果；
     * - 读到空值：返回 `defaultValue`；
     * - `defaultValue == null`：直接返回原始字符串；
     * - 其它：按 defaultValue 类型做反序列化，失败回退默认值。
     */
    suspend fun getParam(spFile: String, key: String?, defaultValue: Any?, gcId: String? = null): Any? {
        if (key == null) return defaultValue
        // For example, a Double default returns null even when the key holds a value.
        if (defaultValue != null && !isSupportedDefaultType(defaultValue)) return null

        val storedValue = readStoredValue(spFile, gcId, key) ?: return defaultValue
        // A null default returns the stored string unparsed.
        if (defaultValue == null) return storedValue

        // With stored "abc" and default 5, parsing fails and 5 is returned.
        return deserializeValue(storedValue, defaultValue) ?: defaultValue
    }

    /**
     * 按 Boolean 读取，避免调用点强制 cast。
     *
     * 返回值语义：
     * - `key` 为空：返回 null；
     * - 读取失败：返回 null。
     */
    suspend fun getBooleanParam(spFile: String, key: String?, gcId: String? = null): Boolean? {
        if (key == null) return null
        val storedValue = readStoredValue(spFile, gcId, key) ?: return null
        // Parses against a false default only to pick the Boolean branch, so stored "yes" returns
        // null rather than false.
        return (deserializeValue(storedValue, false) as? Boolean)
    }

    /**
     * 判断当前存储是否包含指定键。
     */
    suspend fun contains(spFile: String, key: String?, gcId: String? = null): Boolean {
        if (key == null) return false
        // A read failure yields empty preferences, so an existing key reports false in that case.
        return readStoredValue(spFile, gcId, key) != null
    }

    /**
     * 删除单个偏好键。
     */
    suspend fun remove(spFile: String, key: String?, gcId: String? = null) {
        if (key == null) return
        val state = getStore(spFile, gcId)
        removeStoredValue(state, key)
    }

    /**
     * 清空当前文件内全部偏好键。
     *
     * 注意：仅操作 Preferences 内容，不会删除 DataStore 文件本身。
     */
    suspend fun clear(spFile: String, gcId: String? = null) {
        val state = getStore(spFile, gcId)
        clearStoredValues(state)
    }

    /**
     * 读取原始存储字符串，不做类型转换。
     */
    internal suspend fun getStoredRawValue(spFile: String, key: String, gcId: String? = null): String? {
        // The safe cast returns null if the stored value is ever not a String.
        return readStoredValue(spFile, gcId, key) as? String
    }

    /**
     * 内部读取存储值（原始字符串形式）。
     *
     * 用于 `getParam` 与 `contains` 分层复用，避免重复拼装读取逻辑。
     */
    private suspend fun readStoredValue(spFile: String, gcId: String?, key: String): Any? {
        val state = getStore(spFile, gcId)
        return readPreferences(state)[stringPreferencesKey(key)]
    }

    private suspend fun readPreferences(state: StoreState): Preferences {
        return try {
            // Takes only the current snapshot from the flow. An IOException is logged and treated
            // as empty, so getParam falls back to its default; other exceptions propagate.
            state.dataStore.data.first()
        } catch (t: IOException) {
            Timber.e(t, "Failed to read plain datastore snapshot")
            emptyPreferences()
        }
    }

    private suspend fun clearStoredValues(state: StoreState) {
        // Removes the keys one by one inside a single edit, so the DataStore file itself remains.
        state.dataStore.edit { prefs ->
            prefs.asMap().keys.forEach { key -> prefs.remove(key) }
        }
    }

    private fun buildMigrationKey(spFile: String, gcId: String?): String {
        // A null or blank gcId becomes empty. For example, ("settings", "u1") gives
        // "settings::u1", and ("settings", " ") gives "settings::".
        val normalizedGcId = normalizeGcId(gcId).orEmpty()
        return listOf(spFile, normalizedGcId).joinToString(MIGRATION_KEY_SEPARATOR)
    }

    /**
     * 按传入的 spFile 与 gcId 解析最终 DataStore 文件名。
     */
    private fun resolveDataStoreFileName(spFile: String, gcId: String?): String {
        // A non-blank gcId takes precedence over the UserPrivacyStore group. For gcId "u1", the
        // scoped name is plain_preferences_user_<sanitized u1>.preferences_pb, and
        // plain_preferences_u1.preferences_pb is the legacy candidate.
        val normalizedGcId = normalizeGcId(gcId)
        return when {
            normalizedGcId != null -> resolveLegacyAwareDataStoreFileName(
                buildScopedDataStoreFileName(
                    scope = USER_SCOPE_PREFIX,
                    identifier = normalizedGcId,
                ),
                listOf(
                    "${DATASTORE_FILE_PREFIX}_${normalizedGcId}${DATASTORE_FILE_SUFFIX}",
                ),
            )
            // Applies only when no usable gcId is given, with
            // plain_preferences_user_privacy.preferences_pb passed as the legacy candidate.
            spFile == USER_PRIVACY_BIOMETRIC_GROUP -> resolveLegacyAwareDataStoreFileName(
                buildScopedDataStoreFileName(
                    scope = GROUP_SCOPE_PREFIX,
                    identifier = USER_PRIVACY_BIOMETRIC_GROUP,
                ),
                listOf("${DATASTORE_FILE_PREFIX}_user_privacy${DATASTORE_FILE_SUFFIX}"),
            )
            else -> DEFAULT_DATASTORE_FILE_NAME
        }
    }

    /**
     * Whitespace-only ids count as absent so that they never create a scoped file.
     */
    private fun normalizeGcId(gcId: String?): String? = gcId?.takeIf { it.isNotBlank() }

    private fun buildScopedDataStoreFileName(scope: String, identifier: String): String {
        return buildString {
            append(DATASTORE_FILE_PREFIX)
            append('_')
            append(scope)
            append('_')
            // Only the caller-supplied identifier is sanitized; the prefix and scope are
            // constants.
            append(sanitizeFileSegment(identifier))
            append(DATASTORE_FILE_SUFFIX)
        }
    }

    /**
     * Only files that the base class still resolves to a state are read. Entries are sorted by key
     * name and stringified. Files with no entries, including those whose read failed, are left
     * out.
     */
    internal suspend fun dumpAllSnapshots(): List<LocalStorageCacheSnapshot> {
        val snapshots = mutableListOf<LocalStorageCacheSnapshot>()
        listExistingDataStoreFiles(DATASTORE_FILE_PREFIX).forEach { file ->
            val state = getExistingStoreState(file.name) ?: return@forEach
            val preferences = readPreferences(state)
            val entries = preferences.asMap().entries
                .sortedBy { it.key.name }
                .map { (key, value) ->
                    LocalStorageCacheEntry(
                        key.name,
                        value.toString(),
                    )
                }
            if (entries.isNotEmpty()) {
                snapshots += LocalStorageCacheSnapshot(
                    LocalStorageCacheType.PLAIN,
                    file.name,
                    entries,
                )
            }
        }
        return snapshots
    }

    /**
     * The spFile source is added first, so distinctBy, which keeps the first element per fileName,
     * prefers it over a searched source with the same name.
     */
    private fun resolveLegacySourceNames(spFile: String): List<LegacyPreferenceSource> {
        val sources = mutableListOf<LegacyPreferenceSource>(
            legacyPreferenceSource(
                spFile,
                legacySharedPreferencesFactory(spFile),
                null,
                true,
            ),
        )
        if (spFile == USER_PRIVACY_BIOMETRIC_GROUP) {
            sources += findLegacyUserPrivacySources()
        }
        return sources.distinctBy { it.fileName }
    }

    /**
     * Limits the search to the three biometric keys and passes the same factory used for the
     * primary source.
     */
    private fun findLegacyUserPrivacySources(): List<LegacyPreferenceSource> {
        return findLegacyPreferenceSources(
            USER_PRIVACY_BIOMETRIC_KEYS,
            setOf(USER_PRIVACY_BIOMETRIC_GROUP),
            legacySharedPreferencesFactory,
        )
    }

    private companion object {
        /**
         * Joins spFile and gcId in migration keys.
         */
        private const val MIGRATION_KEY_SEPARATOR = "::"
        private const val DATASTORE_FILE_PREFIX = "plain_preferences"
        private const val DATASTORE_FILE_SUFFIX = ".preferences_pb"
        private const val DEFAULT_DATASTORE_FILE_NAME = "$DATASTORE_FILE_PREFIX$DATASTORE_FILE_SUFFIX"
        private const val USER_SCOPE_PREFIX = "user"
        private const val GROUP_SCOPE_PREFIX = "group"
        private const val USER_PRIVACY_BIOMETRIC_GROUP = "UserPrivacyStore"
        private val USER_PRIVACY_BIOMETRIC_KEYS = setOf(
            "spUserPhone",
            "spUserBiometric",
            "spUserVector",
        )

        private fun legacyPlainPreferences(context: Context, spFile: String): SharedPreferences {
            // Prefers the application context, falling back to the given context when that is
            // null.
            val appContext = context.applicationContext ?: context
            return appContext.getSharedPreferences(spFile, Context.MODE_PRIVATE)
        }
    }
}
