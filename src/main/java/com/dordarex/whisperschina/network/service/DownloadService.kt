/*
 * Fetches a file through the download client and copies its response body to a path on disk. The
 * caller's validation sees the body first, and any exception it throws stops the download before a
 * file is created.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.network.client.DownloadClient

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

class DownloadService(private val downloadClient: DownloadClient) {

    suspend fun download(
        url: String,
        outputFile: String,
        validation: (ResponseBody) -> Unit = {}
    ) {
        val responseBody = downloadClient.downloadFile(url)
        try {
            validation(responseBody)
        } catch (e: Throwable) {
            // The use blocks below never run on this path, so the body has to be closed here
            // before rethrowing.
            responseBody.close()
            throw e
        }
        responseBody.byteStream().use { inputStream ->
            FileOutputStream(File(outputFile)).use { outputStream ->
                val buffer = ByteArray(8 * 1024)
                // Copies in 8 KB chunks until read returns -1, writing only the bytes actually
                // read.
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
            }
        }
    }
}
