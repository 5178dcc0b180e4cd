/*
 * Keeps string, number, boolean and JSON-serialized object values encrypted in a Preferences
 * DataStore, with one file per non-blank gcId and a shared file otherwise. Writes turn a value
 * into a string, encrypt it with the encryptor and store it under a string key. Reads fetch,
 * decrypt and parse it back, falling back to null or the caller's default on any failure. Every
 * access goes through getStore, which passes a migration key built from spFile and gcId together
 * with migrateLegacyPreferences. That function copies matching entries out of legacy encrypted
 * SharedPreferences files, writes them into the store and then clears those files.
 */
package com.dordarex.whisperschina.localstorage

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.IOException

/**
 * The primary constructor takes the legacy SharedPreferences factory so tests can supply plain
 * preferences. The secondary constructor wires in the EncryptedSharedPreferences factory.
 */
class SecurePreferencesDataStore(
    context: Context,
    val encryptor: SecurePreferencesStringEncryptor = AndroidKeystoreStringEncryptor(),
    private val legacySharedPreferencesFactory: (String) -> SharedPreferences,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : BasePreferencesDataStore(context, scope) {

    companion object {
        private const val DATASTORE_FILE_PREFIX = "secure_preferences"
        private const val DEFAULT_LEGACY_SOURCE_NAME = "whispers_preference_data"
        private const val MIGRATION_KEY_SEPARATOR = "::"
        /**
         * This is the file used when gcId is null or blank. Scoped files put an underscore and the
         * gcId segment between the prefix and the extension.
         */
        private const val DATASTORE_FILE_NAME = "$DATASTORE_FILE_PREFIX.preferences_pb"
        /**
         * Migrating the default source reads all three of these files. A key found in an earlier
         * file wins over the same key in a later one.
         */
        private val DEFAULT_LEGACY_SOURCE_NAMES = listOf(
            DEFAULT_LEGACY_SOURCE_NAME,
            "UserInfoStore",
            "User"
        )

        /**
         * Each rule maps legacy source names to keys that mark other legacy files as holding data
         * for that source. The rule with scanFromDefaultSource = false only applies when spFile is
         * literally "Companion" or "UserSafetyCertStore".
         */
        private val LEGACY_SECURE_MIGRATION_RULES = listOf(
            LegacySecureMigrationRule(
                sourceNames = setOf("UserInfoStore"),
                scanKeys = setOf("spUserInfo", "phoneNo")
            ),
            LegacySecureMigrationRule(
                sourceNames = setOf("PinCodeStore"),
                scanKeys = setOf("pin_code", "biometric_pin_code", "pin_code_verify_count")
            ),
            LegacySecureMigrationRule(
                sourceNames = setOf("UserPrivacyStore"),
                scanKeys = setOf("key_last_fingerprint_region")
            ),
            LegacySecureMigrationRule(
                sourceNames = setOf("Companion", "UserSafetyCertStore"),
                scanKeys = setOf("phone_no_item"),
                scanFromDefaultSource = false
            )
        )

        private fun legacyEncryptedPreferences(context: Context, spFile: String): SharedPreferences {
            // Falls back to the given context if applicationContext is null.
            val applicationContext = context.applicationContext ?: context
            val masterKey = MasterKey.Builder(applicationContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            return EncryptedSharedPreferences.create(
                applicationContext,
                spFile,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    /**
     * Every legacy source name is opened as EncryptedSharedPreferences with an AES256_GCM master
     * key, AES256_SIV key encryption and AES256_GCM value encryption.
     */
    constructor(
        context: Context,
        encryptor: SecurePreferencesStringEncryptor = AndroidKeystoreStringEncryptor(),
        scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    ) : this(
        context = context,
        encryptor = encryptor,
        legacySharedPreferencesFactory = { spFile -> legacyEncryptedPreferences(context, spFile) },
        scope = scope
    )

    data class LegacySecureMigrationRule(
        val sourceNames: Set<String>,
        val scanKeys: Set<String>,
        val scanFromDefaultSource: Boolean = true
    )

    /**
     * The DataStore file is chosen by gcId alone, so this clears every key in that gcId's file.
     * The keys are not limited to those that came from spFile.
     */
    suspend fun clear(spFile: String, gcId: String? = null) {
        val store = getStore(spFile, gcId)
        clearStoredValues(store)
    }

    internal suspend fun clearDefaultSource(gcId: String? = null) {
        clear(DEFAULT_LEGACY_SOURCE_NAME, gcId)
    }

    /**
     * Decodes with kotlinx.serialization. A missing key, a decrypt failure or a decode failure all
     * yield null, and only the decode failure is logged here.
     */
    suspend fun <T> getObject(
        spFile: String,
        key: String?,
        serializer: KSerializer<T>,
        gcId: String? = null
    ): T? {
        if (key == null) {
            return null
        }
        val plainText = readDecryptedValue(spFile, key, gcId) ?: return null
        return try {
            Json.decodeFromString(serializer, plainText)
        } catch (e: Exception) {
            Timber.e(e, "Failed to decode secure object for %s", key)
            null
        }
    }

    /**
     * A null value is ignored rather than removing the existing entry. Use remove to delete a key.
     */
    suspend fun <T> setObject(
        spFile: String,
        value: T?,
        key: String?,
        serializer: KSerializer<T>,
        gcId: String? = null
    ) {
        if (key == null || value == null) {
            return
        }
        val serializedValue = Json.encodeToString(serializer, value)
        val store = getStore(spFile, gcId)
        writePlainValue(store, key, serializedValue)
    }

    /**
     * Serializes with the shared Gson instance. The Class-based getObject reads such values back
     * through JsonUtil.
     */
    suspend fun setObject(spFile: String, value: Any?, key: String?, gcId: String? = null) {
        if (key == null || value == null) {
            return
        }
        val serializedValue = GsonProvider.gson.toJson(value)
        val store = getStore(spFile, gcId)
        writePlainValue(store, key, serializedValue)
    }

    suspend fun <T> getObject(spFile: String, clz: Class<T>, key: String?, gcId: String? = null): T? {
        if (key == null) {
            return null
        }
        val plainText = readDecryptedValue(spFile, key, gcId) ?: return null
        return try {
            JsonUtil.toObject(plainText, clz)
        } catch (e: Exception) {
            Timber.e(e, "Failed to decode secure object for %s", key)
            null
        }
    }

    /**
     * The type of defaultObject picks the parser. For example, a default of 0 with the stored text
     * "abc" gives toIntOrNull() == null, so 0 is returned. A null default returns the raw
     * decrypted string.
     */
    suspend fun getParam(spFile: String, key: String?, defaultObject: Any?, gcId: String? = null): Any? {
        if (key == null) {
            return defaultObject
        }
        val rawValue = readDecryptedValue(spFile, key, gcId) ?: return defaultObject
        return deserializeValue(defaultObject, rawValue) ?: defaultObject
    }

    /**
     * Also returns false when the stored value exists but cannot be read or decrypted.
     */
    suspend fun contains(spFile: String, key: String?, gcId: String? = null): Boolean {
        if (key == null) {
            return false
        }
        return readDecryptedValue(spFile, key, gcId) != null
    }

    suspend fun remove(spFile: String, key: String?, gcId: String? = null) {
        if (key == null) {
            return
        }
        val store = getStore(spFile, gcId)
        removeStoredValue(store, key)
    }

    /**
     * Values that serializeValue does not support, such as Double or a list, are dropped without
     * any write or log. A null value is skipped as well.
     */
    suspend fun setParam(spFile: String, key: String?, value: Any?, gcId: String? = null) {
        if (key == null) {
            return
        }
        val serializedValue = serializeValue(value) ?: return
        val store = getStore(spFile, gcId)
        writePlainValue(store, key, serializedValue)
    }

    /**
     * The *DefaultSource helpers fix spFile to the default legacy name, so they migrate and read
     * through the three default legacy files.
     */
    internal suspend fun containsDefaultSource(key: String?, gcId: String? = null): Boolean {
        return contains(DEFAULT_LEGACY_SOURCE_NAME, key, gcId)
    }

    internal suspend fun <T> getObjectDefaultSource(
        key: String?,
        serializer: KSerializer<T>,
        gcId: String? = null
    ): T? {
        return getObject(DEFAULT_LEGACY_SOURCE_NAME, key, serializer, gcId)
    }

    internal suspend fun getBooleanParamDefaultSource(key: String?, gcId: String? = null): Boolean? {
        return getBooleanParam(DEFAULT_LEGACY_SOURCE_NAME, key, gcId)
    }

    internal suspend fun getParamDefaultSource(key: String?, defaultObject: Any?, gcId: String? = null): Any? {
        return getParam(DEFAULT_LEGACY_SOURCE_NAME, key, defaultObject, gcId)
    }

    internal suspend fun removeDefaultSource(key: String?, gcId: String? = null) {
        remove(DEFAULT_LEGACY_SOURCE_NAME, key, gcId)
    }

    internal suspend fun setParamDefaultSource(key: String?, value: Any?, gcId: String? = null) {
        setParam(DEFAULT_LEGACY_SOURCE_NAME, key, value, gcId)
    }

    internal suspend fun <T> setObjectDefaultSource(
        value: T?,
        key: String?,
        serializer: KSerializer<T>,
        gcId: String? = null
    ) {
        setObject(DEFAULT_LEGACY_SOURCE_NAME, value, key, serializer, gcId)
    }

    /**
     * toBooleanStrictOrNull accepts only exactly "true" or "false". Anything else, including
     * "TRUE", gives null.
     */
    suspend fun getBooleanParam(spFile: String, key: String?, gcId: String? = null): Boolean? {
        if (key == null) {
            return null
        }
        return readDecryptedValue(spFile, key, gcId)?.toBooleanStrictOrNull()
    }

    /**
     * Returns the ciphertext as stored, without decrypting it.
     */
    internal suspend fun getStoredEncryptedValue(spFile: String, key: String, gcId: String? = null): String? {
        val store = getStore(spFile, gcId)
        return store.dataStore.data.first()[stringPreferencesKey(key)]
    }

    /**
     * Builds a debug listing of every existing secure DataStore file whose name starts with the
     * prefix. Values are decrypted where possible, a decrypt exception shows as "<decrypt
     * failed>", and files with no entries are left out.
     */
    internal suspend fun dumpAllSnapshots(): List<LocalStorageCacheSnapshot> {
        return listExistingDataStoreFiles(DATASTORE_FILE_PREFIX)
            .mapNotNull { file ->
                val store = getExistingStoreState(file.name) ?: return@mapNotNull null
                val preferences = readPreferences(store)
                val entries = preferences.asMap()
                    .entries
                    .sortedBy { it.key.name }
                    .map { (key, value) ->
                        val displayValue = (value as? String)?.let { encryptedValue ->
                            runCatching { encryptor.decrypt(encryptedValue) }
                                .getOrDefault("<decrypt failed>")
                                ?: value.toString()
                        } ?: value.toString()

                        LocalStorageCacheEntry(
                            key.name,
                            displayValue
                        )
                    }

                if (entries.isEmpty()) {
                    null
                } else {
                    LocalStorageCacheSnapshot(
                        LocalStorageCacheType.SECURE,
                        file.name,
                        entries
                    )
                }
            }
    }

    /**
     * Named sources come first, then other legacy files found by the scan keys, excluding names
     * already listed. distinctBy keeps the first occurrence, so named sources take precedence. For
     * the default spFile, the scan uses every key from rules whose scanFromDefaultSource is true,
     * which excludes phone_no_item.
     */
    private fun resolveLegacySourceNames(spFile: String): List<LegacyPreferenceSource> {
        val legacySources = legacySourceNamesFor(spFile).map { sourceName ->
            legacyPreferenceSource(
                sourceName,
                legacySharedPreferencesFactory(sourceName),
                null,
                true
            )
        }
        val legacyScanKeys = legacyScanKeysFor(spFile)
        return (legacySources + findLegacySecureSources(legacyScanKeys, legacySources.map { it.fileName }.toSet()))
            .distinctBy { it.fileName }
    }

    private fun legacySourceNamesFor(spFile: String): List<String> {
        return if (spFile == DEFAULT_LEGACY_SOURCE_NAME) {
            DEFAULT_LEGACY_SOURCE_NAMES
        } else {
            listOf(spFile)
        }
    }

    /**
     * Only the first rule whose sourceNames contains spFile is used. An spFile not named in any
     * rule gets an empty set, so no scan keys are added for it.
     */
    private fun legacyScanKeysFor(spFile: String): Set<String> {
        if (spFile == DEFAULT_LEGACY_SOURCE_NAME) {
            return LEGACY_SECURE_MIGRATION_RULES
                .filter { it.scanFromDefaultSource }
                .flatMap { it.scanKeys }
                .toSet()
        }
        return LEGACY_SECURE_MIGRATION_RULES
            .firstOrNull { spFile in it.sourceNames }
            ?.scanKeys
            .orEmpty()
    }

    private fun findLegacySecureSources(
        keys: Set<String>,
        excludedFileNames: Set<String>
    ): List<LegacyPreferenceSource> {
        return findLegacyPreferenceSources(keys, excludedFileNames, legacySharedPreferencesFactory)
    }

    /**
     * The gcId picks the file, while the migration key (spFile plus gcId) and spFile are passed
     * along with the migration callback.
     */
    private suspend fun getStore(spFile: String, gcId: String?): StoreState {
        val dataStoreFileName = resolveDataStoreFileName(gcId)
        return getStoreState(
            dataStoreFileName,
            buildMigrationKey(spFile = spFile, gcId = gcId),
            spFile,
            ::migrateLegacyPreferences
        )
    }

    /**
     * A blank gcId maps to the shared file. Otherwise the scoped name uses the sanitized gcId, and
     * the name built from the raw gcId is passed as the legacy candidate to
     * resolveLegacyAwareDataStoreFileName.
     */
    private fun resolveDataStoreFileName(gcId: String?): String {
        val normalizedGcId = normalizeGcId(gcId) ?: return DATASTORE_FILE_NAME
        return resolveLegacyAwareDataStoreFileName(
            buildScopedDataStoreFileName(normalizedGcId),
            listOf("${DATASTORE_FILE_PREFIX}_$normalizedGcId.preferences_pb")
        )
    }

    /**
     * For example, spFile "PinCodeStore" with gcId null or "  " gives "PinCodeStore::", and with
     * gcId "42" gives "PinCodeStore::42".
     */
    private fun buildMigrationKey(spFile: String, gcId: String?): String {
        val normalizedGcId = normalizeGcId(gcId).orEmpty()
        return listOf(spFile, normalizedGcId).joinToString(MIGRATION_KEY_SEPARATOR)
    }

    private fun buildScopedDataStoreFileName(gcId: String): String {
        return "${DATASTORE_FILE_PREFIX}_${sanitizeFileSegment(gcId)}.preferences_pb"
    }

    /**
     * Blank or whitespace-only ids are treated the same as null.
     */
    private fun normalizeGcId(gcId: String?): String? {
        return gcId?.takeIf { it.isNotBlank() }
    }

    // Copies supported legacy SharedPreferences entries into the secure store, then clears the legacy sources.
    internal suspend fun migrateLegacyPreferences(store: StoreState, spFile: String) {
        // linkedMapOf keeps first-insertion order, so entries are written in the order sources and
        // keys were read.
        val legacySources = resolveLegacySourceNames(spFile)
        val encryptedEntries = linkedMapOf<String, String>()

        // A source that throws on read is logged and treated as empty, so the other sources still
        // migrate.
        legacySources.forEach { legacySource ->
            val preferences = runCatching { legacySource.preferences.all }
                .onFailure { error ->
                    Timber.e(
                        error,
                        "SecurePreferencesDataStore.migrateLegacyPreferences failed to read legacy source spFile=%s source=%s",
                        spFile,
                        legacySource.fileName
                    )
                }
                .getOrNull()
                .orEmpty()
            Timber.i(
                "SecurePreferencesDataStore.migrateLegacyPreferences start spFile=%s source=%s legacyKeyCount=%s legacyKeys=%s",
                spFile,
                legacySource.fileName,
                preferences.size,
                preferences.keys.sorted()
            )

            // Keys that the source does not allow are skipped. For scanned sources this limits
            // what is copied.
            preferences.forEach { (key, value) ->
                if (!legacySource.allows(key)) {
                    return@forEach
                }
                // Types other than String, Int, Long, Float and Boolean, such as string sets, are
                // not migrated. They are still removed when the source is cleared afterwards.
                val serializedValue = serializeValue(value) ?: return@forEach
                // A true result means the key was already taken from an earlier source, so only a
                // warning is logged and the first value stays.
                if (putLegacyEntryIfAbsent(encryptedEntries, key, serializedValue)) {
                    Timber.w(
                        "SecurePreferencesDataStore.migrateLegacyPreferences skipped duplicate legacy key=%s source=%s",
                        key,
                        legacySource.fileName
                    )
                }
            }
        }

        val legacyEntries = encryptedEntries.toList()
        Timber.i(
            "SecurePreferencesDataStore.migrateLegacyPreferences prepared spFile=%s sources=%s migratedKeyCount=%s migratedKeys=%s",
            spFile,
            legacySources.map { it.fileName },
            legacyEntries.size,
            legacyEntries.map { it.first }.sorted()
        )

        // Writing happens before clearing. If the write throws, the clearing loop is never reached
        // and the legacy data is left in place.
        writeMigratedEntries(store, legacyEntries)
        // Each source is cleared inside its own runCatching, so one failure does not stop the
        // others. A null result is logged as no entries found.
        legacySources.forEach { legacySource ->
            runCatching {
                clearLegacyPreferenceSource(legacySource)
            }.onSuccess { result ->
                when (result) {
                    null -> Timber.i(
                        "SecurePreferencesDataStore.migrateLegacyPreferences no legacy entries found spFile=%s source=%s",
                        spFile,
                        legacySource.fileName
                    )
                    else -> Timber.i(
                        "SecurePreferencesDataStore.migrateLegacyPreferences cleared legacy shared preferences spFile=%s source=%s deleted=%s",
                        spFile,
                        legacySource.fileName,
                        result
                    )
                }
            }.onFailure { error ->
                Timber.e(
                    error,
                    "SecurePreferencesDataStore.migrateLegacyPreferences failed to clear legacy shared preferences spFile=%s source=%s",
                    spFile,
                    legacySource.fileName
                )
            }
        }
    }

    /**
     * Numbers are stored as their toString text, for example 3.5f becomes "3.5" and 7L becomes
     * "7". Double and other types return null.
     */
    private fun serializeValue(value: Any?): String? {
        return when (value) {
            is String -> value
            is Int,
            is Long,
            is Float,
            is Boolean -> value.toString()
            else -> null
        }
    }

    /**
     * A default of an unsupported type returns null, and getParam then falls back to that default.
     */
    private fun deserializeValue(defaultObject: Any?, rawValue: String): Any? {
        return when (defaultObject) {
            null -> rawValue
            is String -> rawValue
            is Int -> rawValue.toIntOrNull()
            is Long -> rawValue.toLongOrNull()
            is Float -> rawValue.toFloatOrNull()
            is Boolean -> rawValue.toBooleanStrictOrNull()
            else -> null
        }
    }

    /**
     * Clears the whole DataStore file in one edit transaction.
     */
    private suspend fun clearStoredValues(store: StoreState) {
        store.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    private suspend fun removeStoredValue(store: StoreState, key: String) {
        store.dataStore.edit { preferences ->
            preferences.remove(stringPreferencesKey(key))
        }
    }

    /**
     * Only IOException from the read is caught. Other exceptions from the DataStore propagate to
     * the caller. Decryption failures are logged and become null.
     */
    private suspend fun readDecryptedValue(spFile: String, key: String, gcId: String?): String? {
        val store = getStore(spFile, gcId)
        val encryptedValue = try {
            store.dataStore.data.first()[stringPreferencesKey(key)]
        } catch (e: IOException) {
            Timber.e(e, "Failed to read secure datastore value for %s", key)
            null
        }
        return encryptedValue?.let { value ->
            runCatching { encryptor.decrypt(value) }
                .onFailure { error ->
                    Timber.e(error, "Failed to decrypt secure preference %s", key)
                }
                .getOrNull()
        }
    }

    /**
     * Returns the raw key names currently stored in the file, across all spFiles sharing that
     * gcId.
     */
    internal suspend fun getStoredKeyNames(spFile: String, gcId: String? = null): Set<String> {
        val store = getStore(spFile, gcId)
        return store.dataStore.data.first().asMap().keys.map { it.name }.toSet()
    }

    /**
     * Encrypts before opening the edit, so an encryption failure throws without touching the
     * store.
     */
    private suspend fun writePlainValue(store: StoreState, key: String, plainValue: String) {
        val encryptedValue = encryptor.encrypt(plainValue)
        store.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = encryptedValue
        }
    }

    /**
     * All migrated entries are encrypted and written in a single edit transaction. An empty list
     * skips the edit entirely.
     */
    private suspend fun writeMigratedEntries(store: StoreState, entries: List<Pair<String, String>>) {
        if (entries.isEmpty()) {
            return
        }
        store.dataStore.edit { preferences ->
            entries.forEach { (key, plainValue) ->
                preferences[stringPreferencesKey(key)] = encryptor.encrypt(plainValue)
            }
        }
    }

    /**
     * A read IOException is logged and turned into empty preferences, so that file yields no
     * snapshot.
     */
    private suspend fun readPreferences(store: StoreState): Preferences {
        return try {
            store.dataStore.data.first()
        } catch (e: IOException) {
            Timber.e(e, "Failed to read secure datastore snapshot")
            emptyPreferences()
        }
    }

}
