/*
 * Downloads a zip of vehicle pictures from the URL in the worker's input data, unpacks it into a
 * per-resource folder under the app cache directory and reports the outcome to WorkManager. doWork
 * runs fixed steps in order: it checks the URL host, derives a folder name, returns early if that
 * folder exists, downloads into "<name>.zip" through the injected service, unzips into
 * "<name>_temp", deletes the zip and renames the temp folder into place. The final folder's
 * existence is the completion marker, so unpacking into a temp folder first keeps a half-extracted
 * archive from passing that check.
 */
package com.dordarex.whisperschina.service

import android.content.Context
import android.net.Uri
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.utils.NetWorkUtils
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class VehicleBirdDownloadWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams), KoinComponent {

    /**
     * Resolved lazily by Koin on first access, which happens inside doWork.
     */
    private val downloadService: DownloadWorkerService by inject()

    private val picturesRootDirName = "vehicle_pictures"

    /**
     * Creates the cache subfolder on first use so that the zip and the extracted folders can be
     * created inside it.
     */
    private fun getBirdViewRootDir(context: Context): File {
        return File(context.cacheDir, picturesRootDirName).let { dir ->
            if (!dir.exists()) dir.mkdirs()
            dir
        }
    }

    private fun isZip(contentType: MediaType?): Boolean {
        return setOf(
            "application/x-zip-compressed",
            "application/zip",
            "application/zip-compressed"
        ).contains(contentType?.toString())
    }

    /**
     * Takes the last path segment and cuts at its final dot, e.g. ".../b/car_01.zip" gives
     * "car_01", "a.b.zip" gives "a.b", and "car_01" with no dot is returned unchanged; a URL with
     * no path segments gives null.
     */
    private fun parseBirdViewResourceDirName(url: String): String? {
        val uri = Uri.parse(url)
        val filenameWithType = uri.lastPathSegment ?: return null
        val i = filenameWithType.lastIndexOf(".")
        return if (i != -1) {
            filenameWithType.substring(0, i)
        } else {
            filenameWithType
        }
    }

    private fun removeTempFile(file: File): Boolean {
        return file.delete()
    }

    override fun doWork(): Result {
        // A request without a "url" key fails at once, with no retry.
        val url = inputData.getString("url") ?: return Result.failure()
        Timber.e("birdWork====>start download $url")

        try {
            // Any URL whose host differs from the configured host, including one with no host, is
            // rejected.
            if (Uri.parse(url).host != RegionVersionConfig.host) throw IllegalStateException("Invalid url: $url")
        } catch (e: Exception) {
            Timber.e("verify download url error: $e")
            return Result.failure()
        }

        val birdViewDirName = parseBirdViewResourceDirName(url) ?: run {
            Timber.e("parse bird view resources directory name error")
            return Result.failure()
        }

        val birdViewRootDir = getBirdViewRootDir(applicationContext)
        val birdViewResourcesDir = File(birdViewRootDir, birdViewDirName)
        // An existing folder means an earlier run finished, so no download is made.
        if (birdViewResourcesDir.exists()) {
            Timber.e("bird view resources exist in ${birdViewResourcesDir.absolutePath}, download url: $url")
            return Result.success()
        }

        // Creating the zip file ahead of time also checks that the derived name is usable on the
        // file system.
        val tempFile = File(birdViewRootDir, "$birdViewDirName.zip").apply {
            if (!this.exists()) {
                try {
                    this.createNewFile()
                } catch (e: Exception) {
                    Timber.e("Invalid bird view resource directory name: ${absolutePath} ")
                    return Result.failure()
                }
            }
        }

        try {
            Timber.e("downloading $url")
            downloadService.downloadFile(url, tempFile.absolutePath)
        } catch (e: IOException) {
            Timber.e("Download-- Checking system error: ${e.message}")
            // An I/O error while the device is offline asks WorkManager to retry under the
            // request's backoff; with a connection it is treated as a permanent failure.
            return if (!NetWorkUtils.isConnected(BaseApplication.get())) Result.retry() else Result.failure()
        } catch (e: Exception) {
            Timber.e("Download-- Checking system error ${e.message}")
            removeTempFile(tempFile)
            return Result.failure()
        }

        // A sibling folder, e.g. ".../vehicle_pictures/car_01_temp" for "car_01".
        val tempDir = File("${birdViewResourcesDir.absolutePath}_temp")
        try {
            Timber.e("unzipping ${tempFile.absolutePath}")
            FileHashUtil.unzipFile(tempFile.absolutePath, tempDir.absolutePath)
        } catch (e: Exception) {
            Timber.e("unzip failed ${tempFile.absolutePath}, $e")
            tempDir.deleteRecursively().apply {
                Timber.e(if (this) "delete success: ${tempDir.absolutePath}" else "delete fail: ${tempDir.absolutePath}")
            }
            return Result.failure()
        } finally {
            removeTempFile(tempFile).apply {
                if (!this) Timber.e("delete temp file fail: ${tempFile.absolutePath}")
            }
        }

        return try {
            if (tempDir.renameTo(birdViewResourcesDir)) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            // Both folders are removed so that a partial folder cannot later pass the existence
            // check.
            tempDir.deleteRecursively()
            birdViewResourcesDir.deleteRecursively()
            Result.failure()
        }
    }
}
