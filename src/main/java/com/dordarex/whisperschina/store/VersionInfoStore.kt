/*
 * Keeps version-update state in two kinds. Some is in memory and lasts only for the current
 * launch. The rest is saved per version through an injected ILocalStorage: how often a version was
 * read and whether it was marked as shown. initialize must run before any saved-state call, or
 * requireStorage throws IllegalStateException. The launch fields need no storage, and
 * resetLaunchState clears them together.
 */
package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.model.bean.VersionInfoBean

object VersionInfoStore {
    private const val VERSIONINFO_FILE = "version_info_file"
    private const val VERSIONINFO_SHOWED_KEY = "version_info_key"
    private const val VERSIONINFO_TIMES = "version_info_time"

    @Volatile
    var versionInfo: VersionInfoBean? = null

    @Volatile
    var upgradeShownInThisLaunch: Boolean = false

    var splashLoaded: Boolean = false

    @Volatile
    private var storage: ILocalStorage? = null

    fun initialize(localStorage: ILocalStorage) {
        storage = localStorage
    }

    internal fun clearStorageForTest() {
        storage = null
    }

    private fun requireStorage(): ILocalStorage {
        return storage ?: error("VersionInfoStore is not initialized with ILocalStorage")
    }

    fun resetLaunchState() {
        versionInfo = null
        upgradeShownInThisLaunch = false
        splashLoaded = false
    }

    fun saveReadVersionCount(version: String, time: Int) {
        // The key is a prefix plus the version string, so each version keeps its own count in the
        // version_info_file group; for example, "2.1" is stored under version_info_time2.1.
        requireStorage().setParam(
            VERSIONINFO_TIMES + version,
            time,
            VERSIONINFO_FILE
        )
    }

    fun getReadVersionCount(version: String): Int {
        return requireStorage().getParam(
            VERSIONINFO_TIMES + version,
            0,
            VERSIONINFO_FILE
        ) as? Int ?: 0
    }

    fun addReadVersionCount(version: String) {
        saveReadVersionCount(version, getReadVersionCount(version) + 1)
    }

    fun readVersionStatus(version: String) {
        requireStorage().setParam(
            VERSIONINFO_SHOWED_KEY + version,
            true,
            VERSIONINFO_FILE
        )
    }

    fun getVersionReadStatus(version: String): Boolean {
        // A null result reads as false, so a version never passed to readVersionStatus counts as
        // not shown.
        return requireStorage().getBooleanParam(
            VERSIONINFO_SHOWED_KEY + version,
            VERSIONINFO_FILE
        ) ?: false
    }
}
