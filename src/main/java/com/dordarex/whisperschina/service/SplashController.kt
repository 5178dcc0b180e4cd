/*
 * Caches launch splash files listed by the server. startLoadSplashList queues WorkManager
 * downloads for splashes inside their preload window and saves the list as JSON in the "splash"
 * preference file. getLoadedSplash picks a downloaded file whose hash matches and whose appearance
 * window is open, and removeUnActiveSplash clears files of splashes that have ended. Files sit in
 * the cache "splash" folder and are hashed directly, not through a zip.
 */
package com.dordarex.whisperschina.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.model.bean.SplashLoadBean
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * 启动页加载文件and读取
 */
object SplashController {

    private const val SPLASH = "splashList"
    private const val SPLASH_File = "splash"

    /**
     * Reads the list last saved by startLoadSplashList. Any read or parse failure, including a
     * null result caught by the !!, returns an empty list.
     */
    fun getAllLocalSplash(): List<SplashLoadBean> {
        return try {
            val allStr= SharedPreferenceUtil.getParam(
                    BaseApplication.get(),
                    key = SPLASH,
                    defaultObject = "",
                    spFile = SPLASH_File
            ).toString()
            Gson().fromJson<List<SplashLoadBean>>(
                    allStr,
                    object :
                            TypeToken<List<SplashLoadBean>>() {}.type
            )!!
        } catch (e: Exception) {
            Timber.e("get SplashLoadBean failed,no such key $e")
            listOf()
        }
    }

    /**
     * Returns the first splash in stored order that has a sign and URL, lies strictly inside its
     * appearance window, and has a file whose SHA-256 equals the sign. A file with a different
     * hash is deleted and the search moves on, so a later entry can still win. The preload window
     * is not checked here.
     */
    fun getLoadedSplash(): Pair<SplashLoadBean,File>? {
        try {
            val allLocalSplash = getAllLocalSplash()
            val currentMilliseconds = System.currentTimeMillis()
            allLocalSplash.forEach {
                val fileName = it.fileName
                val sign = it.sign
                val fileUrl = it.fileUrl
                if (null != sign && null != fileUrl && it.appearanceStart != null && currentMilliseconds > it.appearanceStart && it.appearanceEnd != null && currentMilliseconds < it.appearanceEnd) {
                    val file = FileHashUtil.getSplashFile(name = fileName)
                    if (null != file && file.exists()) {
                        val sha256 = FileHashUtil.calculateSha256(fileName = file)
                        if(sha256 == sign){
                            return Pair(it,file)
                        } else {
                            (file.delete()).also {
                                Timber.i("file delete  $it")
                            }
                            Timber.i("md5 = $sha256")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("get SplashLoadBean failed,no such key $e")
            return null
        }
        return null


    }

    /**
     * Downloads start before the list is saved, so any uuid that startLoadSplash sets on a bean is
     * stored with it. The next call can then see that a download is still running.
     */
    fun startLoadSplashList(splashList: List<SplashLoadBean>) {
        val currentMilliseconds = System.currentTimeMillis()
        splashList.forEach{
            if(it.preloadStart!=null&&it.preloadEnd!=null){
                if(currentMilliseconds>it.preloadStart!! && currentMilliseconds < it.preloadEnd!!){
                    startLoadSplash(it)
                }
            }
        }
        SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                key = SPLASH,
                `object` = Gson().toJson(
                        splashList,
                        object : TypeToken<List<SplashLoadBean>>() {}.type
                ),
                spFile = SPLASH_File
        )
    }

    /**
     * 在预加载时间段内的启动页进行加载
     */
    private fun startLoadSplash(splashLoadBean: SplashLoadBean) {
        val fileName = splashLoadBean.fileName
        val sign = splashLoadBean.sign
        val fileUrl = splashLoadBean.fileUrl

        if (null != sign&& null != fileUrl){
            var hasSign =false
            val file = FileHashUtil.getSplashFile(name = fileName)
            // A file whose hash differs is not deleted here; hasSign just stays false and a
            // download is requested.
            if(null!=file&&file.exists()){
                val sha256 = FileHashUtil.calculateSha256(fileName = file)
                hasSign =sha256 == sign
                Timber.i("Download-- Splash file exist sign = $sha256")
            }

            Timber.i("Download -- Splash uuid ${splashLoadBean.uuid}")
                if (!hasSign){
                    // An unfinished task for the stored uuid means a download is in progress, so
                    // nothing new starts. Otherwise the new task's uuid replaces the stored one.
                    // Unlike theme downloads, no broadcast is sent.
                    splashLoadBean.uuid?.let {
                        val isFinished = WorkManagerController.getTaskFinished(it)
                        if (!isFinished){
                            Timber.i("Download -- Splash startLoadSplash alright in downloading")
                        } else {
                            splashLoadBean.uuid = WorkManagerController.startDownloadTask(fileName, "splash", sign, fileUrl)
                        }
                    }?: let {
                        splashLoadBean.uuid = WorkManagerController.startDownloadTask(fileName, "splash", sign, fileUrl)
                    }
                }
            Timber.e("Download -- Splash uuid ${splashLoadBean.uuid}")

        }
    }

    /**
     * A splash is kept while its appearanceEnd is after now; a null end reads as 0 and drops it.
     * File names are compared exactly, with no ".zip" stripping, and File.delete leaves any
     * non-empty subfolder in place.
     */
    fun removeUnActiveSplash(models: List<SplashLoadBean>) {
        val currentTimeMillis = System.currentTimeMillis()

        val activeList = mutableListOf<SplashLoadBean>().apply {
            models.forEach {
                if ((it.appearanceEnd ?: 0) > currentTimeMillis) {
                    add(it)
                }
            }
        }
        val activeFileNameList = activeList.map{
            it.fileName
        }
        FileHashUtil.getSplashAllFiles()?.forEach {
            if (!activeFileNameList.contains(it.name)) {
                it.delete().also {
                    Timber.i("file delete $it")
                }
            }
        }

    }

}
