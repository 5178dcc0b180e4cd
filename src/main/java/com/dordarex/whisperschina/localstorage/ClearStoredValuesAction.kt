/*
 * Removes every key from a mutable preferences set, leaving it empty once the edit completes.
 */
package com.dordarex.whisperschina.localstorage

import androidx.datastore.preferences.core.MutablePreferences

internal class ClearStoredValuesAction {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.asMap().keys.forEach { key ->
            preferences.remove(key)
        }
    }
}
