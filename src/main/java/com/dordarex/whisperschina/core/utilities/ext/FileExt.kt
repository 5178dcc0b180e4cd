package com.dordarex.whisperschina.core.utilities.ext

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.io.File
import java.net.URLConnection
import java.util.Locale

/**
 * Fallback used only when the extension lookup gives null or empty; it may return null too.
 */
private fun getMimeType(file: File): String? {
    val fileNameMap = URLConnection.getFileNameMap()
    return fileNameMap.getContentTypeFor(file.name)
}

private const val DEFAULT_JPEG_MIME_TYPE = "image/jpeg"

/**
 * Resolves the MIME type from the file extension, falling back to the file name map
 * and finally to JPEG.
 */
fun File.mimeType(): String {
    val extension = MimeTypeMap.getFileExtensionFromUrl(path)
    // Lowercased because the extension table is keyed by lowercase extensions.
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
        .run { if (TextUtils.isEmpty(this)) getMimeType(this@mimeType) else this } ?: DEFAULT_JPEG_MIME_TYPE
}
