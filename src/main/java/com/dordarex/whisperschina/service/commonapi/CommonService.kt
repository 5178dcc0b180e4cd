/*
 * Uploads a file through UploadPictureClient under a random UUID name with an extension taken from
 * the MIME type, and reports the outcome as an UploadImageResultBean instead of throwing. The
 * response body is closed unread, so success only means that the call returned.
 */
package com.dordarex.whisperschina.service.commonapi

import android.webkit.MimeTypeMap

import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.commonapi.model.UploadImageResultBean

import java.io.File
import java.net.UnknownHostException
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class CommonService(private val client: UploadPictureClient) : BaseNetworkService(),
    ICommonService {

    /**
     * Maps "image/PNG" to ".png". An unknown type gives "", which leaves the bare UUID as the
     * name.
     */
    private fun suffixFromMimeType(type: String): String {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(type.lowercase())
            ?.lowercase()
            ?.let { ".$it" } ?: ""
    }

    override suspend fun uploadPicture(file: File, type: String): UploadImageResultBean {
        val requestBody = file.asRequestBody(type.toMediaTypeOrNull())
        // 防止生成的文件名完全相同，使用UUID + 后缀名
        val name = UUID.randomUUID().toString() + suffixFromMimeType(type)

        return try {
            client.uploadPicture(name, type, requestBody).close()
            UploadImageResultBean(isSuccess = true, fileName = name)
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation is not reported as a failed upload.
            if (e is CancellationException) throw e
            // Host lookup failures become NoNetworkException, and other exceptions pass through
            // unchanged.
            val ret = if (e is UnknownHostException) NoNetworkException() else e
            UploadImageResultBean(isSuccess = false, fileName = name, exception = ret)
        }
    }
}
