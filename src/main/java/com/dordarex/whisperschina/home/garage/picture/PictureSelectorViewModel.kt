/*
 * Uploads picked images and registers them in a vehicle's album, tracking progress for the UI. For
 * each image, a compressed copy and a thumbnail are written to the app cache and uploaded in
 * parallel. Only when both uploads succeed and vin is set are the returned names registered
 * through the garage repository. On every path an image adds one to currentNum and one to either
 * failNum or successNum. The list overload resets these counters and sets totalNum before starting
 * the uploads.
 */
package com.dordarex.whisperschina.home.garage.picture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.utilities.ImageFactory
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.core.utilities.ext.mimeType
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.commonapi.ICommonService
import com.dordarex.whisperschina.service.wvcs.model.AlbumImageRequestBean
import com.dordarex.whisperschina.service.wvcs.model.RegisterAlbumImagesRequest
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

class PictureSelectorViewModel(
    val service: ICommonService,
    private val garageRepository: IGarageRepository
) : BaseViewModel() {
    /**
     * Must be non-blank before uploads finish, otherwise a successful upload is counted as a
     * failure and nothing is registered.
     */
    var vin: String? = null
    /**
     * Set by the list overload to the number of selected images.
     */
    var totalNum = 0
    /**
     * Incremented once per image when its outcome is known, whether failure or successful
     * registration.
     */
    val currentNum = MutableLiveData(0)
    var failNum = 0
    var successNum = 0


    /**
     * Runs on the main dispatcher, so increments from concurrent IO coroutines are applied one at
     * a time and LiveData.value is set on the main thread.
     */
    private fun addCurrentHandleNum() {
        viewModelScope.launch(Dispatchers.Main) {
            currentNum.value = (currentNum.value ?: 0) + 1
        }
    }

    private fun addFailedNum(){
        viewModelScope.launch(Dispatchers.Main) {
            failNum++
        }
    }

    private fun addSuccessNum(){
        viewModelScope.launch(Dispatchers.Main) {
            successNum++
        }
    }

    /**
     * Uploads one image; needDelete also removes the source file afterwards.
     */
    fun uploadFile(file: File, needDelete: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // The rotation angle is read from the original file and passed on to thumbnail
            // generation.
            val (newFile, angle) = getSizeFile(file)
            Timber.i("new file " + newFile.length() / 1024 + " " + newFile.path)

            val start = System.currentTimeMillis()
            var resultFile = false
            var resultThumb = false
            var fileName = ""
            var thumbnailName = ""
            // Both uploads run concurrently; their results land in the local vars above, which are
            // read only after both awaits.
            val jobFile = async {
                val mimeType = newFile.mimeType()
                service.uploadPicture(newFile, mimeType).let {
                    resultFile = it.isSuccess
                    fileName = it.fileName
                }
            }
            val jobThumbnail = async {
                val thumbFile = getThumbnailFile(newFile, angle)
                Timber.i("new thumbFile " + thumbFile.length() + " " + thumbFile.path)
                val mimeType = newFile.mimeType()
                service.uploadPicture(thumbFile, mimeType).let {
                    resultThumb = it.isSuccess
                    thumbnailName = it.fileName

                    // getThumbnailFile falls back to newFile on failure, and deleting it here
                    // would pull it from under the concurrent main upload and the cleanup below.
                    if (newFile != thumbFile) {
                        val result = thumbFile.delete()
                        Timber.i("thumbFile delete result : $result")
                    }
                }
            }
            jobFile.await()
            jobThumbnail.await()
            if (!resultFile || !resultThumb) {
                sendUiAction(UploadPictureAction.UploadFail(fileName))
                addFailedNum()
                addCurrentHandleNum()
            } else {
                sendUiAction(UploadPictureAction.UploadSuccess(fileName))
                // Registration completes asynchronously, and it updates this image's counters
                // there.
                if (vin?.isNotNullAndNotBlank() == true) {
                    registerAlbumImages(vin!!, arrayListOf(AlbumImageRequestBean(fileName, thumbnailName)))
                } else {
                    addFailedNum()
                    addCurrentHandleNum()
                }
            }

            // getSizeFile returns the original file when compression fails, so only a separate
            // temp copy is removed here.
            if (newFile != file && newFile.exists()) {
                val result = newFile.delete()
                Timber.i("newFile delete result : $result")
            }
            if (needDelete && file.exists()) {
                val result = file.delete()
                Timber.i("file delete result : $result")
            }

            val end = System.currentTimeMillis()
            Timber.i(" uploadFile Completed in " + (end - start) + " ms")
        }
    }

    /**
     * Creates an empty, uniquely named jpg in the cache directory and returns its absolute path,
     * or null when there is no cache directory.
     */
    private fun getPhotoPath(): String? {
        val externalFilesDir = BaseApplication.get().cacheDir
        if (externalFilesDir != null) {
            val photoFile = File(externalFilesDir, UUID.randomUUID().toString() + ".jpg")
            if (!photoFile.exists()) {
                photoFile.createNewFile()
            }
            return photoFile.absolutePath
        }
        return null
    }

    /**
     * Returns the compressed copy with the original's rotation degree. If compression throws, the
     * partial copy is deleted and the original file is returned with the same degree.
     */
    private fun getSizeFile(file: File): Pair<File, Float> {
        Timber.i("old file len: " + file.length() + "  " + file.path)

        val degree = ImageFactory.readPictureDegree(file.path)
        var newFilePath: String? = null
        try {
            newFilePath = getPhotoPath()
            ImageFactory.compressAndGenImage(file.path, newFilePath, 5120)
            if (newFilePath != null) {
                Timber.i("old file len: " + File(newFilePath).length() + "  " + File(newFilePath).path)
                return File(newFilePath) to degree
            }
        } catch (e: Exception) {
            Timber.e(e)
            newFilePath?.let { File(it).delete() }
        }
        return file to degree
    }

    /**
     * Falls back to the input file itself when thumbnail creation throws, after deleting any
     * partial output.
     */
    private fun getThumbnailFile(file: File, angle: Float): File {
        var thumbnailFilePath: String? = null
        try {
            thumbnailFilePath = getPhotoPath()
            ImageFactory.compressThumbnail(
                file.path,
                thumbnailFilePath,
                angle = angle
            )
            if (thumbnailFilePath != null) {
                return File(thumbnailFilePath)
            }
        } catch (e: Exception) {
            Timber.e(e)
            thumbnailFilePath?.let { File(it).delete() }
        }
        return file
    }

    private fun registerAlbumImages(vin: String, imageNames: List<AlbumImageRequestBean>) {
        val request = RegisterAlbumImagesRequest(vin, imageNames)

        // Success adds to successNum and currentNum, then emits RegisterSuccess; failure adds to
        // failNum and currentNum and forwards the repository's error message.
        viewModelScope.launch(Dispatchers.Main) {
            val response =
                garageRepository.registerAlbumImages(request, vin)
            if (response.isSuccess()) {
                addSuccessNum()
                addCurrentHandleNum()
                sendUiAction(UploadPictureAction.RegisterSuccess)
            } else {
                addFailedNum()
                addCurrentHandleNum()
                sendUiAction(UploadPictureAction.RegisterFail(response.getErrorMsg()))
            }
        }
    }

    /**
     * Entry point for a picker result: totalNum is set at once, while the counter reset is posted
     * to the main dispatcher.
     */
    fun uploadFile(result: ArrayList<LocalMedia>) {
        this.totalNum = result.size
        viewModelScope.launch(Dispatchers.Main) {
            failNum = 0
            successNum = 0
            currentNum.value = 0
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The loop does not wait, because each call launches its own coroutine, so all images
            // upload concurrently. needDelete stays false, so the picked files are kept.
            for (image in result) {
                Timber.i("uploadFile image camera " + image.realPath + " " + image.fileName)
                val imageFile = File(image.realPath)
                uploadFile(imageFile)
            }
        }
    }

    /**
     * One-off events sent to the UI: upload outcome per file, then registration outcome.
     */
    sealed class UploadPictureAction : UiAction {
        data class UploadFail(val fileName: String) : UploadPictureAction()

        data class UploadSuccess(val fileName: String) : UploadPictureAction()

        data class RegisterFail(val message: String) : UploadPictureAction()

        object RegisterSuccess : UploadPictureAction()
    }
}
