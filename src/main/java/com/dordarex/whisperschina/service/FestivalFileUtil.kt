/*
 * Resolves paths inside the theme directory of the application cache directory. Lookups return
 * null when that directory is missing and never create files.
 */
package com.dordarex.whisperschina.service

import com.dordarex.whisperschina.BaseApplication

import java.io.File

object FestivalFileUtil {

    private const val themeFile = "theme"

    fun getThemeAllFiles(): List<File>? {
        return File(BaseApplication.get().cacheDir, themeFile).listFiles()?.toList()
    }

    fun getThemeFile(name: String): File?{
        return with(File(BaseApplication.get().cacheDir, themeFile)) {
            if (!exists()) return null
            // Returns the path even if no entry with this name exists.
            File(this, name)
        }
    }

    fun getThemeSubItemFile(name: String, subFileName: String): File?{
        with(getThemeFile(name)) {
            if (this==null || !exists() || !isDirectory) return null
            listFiles()?.forEach {
                // Returns the first listed entry whose name contains subFileName as a substring.
                // Listing order comes from the file system, so when several entries match, which
                // one is returned is not fixed.
                if(it.name.contains(subFileName)) {
                    return it
                }
            }
        }
        return null
    }

    fun getThemeZipFile(name: String): File?{
        with(File(BaseApplication.get().cacheDir, themeFile)) {
            if (!exists()) return null
            // Appends the same .zip suffix DownloadWorkerService uses when unzip is set. The
            // returned file may not exist.
            return File(this, name+DownloadWorker.zipSuffix)
        }
    }

}
