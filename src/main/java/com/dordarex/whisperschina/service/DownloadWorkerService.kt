/*
 * Streams HTTP response bodies from an OkHttp client to disk. downloadFileSync writes the body to
 * the output path plus a .zip or .temp suffix and computes the file's SHA-256 with FileHashUtil.
 * Only on a match does it either unzip the archive into the output path or rename the temp file
 * onto it. On a mismatch the written file is deleted. downloadFile is a plain copy with no suffix
 * or hash check.
 */
package com.dordarex.whisperschina.service

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

class DownloadWorkerService (
    private val client : OkHttpClient
) {
    @Throws(IOException::class)
    private fun unzipFile(zipFile: File, unzipFilePath: String) {
        // Failures are logged and rethrown unchanged so that callers still see them. The finally
        // block logs completion on both paths.
        try {
            Timber.d("Download-- unzipping $unzipFilePath")
            FileHashUtil.unzipFile(zipFile.absolutePath, unzipFilePath)
        } catch (ex: Exception) {
            Timber.e("Download-- unzipping fail ${ex.message}")
            throw ex
        } finally {
            Timber.d( "Download-- unzipping finish")
        }
    }


    @Throws(IOException::class)
    fun downloadFile(downloadUrl: String, outputFile: String) {
        val request = Request.Builder()
            .get()
            .url(downloadUrl)
            .build()
        val response = client.newCall(request).execute()
        // Copies in 8 KiB chunks until read returns -1. Any existing file at outputFile is
        // overwritten.
        response.body!!.byteStream().use { input ->
            FileOutputStream(File(outputFile)).use { output ->
                val buffer = ByteArray(8 * 1024)
                var byteCount: Int
                while (input.read(buffer, 0, buffer.size).also { byteCount = it } != -1) {
                    output.write(buffer, 0, byteCount)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun downloadFileSync(
        downloadUrl: String,
        outputFile: String,
        hash: String,
        unzip : Boolean) {

        val request = Request.Builder()
            .get()
            .url(downloadUrl)
            .build()
        val response = client.newCall(request).execute()
        response.body!!.byteStream().use { input ->
            File(outputFile + if (unzip) DownloadWorker.zipSuffix else DownloadWorker.fileSuffix).let { file ->
                val fileOutputStream = FileOutputStream(file)
                fileOutputStream.use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var byteCount: Int
                    Timber.i("Download-- downloading start")
                    while (input.read(buffer, 0, buffer.size).also { byteCount = it } != -1) {
                        output.write(buffer, 0, byteCount)
                    }

                    Timber.i("Download-- downloading file size:${file.length()}")
                }
                fileOutputStream.flush()

                val startTime = System.currentTimeMillis()
                // The hash is computed after use has closed the output stream, so it covers every
                // written byte.
                val downloadSign = FileHashUtil.calculateSha256(file)
                Timber.i("Download-- download sha256 = $downloadSign file size:${file.length()} consume time${System.currentTimeMillis() - startTime}")
                // This is an exact string comparison, so the expected hash must use the same
                // format and letter case that FileHashUtil returns.
                if (hash != downloadSign) {
                    // A mismatch only logs and deletes the file and raises no exception, so
                    // DownloadWorker still returns success.
                    Timber.i("Download-- sha256 not match - ${file.delete()}")
                } else {
                    if (unzip) {
                        unzipFile(file, outputFile)
                    } else {
                        // Moves the verified .temp file onto the plain output name.
                        file.renameTo(File(outputFile))
                    }
                }
            }
        }
    }

}
