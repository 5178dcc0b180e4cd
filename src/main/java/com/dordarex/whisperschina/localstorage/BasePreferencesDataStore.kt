/*
 * Manages preference DataStore files kept under filesDir/datastore and moves values out of older
 * SharedPreferences XML files under the app's shared_prefs directory. Each file name maps to one
 * cached StoreState, so every caller of one file shares a single DataStore built on the scope
 * given to the constructor. getStoreState creates or reuses that state, then, under its mutex on
 * IO, runs each caller-supplied migration once per migration key. The legacy helpers find the XML
 * files that hold wanted keys, remove those keys after copying, and delete the XML and its .bak
 * file.
 */
package com.dordarex.whisperschina.localstorage

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared foundation for preferences DataStore helpers that need per-file
 * initialization, migration, and shared-prefs discovery.
 */
abstract class BasePreferencesDataStore(
    context: Context,
    private val scope: CoroutineScope
) {
    companion object {
        /**
         * dataStoreFile adds no suffix, so callers pass full file names, while
         * listExistingDataStoreFiles only returns names ending in this suffix.
         */
        private const val DATASTORE_DIRECTORY_NAME = "datastore"
        private const val DATASTORE_FILE_SUFFIX = ".preferences_pb"
        private const val SHARED_PREFS_DIRECTORY_NAME = "shared_prefs"
        private const val SHARED_PREFS_FILE_SUFFIX = ".xml"
    }

    /**
     * migratedKeys lives only in memory, so in a new process every migration runs again and must
     * tolerate finding its data already moved.
     */
    class StoreState(
        val dataStore: DataStore<Preferences>,
        val migratedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet(),
        val initializationMutex: Mutex = Mutex(),
        var initialized: Boolean = false
    )

    /**
     * A null allowedKeys means every key in the file belongs to this store, so clearing it wipes
     * the whole file.
     */
    class LegacyPreferenceSource(
        val fileName: String,
        val preferences: SharedPreferences,
        val allowedKeys: Set<String>? = null,
        private val deleteWhenEmpty: Boolean = true
    ) {
        fun allows(key: String): Boolean = allowedKeys?.contains(key) ?: true

        /**
         * Called after the commit in clearLegacyPreferenceSource, so with deleteWhenEmpty false a
         * shared file is deleted only once nothing else is left in it.
         */
        fun shouldDelete(): Boolean {
            return deleteWhenEmpty || preferences.all.isEmpty()
        }
    }

    val appContext: Context = context.applicationContext ?: context
    /**
     * computeIfAbsent ensures one DataStore per file in this instance, since DataStore rejects two
     * active instances for the same file.
     */
    private val storeStates = ConcurrentHashMap<String, StoreState>()

    /**
     * Example: "User-01" becomes "user_01"; distinct inputs can collide, as "a-b" and "a.b" both
     * give "a_b".
     */
    fun sanitizeFileSegment(value: String): String {
        return value
            .map { char -> if (char.isLetterOrDigit()) char.lowercaseChar() else '_' }
            .joinToString(separator = "")
    }

    /**
     * Returns null without caching a state when the file is absent, and never runs a migration.
     */
    fun getExistingStoreState(dataStoreFileName: String): StoreState? {
        if (!dataStoreFile(dataStoreFileName).exists()) {
            return null
        }

        return storeStates.computeIfAbsent(dataStoreFileName, ::createStoreState)
    }

    suspend fun getStoreState(
        dataStoreFileName: String,
        migrationKey: String,
        migrationValue: String,
        migrate: suspend (StoreState, String) -> Unit
    ): StoreState {
        val state = storeStates.computeIfAbsent(dataStoreFileName, ::createStoreState)
        // The migration runs off the caller's thread: a holder resuming on the main thread would wait
        // for it while the main thread blocks for this mutex (SharedPreferenceUtil's runBlocking).
        withContext(Dispatchers.IO) { state.initializationMutex.withLock {
            if (!state.initialized) {
                state.initialized = true
            }

            // The key is recorded only after migrate returns, so a migration that throws is
            // retried on the next call; different keys on one file each run once.
            if (migrationKey !in state.migratedKeys) {
                migrate(state, migrationValue)
                state.migratedKeys.add(migrationKey)
            }
        } }
        return state
    }

    fun resolveLegacyAwareDataStoreFileName(
        preferredFileName: String,
        legacyFileNames: List<String>
    ): String {
        // The first existing legacy name in list order wins. Example: with ["old_a", "old_b"]
        // where only old_b exists, old_b is used; with neither present, preferredFileName is used.
        return legacyFileNames.firstOrNull(::dataStoreFileExists) ?: preferredFileName
    }

    /**
     * Runs inside computeIfAbsent, so it is called once per file name.
     */
    private fun createStoreState(dataStoreFileName: String): StoreState {
        val dataStore = PreferenceDataStoreFactory.create(
            scope = scope,
            produceFile = { dataStoreFile(dataStoreFileName) }
        )
        // DataStore runs an edit's transform in the caller's context and writes one edit at a time:
        // an edit from the main thread would wait for it while the main thread blocks for a later
        // edit (SharedPreferenceUtil's runBlocking), so edits are made from IO.
        return StoreState(dataStore = object : DataStore<Preferences> by dataStore {
            // Only writes are rerouted; reads through data pass to the wrapped store unchanged.
            override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
                withContext(Dispatchers.IO) { dataStore.updateData(transform) }
        })
    }

    fun dataStoreFileExists(dataStoreFileName: String): Boolean =
        dataStoreFile(dataStoreFileName).exists()

    fun listExistingDataStoreFiles(prefix: String): List<File> {
        val directory = File(appContext.filesDir, DATASTORE_DIRECTORY_NAME)

        // listFiles returns null for a missing or unreadable directory, giving an empty list; the
        // prefix match is plain, so "user" also matches "user2…".
        return directory.listFiles()
            ?.filter { candidate ->
                candidate.isFile &&
                    candidate.name.startsWith(prefix) &&
                    candidate.name.endsWith(DATASTORE_FILE_SUFFIX)
            }
            ?.sortedBy { candidate -> candidate.name }
            .orEmpty()
    }

    fun legacySharedPrefsFile(spFileName: String): File {
        return File(
            appContext.applicationInfo.dataDir,
            "$SHARED_PREFS_DIRECTORY_NAME/$spFileName$SHARED_PREFS_FILE_SUFFIX"
        )
    }

    fun legacyPreferenceSource(
        fileName: String,
        preferences: SharedPreferences,
        allowedKeys: Set<String>? = null,
        deleteWhenEmpty: Boolean = true
    ): LegacyPreferenceSource {
        return LegacyPreferenceSource(
            fileName = fileName,
            preferences = preferences,
            allowedKeys = allowedKeys,
            deleteWhenEmpty = deleteWhenEmpty
        )
    }

    /**
     * Matching files are limited to the given keys and never deleted while other entries remain,
     * so unrelated data in a shared file survives.
     */
    fun findLegacyPreferenceSources(
        keys: Set<String>,
        excludedFileNames: Set<String>,
        sharedPreferencesFactory: (String) -> SharedPreferences
    ): List<LegacyPreferenceSource> {
        if (keys.isEmpty()) {
            return emptyList()
        }

        return getSharedPrefsDirectory().listFiles()
            ?.filter { candidate ->
                candidate.isScannableSharedPrefsFile(excludedFileNames)
            }
            ?.mapNotNull { candidate ->
                val fileName = candidate.nameWithoutExtension
                // A file that fails to open is skipped rather than failing the whole scan.
                val preferences = runCatching {
                    sharedPreferencesFactory(fileName)
                }.getOrNull() ?: return@mapNotNull null
                // A failure while checking keys counts as no match.
                val hasMatchingKey = runCatching {
                    keys.any(preferences::contains)
                }.getOrDefault(false)

                if (!hasMatchingKey) {
                    return@mapNotNull null
                }

                legacyPreferenceSource(
                    fileName = fileName,
                    preferences = preferences,
                    allowedKeys = keys,
                    deleteWhenEmpty = false
                )
            }
            .orEmpty()
    }

    /**
     * Returns null when the file has no entries, otherwise whether the commit succeeded.
     */
    fun clearLegacyPreferenceSource(source: LegacyPreferenceSource): Boolean? {
        val snapshot = source.preferences.all
        if (snapshot.isEmpty()) {
            return null
        }

        val editor = source.preferences.edit()
        val allowedKeys = source.allowedKeys
        if (allowedKeys == null) {
            editor.clear()
        } else {
            allowedKeys.forEach(editor::remove)
        }

        val committed = editor.commit()
        // Files are deleted only after the removals committed, so a failed commit leaves the file
        // for a later retry.
        if (committed && source.shouldDelete()) {
            deleteLegacySharedPreferencesFiles(source.fileName)
        }

        return committed
    }

    fun deleteLegacySharedPreferencesFiles(spFileName: String): Boolean {
        val file = legacySharedPrefsFile(spFileName)
        val files = listOf(file, File("${file.path}.bak"))

        // all stops at the first failed delete, so the .bak file is not tried if the main file
        // could not be removed.
        return files.all { candidate ->
            if (!candidate.exists()) {
                true
            } else {
                candidate.delete()
            }
        }
    }

    /**
     * Keeps the first value and reports a conflict. Example: with {a=1}, putting a=2 keeps 1 and
     * returns true; putting a=1 returns false.
     */
    fun putLegacyEntryIfAbsent(
        entries: MutableMap<String, String>,
        key: String,
        value: String
    ): Boolean {
        val existing = entries.putIfAbsent(key, value)
        return existing != null && existing != value
    }

    private fun dataStoreFile(dataStoreFileName: String): File {
        return File(appContext.filesDir, "$DATASTORE_DIRECTORY_NAME/$dataStoreFileName")
    }

    private fun getSharedPrefsDirectory(): File {
        return File(appContext.applicationInfo.dataDir, SHARED_PREFS_DIRECTORY_NAME)
    }

    private fun File.isScannableSharedPrefsFile(excludedFileNames: Set<String>): Boolean {
        return isFile &&
            name.endsWith(SHARED_PREFS_FILE_SUFFIX) &&
            nameWithoutExtension !in excludedFileNames
    }

}
