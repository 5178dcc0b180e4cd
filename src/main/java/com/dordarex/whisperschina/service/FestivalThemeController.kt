/*
 * Keeps festival theme packages in step with a list from the server. startLoadThemeList starts
 * WorkManager downloads for themes inside their preload window. It broadcasts "theme_default" when
 * no theme is both preloading and showing, then saves the whole list as JSON in shared
 * preferences. getAllLocalTheme and getAvailableTheme read back only what the last
 * startLoadThemeList call stored. Each package is kept as a zip plus an unpacked copy, both
 * reached through FestivalFileUtil; startLoadTheme checks the zip's SHA-256 against the bean's
 * sign, and removeUnActiveTheme deletes files of themes that have finished appearing.
 */
package com.dordarex.whisperschina.service

import android.content.Intent
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.model.bean.FestivalThemeBean
import timber.log.Timber
import com.google.gson.Gson
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.UUID

/**
 * 节日主题加载文件and读取
 */
object FestivalThemeController {

    /**
     * Preference key under which startLoadThemeList writes the theme list as JSON and
     * getAllLocalTheme reads it back.
     */
    private const val FestivalKey = "festivalTheme"
    private const val ThemeDocName = "theme"

    /**
     * Preload bounds are exclusive and both must be set, so a theme loads only when preloadStart <
     * now < preloadEnd. The loop runs before the save below, so any uuid that startLoadTheme
     * writes onto a bean is part of the list that gets serialized.
     */
    fun startLoadThemeList(themeList: List<FestivalThemeBean>) {
        val currentMilliseconds = System.currentTimeMillis()
        themeList.forEach{
            if(it.preloadStart!=null&&it.preloadEnd!=null){
                if(currentMilliseconds>it.preloadStart!! && currentMilliseconds < it.preloadEnd!!){
                    startLoadTheme(it)
                }
            }
        }
        // A theme counts as active only when now lies strictly inside both its preload and
        // appearance windows. A null bound reads as 0, so a null start always passes and a null
        // end always fails. Example: preload 100–500 and appearance 200–400 keep the theme at now
        // 300 but drop it at now 450.
        val activeTheme = themeList.filter{
            (it.preloadStart?:0)<currentMilliseconds && (it.preloadEnd?:0)>currentMilliseconds
        }.filter{
            (it.appearanceStart?:0)<currentMilliseconds && (it.appearanceEnd?:0)>currentMilliseconds
        }
        // The local "theme_default" broadcast goes out only when no theme is active; nothing is
        // sent otherwise.
        if(activeTheme.isEmpty()){
            Intent().apply {
                action = "theme_default"
            }.also{ intent ->
                LocalBroadcastManager.getInstance(BaseApplication.get().applicationContext).sendBroadcast(intent)
            }
        }

        // The full list is stored, not just the active themes, and it replaces whatever an earlier
        // call saved.
        SharedPreferenceUtil.setParam(
            BaseApplication.get(),
            key = FestivalKey,
            `object` = Gson().toJson(
                themeList,
                object : TypeToken<List<FestivalThemeBean>>() {}.type
            )
        )
    }

    /**
     * A theme is kept while its appearanceEnd is later than now, whatever its start; a null end
     * reads as 0 and drops it. Every entry in the theme folder whose name, minus ".zip", is not
     * some kept theme's getFileName() is removed, folders included.
     */
    fun removeUnActiveTheme(models: List<FestivalThemeBean>) {
        val currentTimeMillis = System.currentTimeMillis()

        val activeList = mutableListOf<FestivalThemeBean>().apply {
            models.forEach {
                if ((it.appearanceEnd ?: 0) > currentTimeMillis) {
                    add(it)
                }
            }
        }
        val activeFileNameList = activeList.map{
            it.getFileName()
        }
        FestivalFileUtil.getThemeAllFiles()?.forEach {
            var fileName = it.name
            // Stripping ".zip" makes a zip and its unpacked copy compare under one name:
            // "spring.zip" and "spring" both become "spring".
            if (fileName.contains(".zip")) {
                fileName = it.name.replace(".zip", "")
            }
            if (!activeFileNameList.contains(fileName)) {
                deleteFile(file = it).also { result ->
                    Timber.i("theme delete: ${it.name} $result")
                }
            }
        }

    }

