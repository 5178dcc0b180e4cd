/*
 * Fetches a file from a URL the caller gives, as a raw body with no result envelope.
 */
package com.dordarex.whisperschina.network.client

import okhttp3.ResponseBody
import retrofit2.http.GET
import com.dordarex.whisperschina.interceptor.SkipLogging
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadClient {

    @GET
    @Streaming
    @SkipLogging
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
