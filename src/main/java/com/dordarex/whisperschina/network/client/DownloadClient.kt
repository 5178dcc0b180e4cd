package com.dordarex.whisperschina.network.client

import okhttp3.ResponseBody
import unnamed.GET
import unnamed.SkipLogging
import unnamed.Url

interface DownloadClient {

    /**
     * Takes a full URL rather than a service path. The caller must close the returned
     * ResponseBody.
     */
    @GET
    @SkipLogging
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
