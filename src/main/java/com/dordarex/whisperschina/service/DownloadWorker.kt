/*
 * Runs one file download as a WorkManager job. doWork reads the signature, URL, file name, docName
 * and unzip flag from the input data. It passes docName and fileName to
 * FileHashUtil.createCacheFile and hands the resulting path to the injected DownloadWorkerService,
 * which compares SHA-256 hashes and writes the final file. Missing input ends as success with
 * nothing done. An IOException while offline requests a retry, and any other error fails the job.
 */
package com.dordarex.whisperschina.service

import android.content.Context

import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.utils.NetWorkUtils

import java.io.IOException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class DownloadWorker(val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters), KoinComponent {


    companion object {
        /**
         * The suffix is appended to the output path while downloading: .zip when the file will be
         * unzipped, .temp otherwise. FestivalFileUtil looks up zip files using the same constant.
         */
        const val zipSuffix = ".zip"
        const val fileSuffix = ".temp"
    }

    /**
     * Resolved lazily from Koin on first access, so the binding must be registered before doWork
     * runs.
     */
    private val downloadWorkerService: DownloadWorkerService by inject()

    override fun doWork(): Result {
        val sha256 = inputData.getString("sign")
        val downloadUrl = inputData.getString("url")
        val fileName = inputData.getString("fileName")
        val docName = inputData.getString("docName")
        val unzip = inputData.getBoolean("unzip", false)
        Timber.i("Download-- Checking system。$sha256 id=$id")
        // If any key is missing, the job does nothing but still reports success, so WorkManager
        // does not schedule it again.
        if (sha256 == null || downloadUrl == null || fileName == null || docName == null) {
            Timber.i("Download-- Checking system done.")
            return Result.success()
        }
        try {
            val outputFile = FileHashUtil.createCacheFile(docName, fileName).path
            downloadFileSync(downloadUrl, outputFile, sha256, unzip)
            Timber.i("Download-- Checking system done.id=$id")
            return Result.success()
        } catch (e: IOException) {
            Timber.i("Download-- Checking system error: ${e.message}")
            // An IOException is retried only when the device reports no connection. With a
            // connection present, the same error ends the job as a failure.
            return if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                 Result.retry()
            } else Result.failure()
        } catch (e: Exception) {
            Timber.i("Download-- Checking system error ${e.message}")
            return Result.failure()
        }
    }

    @Throws(IOException::class)
    private fun downloadFileSync(downloadUrl: String, outputFile: String, sha256: String, unzip: Boolean) {
        downloadWorkerService.downloadFileSync(downloadUrl, outputFile, sha256, unzip)
    }

}
