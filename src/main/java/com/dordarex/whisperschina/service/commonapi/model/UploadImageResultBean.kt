package com.dordarex.whisperschina.service.commonapi.model

/**
 * 上传图片接口请求结果bean
 * @property isSuccess 是否成功
 * @property fileName 上传的文件名
 * @property exception 请求异常
 */
data class UploadImageResultBean(
    val isSuccess: Boolean,
    val fileName: String,
    val exception: Exception? = null
)
