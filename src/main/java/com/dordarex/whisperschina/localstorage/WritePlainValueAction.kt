/*
 * Stores the given string under its key exactly as passed, performing no encryption itself and
 * replacing any earlier value.
 */
package com.dordarex.whisperschina.localstorage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class WritePlainValueAction(
    private val key: String,
    private val encrypted: String,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey(key)] = encrypted
    }
}
