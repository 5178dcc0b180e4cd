/*
 * Adds no logic of its own; the result comes wholly from the fragment's getImageObjectFromPath.
 */
package com.dordarex.whisperschina.feature.chat

import com.dordarex.whisperschina.feature.chat.bean.JSSaveImageRequest

/* 根据本地图片路径生成 WebView 图片请求对象。 */
internal suspend fun ChatFragment.imageRequestFromPath(
    path: String,
): JSSaveImageRequest {
    return getImageObjectFromPath(path)
}
