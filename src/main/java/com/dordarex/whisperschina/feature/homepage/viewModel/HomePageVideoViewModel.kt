package com.dordarex.whisperschina.feature.homepage.viewModel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.feature.homepage.bean.ContentSectionBean
import com.dordarex.whisperschina.feature.homepage.bean.ContentSectionType
import com.dordarex.whisperschina.feature.homepage.bean.LayoutVideoBody
import com.dordarex.whisperschina.feature.homepage.service.HomePageVideoDownloadService
import com.dordarex.whisperschina.feature.homepage.view.video.PlayerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

/**
 * The downloading process of home page videos is managed in this ViewModel, which is responsible for coordinating between the UI and the data sources.
 * The video player factory is also held within the ViewModel.
 */
class HomePageVideoViewModel(private val playerFactory: PlayerFactory, val service: HomePageVideoDownloadService) : BaseViewModel() {

    sealed class VideoDownload: UiAction {
        /**
         * The original url is carried so the UI can match the path to the section that asked for
         * it.
         */
        data class VideoDownloadSuccess(val url: String, val videoAbsolutePath: String) : UiAction
    }

    private val downloadQueue = HashSet<String>()


    /**
     * Cleanup runs before any download is started. Each downloadIfNeed call launches its own
     * coroutine, so the downloads run side by side.
     */
    private fun downloadVideoInner(needDownloadUrl: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val keepFileNames:MutableList<String> = ArrayList()
            // The keep-list holds simple file names, the same key downloadIfNeed uses for its
            // lookup and for the queue.
            needDownloadUrl.forEach{ keepFileNames.add(playerFactory.getVideoSimpleName(it))}
            // List of video file names that need to be kept.
            playerFactory.deleteDeprecatedFile(keepFileNames)
            //Asynchronously download all files
            needDownloadUrl.forEach{ url -> downloadIfNeed(url)}
        }
    }

    private fun removeTempFile(file: File): Boolean {
        return file.delete()
    }

    fun downloadIfNeed(url: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (url.isNullOrEmpty()) return@launch
            val videoFileName = playerFactory.getVideoSimpleName(url)
            // 1.Check if a file with the same file name already exists in the local directory.
            //   getVideoLocalPath function returns null if the file doesn't exist
            val existPath = playerFactory.getVideoLocalPath(videoFileName)
            if (existPath != null) {
                Timber.i("homepage download #${videoFileName} has exits")
                //This function is not responsible for notifying the UI when a file already exists.
                return@launch
            }
            // Determine if a file is already being downloaded.
            if (synchronized(downloadQueue) { downloadQueue.contains(videoFileName) }) {
                Timber.e("homepage downloading #$videoFileName")
                return@launch
            }
            // Retrieve the absolute path of the parent directory for video files, and download the video files to this location
            val appContext: Context? = WhispersApplication.appContext
            // With no application context the request is dropped before any queue entry or temp
            // file exists.
            if (appContext == null) return@launch
            val videoRootDir =  playerFactory.getHomePageVideoRootDir(appContext)
            // Create a temporary file to use as the destination for the video file.
            val tempFile = File(videoRootDir, "${videoFileName}.temp")
            // A temp file left from an earlier run is reused as the download target.
            if (!tempFile.exists()) {
                try {
                    tempFile.createNewFile()
                } catch (e: Exception) {
                    Timber.e("homepage download: Invalid video resource directory name: ${tempFile.absolutePath} ")
                    return@launch
                }
            }

            // The name enters the queue only once the temp file exists, and every later exit
            // removes it again, so a failed download can be retried by a later call.
            if (!synchronized(downloadQueue) { downloadQueue.add(videoFileName) }) {
                Timber.e("homepage downloading #$videoFileName")
                return@launch
            }
            try {
                service.download(url,tempFile.absolutePath)
            } catch (e: Exception) {
                Timber.e("homepage download #$videoFileName exception :$e")
                // Delete this file from the download queue.
                synchronized(downloadQueue) { downloadQueue.remove(videoFileName) }
                // Delete the temporary file.
                removeTempFile(tempFile)
                return@launch
            }
            Timber.e("homepage download #$videoFileName success")
            // Rename the temporary file using the simple filename of the video file.
            // The parent directory of the file is videoRootDir.
            val videoFile = File(videoRootDir,videoFileName)
            try {
                check(tempFile.renameTo(videoFile))
            } catch (e: Exception) {
                Timber.e("homepage download rename fail")
                // Delete this file from the download queue.
                synchronized(downloadQueue) { downloadQueue.remove(videoFileName) }
                // Delete the temporary file.
                removeTempFile(tempFile)
                return@launch
            }
            // Delete this file from the download queue.
            synchronized(downloadQueue) { downloadQueue.remove(videoFileName) }
            Timber.e("homepage download success #${videoFile.absolutePath}")
            // Notify the UI that the video file has been successfully downloaded and pass the absolute path to the UI for use.
            // The UI is responsible for creating the Player using this file.
            sendUiAction(VideoDownload.VideoDownloadSuccess(url,videoFile.absolutePath))
        }
    }

    /**
     * Loop through the LayoutVideo section to check if the video file exists locally and download it if it does not.
     */
    fun downloadVideoIfNeed(beans: List<ContentSectionBean>?) {
        val needDownloadUrl: MutableList<String> = ArrayList()
        beans?.forEach { bean ->
            val sectionBody = bean.getContentSectionBody()
            // The type tag and the body class must both match; the type check alone is not used.
            if (bean.getContentSectionType() == ContentSectionType.LayoutVideo && sectionBody is LayoutVideoBody) {
                val layoutVideoBody = sectionBody
                if (layoutVideoBody.backgroundVideo.isNotNullAndNotBlank()) {
                    needDownloadUrl.add(layoutVideoBody.backgroundVideo!!)
                }
            }
        }
        // A null or empty bean list still gets here, with an empty keep-list.
        downloadVideoInner(needDownloadUrl)
    }

}
