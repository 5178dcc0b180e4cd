/*
 * Encrypts each migrated key and plain-text pair in list order with the store's encryptor and
 * writes it into the edit, so later duplicate keys overwrite earlier ones.
 */
package com.dordarex.whisperschina.localstorage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class WriteMigratedEntriesAction(
    private val entries: List<Pair<String, String>>,
    private val store: SecurePreferencesDataStore,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        entries.forEach { (key, plainText) ->
            preferences[stringPreferencesKey(key)] = store.encryptor.encrypt(plainText)
        }
    }
}
