package com.dordarex.whisperschina.localstorage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class RemoveStoredValueAction(
    private val key: String,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Removing a key that is not present leaves the preferences unchanged.
        preferences.remove(stringPreferencesKey(key))
    }
}