    /**
     * Any failure while reading or parsing ends in an empty list instead of an exception,
     * including a null parse result caught through the !!.
     */
    fun getAllLocalTheme(): List<FestivalThemeBean> {
        return try {
            val allStr= SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                key = FestivalKey,
                defaultObject = "",
            ).toString()
            Gson().fromJson<List<FestivalThemeBean>>(
                allStr,
                object :
                    TypeToken<List<FestivalThemeBean>>() {}.type
            )!!
        } catch (e: Exception) {
            Timber.e("get FestivalThemeBean failed,no such key $e")
            listOf()
        }
    }
    /**
     * Only the appearance window is checked here. When several stored themes are showing now, the
     * one furthest back in the list wins.
     */
    fun getAvailableTheme(): FestivalThemeBean? {
        val allThemeList = getAllLocalTheme()
        val currentMilliseconds = System.currentTimeMillis()
        val activeTheme = mutableListOf<FestivalThemeBean>().apply {
            allThemeList.forEach {
                if ((it.appearanceStart?:0) < currentMilliseconds && (it.appearanceEnd ?: 0) > currentMilliseconds) {
                    add(it)
                }
            }
        }

        if(activeTheme.isNotEmpty()){
            return activeTheme.last()
        }
        return null
    }

    /**
     * 在预加载时间段内的节日进行加载
     */
    private fun startLoadTheme(themeBean: FestivalThemeBean) {
        // The unpacked file, the zip and the download task all take this one name, which is what
        // lets removeUnActiveTheme match files back to themes.
        val fileName = themeBean.getFileName()
        val sign = themeBean.sign
        val fileUrl = themeBean.fileUrl
        if (null != sign&& null != fileUrl){
            var hasSign =false
            val file = FestivalFileUtil.getThemeFile(name = fileName) //解压文件,用于访问
            val zipfile  = FestivalFileUtil.getThemeZipFile(name = fileName) //zip文件,用于校验
            // Verification needs both copies, but the hash is taken on the zip. On a mismatch both
            // copies are deleted so the new download starts clean. If either copy is missing,
            // hasSign stays false and a download is requested.
            if(null!=file&&file.exists()&&null!=zipfile&&zipfile.exists()){
                val sha256 = FileHashUtil.calculateSha256(fileName = zipfile)
                hasSign =sha256 == sign
                if (!hasSign){
                    deleteFile(file)
                    deleteFile(zipfile)
                }
                Timber.i("Download-- Theme file exist sign: $hasSign")

            }

            Timber.i("Download -- Theme uuid ${themeBean.uuid}")
            if (!hasSign){
                // A stored uuid whose task has not finished means a download is under way, so no
                // second one starts. A finished task with no valid file, or no uuid at all, starts
                // a new task, stores its uuid on the bean and broadcasts it.
                themeBean.uuid?.let {
                    val isFinished = WorkManagerController.getTaskFinished(it)
                    if (!isFinished){
                        Timber.i("Download -- Theme startLoadTheme alright in downloading")
                    } else {
                        val uuid = WorkManagerController.startDownloadTask(fileName, "theme", sign, fileUrl,true)
                        themeBean.uuid = uuid
                        sendDownloadBroadcast(uuid)
                    }
                }?: let {
                    val uuid = WorkManagerController.startDownloadTask(fileName, "theme", sign, fileUrl,true)
                    themeBean.uuid = uuid
                    sendDownloadBroadcast(uuid)
                }
            }
            Timber.e("Download -- Theme uuid ${themeBean.uuid}")
        }
    }

    private fun sendDownloadBroadcast(uuid: UUID){
        Intent().apply {
            action = "theme_download"
            putExtra("theme_download_theme_uuid", uuid.toString())
        }.also{ intent ->
            LocalBroadcastManager.getInstance(BaseApplication.get().applicationContext).sendBroadcast(intent)
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Results are
     * only logged, so a failed delete leaves the file in place without raising an error.
     */
    private fun deleteFile(file: File){
        if(file.isDirectory){
            file.listFiles()?.let {
                it.forEach {
                    deleteFile(it)
                }
            }
            file.delete().also {
                Timber.i("delete: $it")
            }
            return
        }
        file.delete().also{
            Timber.i("delete: $it")
        }
    }
}
