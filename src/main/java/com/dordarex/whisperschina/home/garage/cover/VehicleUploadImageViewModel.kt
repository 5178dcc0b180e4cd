/*
 * Uploads a picture by first writing a compressed JPEG copy of the given file into the app cache,
 * sending that copy with its MIME type through the common service, then deleting the copy. The
 * outcome reaches the UI as a success or failure action that carries the file name returned by the
 * service. If compression throws, the original file is uploaded instead.
 */
package com.dordarex.whisperschina.home.garage.cover

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.utilities.ImageFactory
import com.dordarex.whisperschina.core.utilities.ext.mimeType
import com.dordarex.whisperschina.service.commonapi.ICommonService
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

class VehicleUploadImageViewModel(
    val service: ICommonService,
) : BaseViewModel() {

    /**
     * Creates an empty cache file named after the current millisecond timestamp, such as
     * 1700000000000.jpg. If the cache directory is null, it returns an empty path.
     */
    private fun getPhotoPath(): String {
        val rootFile = BaseApplication.get().cacheDir

        return if (rootFile != null) {
            val targetFile = File(
                rootFile,
                "${System.currentTimeMillis()}${".jpg"}"
            )
            if (!targetFile.exists()) {
                targetFile.createNewFile()
            }

            targetFile.absolutePath
        } else {
            ""
        }
    }

    /**
     * Passes 1024 * 5 as the compression size argument. If anything fails, it removes the partial
     * copy and returns the original file, so the caller always gets a file it can upload.
     */
    private fun getSizeFile(file: File): File {
        Timber.i("old file len: ${file.length()/1024}  ${file.path}")
        var path = ""
        return try {
            path = getPhotoPath()

            ImageFactory.compressAndGenImage(
                file.path,
                path,
                1024 * 5,
            )
            File(path)
        } catch (e: Exception) {
            Timber.e(e)
            // The path comparison ensures that the original file is never deleted.
            if (path.isNotEmpty() && path != file.path) {
                File(path).delete()
            }
            file
        }
    }

    fun uploadFile(file: File, type: String? = null) {
        viewModelScope.launch {
            val resultFile = getSizeFile(file)

            Timber.i("new file ${resultFile.length()/1024} ${resultFile.path}")
            // 上传 拿文件的 mimeType 字符串
            val result = service.uploadPicture(resultFile, resultFile.mimeType())

            // Remove the temporary compressed copy
            if (resultFile != file && resultFile.exists()) {
                val deleteResult = resultFile.delete()
                Timber.i("delete result : $deleteResult")
            }

            // Both outcomes pass on the file name reported by the service.
            if (!result.isSuccess) {
                sendUiAction(VehicleUploadAction.UploadFail(result.fileName))
            } else {
                sendUiAction(VehicleUploadAction.UploadSuccess(result.fileName))
            }
        }
    }

    sealed class VehicleUploadAction : UiAction {
        data class UploadSuccess(val fileName: String) : VehicleUploadAction()
        data class UploadFail(val fileName: String) : VehicleUploadAction()
    }
}
