/*
 * Retrofit declaration of the picture upload: the file is sent as the raw request body, and its
 * name and content type go in the x-file-name and Content-Type headers.
 */
package com.dordarex.whisperschina.service.commonapi

import com.dordarex.whisperschina.service.commonapi.UploadPictureRequestUrl.UPLOAD_IMAGE

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 上传图片请求客户端定义
 */
interface UploadPictureClient {

    @POST(UPLOAD_IMAGE)
    suspend fun uploadPicture(
        @Header("x-file-name") fileName: String,
        @Header("Content-Type") contentType: String,
        @Body file: RequestBody,
    ): ResponseBody
}
