/*
 * Fetches the body at url through the client's streaming call, runs an optional validation on it,
 * then copies its bytes into outputFile, overwriting any existing file.
 */
package com.dordarex.whisperschina.feature.homepage.service

import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody

class HomePageVideoDownloadService(private val downloadClient: RRHomePageClient) {
    suspend fun download(
        url: String,
        outputFile: String,
        validation: (ResponseBody) -> Unit = {}
    ) {

        // If validation throws, the body is closed before the exception is rethrown, because the
        // use block that would close it is never reached.
        downloadClient.downloadFile(url)
            .also { responseBody -> runCatching { validation(responseBody) }.onFailure { responseBody.close() }.getOrThrow() }
            .byteStream()
            .use { inputStream ->
                FileOutputStream(File(outputFile)).use { outputStream ->
                    inputStream.copyTo(outputStream, DEFAULT_BUFFER_SIZE)
                }
            }
    }
}
