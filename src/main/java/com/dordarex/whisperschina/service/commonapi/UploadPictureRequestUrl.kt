/*
 * Holds the upload path, which resolves relative to the Retrofit base URL.
 */
package com.dordarex.whisperschina.service.commonapi

object UploadPictureRequestUrl {
    /**
     * 上传图片
     */
    const val UPLOAD_IMAGE = "api/gateway/common-resource"
}
