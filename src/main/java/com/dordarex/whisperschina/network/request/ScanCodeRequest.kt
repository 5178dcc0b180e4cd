package com.dordarex.whisperschina.network.request

/**
 * 扫码请求。
 */
data class ScanCodeRequest(
    /** 二维码内容 */
    val codeValue: String
)
