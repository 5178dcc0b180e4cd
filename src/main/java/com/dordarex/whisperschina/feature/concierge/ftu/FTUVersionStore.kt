/*
 * Keeps the last seen FTU version in local storage under a fixed key.
 */
package com.dordarex.whisperschina.feature.concierge.ftu

import com.dordarex.whisperschina.localstorage.ILocalStorage

class FTUVersionStore(private val localStorage: ILocalStorage) : IFtuVersionStore {

    companion object {
        private const val FTU_VERSION_KEY = "FTUVersionStore_version"
    }

    override suspend fun getVersion(): String? {
        // Defaults to an empty value, and the as? cast yields null if the stored value is not a
        // String.
        return localStorage.getParamAsync(FTU_VERSION_KEY, "") as? String
    }

    override suspend fun saveVersion(version: String) {
        localStorage.setParamAsync(FTU_VERSION_KEY, version)
    }
}
