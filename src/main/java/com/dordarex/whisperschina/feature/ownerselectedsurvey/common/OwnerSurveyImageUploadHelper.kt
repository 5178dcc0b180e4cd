/*
 * Uploads a list of local image paths and reports either the uploaded file names or one failure.
 * Paths are trimmed and blank ones dropped. Each remaining file is compressed into a new temporary
 * JPEG and uploaded through ICommonService, with all uploads running in parallel. Missing files
 * and compression errors become UploadSingleImageResult values instead of exceptions. The
 * temporary copy is deleted once its upload attempt ends.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.common

import com.dordarex.whisperschina.core.utilities.ImageFactory
import com.dordarex.whisperschina.core.utilities.ext.mimeType
import com.dordarex.whisperschina.service.commonapi.ICommonService
import java.io.File
import java.net.UnknownServiceException
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class OwnerSurveyImageUploadHelper(
    private val commonService: ICommonService,
) {
    private companion object {
        /**
         * Passed as the size limit argument to ImageFactory.compressAndGenImage; 5 * 1024 = 5120.
         */
        const val MAX_UPLOAD_IMAGE_SIZE_KB = 5 * 1024
    }

    data class UploadSingleImageResult(
        val fileName: String? = null,
        val exception: Exception? = null
    ) {
        /**
         * A result with neither a name nor an exception counts as a failure, as does a blank name.
         */
        fun isSuccess(): Boolean {
            return exception == null && !fileName.isNullOrBlank()
        }
    }

    data class UploadImagesResult(
        val imageNameList: List<String>? = null,
        val exception: Exception? = null
    )

    /**
     * 上传多张调研照片。
     *
     * 规则：
     * - 每个路径先去除首尾空白
     * - 空字符串：过滤掉
     * - 其余路径：当作本地文件压缩后并发上传
     *
     * 上传接口只接收本地文件 [File]，不能使用只有路径的形式。
     */
    suspend fun uploadImages(selectedImagePaths: List<String>?): UploadImagesResult {
        val localImagePaths = selectedImagePaths.orEmpty()
            .map { it.trim() }
            .filter { it.isNotBlank() }

        /**
         * Empty or all-blank input returns a result with both fields null, meaning nothing was
         * uploaded rather than an error.
         */
        if (localImagePaths.isEmpty()) {
            return UploadImagesResult(
                imageNameList = null
            )
        }

        // 使用 async 并发上传所有图片
        val uploadResults = coroutineScope {
            // coroutineScope waits for every async child, and awaitAll returns results in input
            // order, so the name list follows the path order.
            localImagePaths.map { localPath ->
                async {
                    uploadSingleImage(localPath)
                }
            }.awaitAll()
        }

        // 检查是否有失败的上传
        val firstFailure = uploadResults.firstOrNull { !it.isSuccess() }
        /**
         * Only the first failure in input order is reported. Its exception can be null when the
         * service reported failure without one.
         */
        if (firstFailure != null) {
            return UploadImagesResult(
                exception = firstFailure.exception
            )
        }

        // 收集所有成功上传的图片名称
        val uploadedFileNames = uploadResults.mapNotNull { it.fileName }
        return UploadImagesResult(
            imageNameList = uploadedFileNames
        )
    }

    /**
     * 压缩并上传单张图片
     * @param localPath 本地图片路径
     * @return 上传结果，包含文件名或错误信息
     */
    private suspend fun uploadSingleImage(localPath: String): UploadSingleImageResult {
        // 上传接口只接收文件，不能使用路径
        val imageSourceFile = File(localPath)
        // A missing path or a directory fails with UnknownServiceException before any compression
        // or service call.
        if (!imageSourceFile.exists() || !imageSourceFile.isFile) {
            return UploadSingleImageResult(
                exception = UnknownServiceException()
            )
        }

        // The catch returns from the whole function, so imageFile is always a compressed file past
        // this point.
        val imageFile = try {
            compressImageFile(imageSourceFile)
        } catch (e: Exception) {
            return UploadSingleImageResult(
                exception = e
            )
        }

        // The finally block runs after either return, so the temporary file is removed on success
        // and on failure.
        try {
            val uploadImageBean = commonService.uploadPicture(imageFile, imageFile.mimeType())

            if (uploadImageBean.isSuccess && uploadImageBean.fileName.isNotBlank()) {
                return UploadSingleImageResult(
                    fileName = uploadImageBean.fileName
                )
            } else {
                return UploadSingleImageResult(
                    exception = uploadImageBean.exception
                )
            }
        } finally {
            // 清理临时压缩文件
            if (imageFile != imageSourceFile && imageFile.exists()) {
                val deleted = imageFile.delete()
                if (!deleted) Timber.w("Failed to delete temp compressed image: ${imageFile.absolutePath}")
            }
        }
    }

    private fun compressImageFile(sourceFile: File): File {
        val compressedPath = createTempPhotoPath()
        try {
            ImageFactory.compressAndGenImage(
                sourceFile.path,
                compressedPath,
                MAX_UPLOAD_IMAGE_SIZE_KB
            )
        } catch (e: Exception) {
            // Removes the partly written output before rethrowing, so a failed compression leaves
            // no temporary file behind.
            File(compressedPath).delete()
            throw e
        }
        val compressedFile = File(compressedPath)
        // createTempFile has already created an empty file at this path, so a zero length is how a
        // compression that wrote nothing is detected.
        return if (compressedFile.exists() && compressedFile.isFile && compressedFile.length() > 0) {
            compressedFile
        } else {
            compressedFile.delete()
            throw UnknownServiceException()
        }
    }

    private fun createTempPhotoPath(): String {
        // The random UUID prefix gives each concurrent upload its own file in the default
        // temporary directory.
        return File.createTempFile(UUID.randomUUID().toString(), ".jpg").absolutePath
    }
}
